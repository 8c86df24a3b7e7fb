/*
 * Wraps an AsyncTask so subclasses supply only the background work and a main-thread result
 * handler. Because it uses SERIAL_EXECUTOR, tasks started through execute run one after another,
 * across all instances.
 */
package com.core.net;

import android.os.AsyncTask;

/**
 * 串行任务：runInBackground()在后台线程执行，结果交给主线程的onResult(Object)；所有任务依次执行
 */
public abstract class SerialAsyncTask {

	protected abstract Object runInBackground();

	protected abstract void onResult(Object result);

	public final void execute(Void[] params) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... voids) {
				return runInBackground();
			}

			@Override
			protected void onPostExecute(Object result) {
				onResult(result);
			}
		}.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, params);
	}
}
