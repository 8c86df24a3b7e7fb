/*
 * Checks connectivity through ConnectionChange; when no network is available, it shows an error
 * tip on the stored context and returns false.
 */
package com.hh.DG11.utils.net;

import android.content.Context;

import com.hh.DG11.utils.ConnectionChange;
import com.hh.DG11.utils.ToastUtils;

public class NetFalgUtils {
	private ConnectionChange connectionUtils;
	private Context context;
	public NetFalgUtils(Context mContext) {
		this.context = mContext;
		connectionUtils = new ConnectionChange(mContext);
	}
	
	public boolean getNetFalg(){
		if (connectionUtils.isNetworkAvailable()) {
			return true;
		}else {
			ToastUtils.showErrorTip("当前网络不可用，请检查网络设置。", this.context);
			return false;
		}
	}
}
