package com.core.net;

import android.os.AsyncTask;

/**
 * 串行任务：a()在后台线程执行，结果交给主线程的a(Object)；所有任务依次执行
 */
public abstract class SerialAsyncTask {

	protected abstract Object a();

	protected abstract void a(Object result);

	/**
	 * Runs on AsyncTask's process-wide serial executor, so these tasks queue behind every other
	 * task on that executor, not only behind each other.
	 */
	public final void a(Void[] params) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... voids) {
				// Runs on a background thread; its return value is passed unchanged to a(Object)
				// on the main thread.
				return a();
			}

			@Override
			protected void onPostExecute(Object result) {
				a(result);
			}
		}.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, params);
	}
}
