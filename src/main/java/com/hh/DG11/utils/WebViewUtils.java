/*
 * Opens an in-app web page for a URL: loadUrl checks connectivity, picks a target activity by the
 * first marker substring found in the URL, records a MobclickAgent event for some routes, and
 * starts the activity with the URL and openActivity set to 0. The private event helpers take their
 * context from the static mContext, which loadUrl assigns before any dispatch, so they rely on
 * running inside a loadUrl call. Several helpers cut a query value out of the URL by plain index
 * arithmetic instead of URL parsing.
 */
package com.hh.DG11.utils;

import android.content.Context;
import android.content.Intent;

import com.hh.DG11.utils.net.NetFalgUtils;
import com.umeng.analytics.MobclickAgent;
import com.braratra.h5.activity.H5BourdlActivity;
import com.braratra.h5.activity.H5ClassifylActivity;
import com.braratra.h5.activity.H5JuanDetilActivity;
import com.braratra.h5.activity.H5JuanlActivity;
import com.braratra.h5.activity.H5MuListActivity;
import com.braratra.h5.activity.H5PhysinalDetilActivity;
import com.braratra.h5.activity.H5PhysinalSotrActivity;
import com.braratra.h5.activity.H5SearchlActivity;
import com.braratra.h5.activity.H5ShopDetilActivity;
import com.braratra.h5.activity.Mu_shop_index_detilActivity;

public class WebViewUtils {
	private static NetFalgUtils netFalg;
	/**
	 * Holds the most recent caller's context for the analytics helpers; each loadUrl call replaces
	 * it.
	 */
	private static Context mContext;
	
	public static void loadUrl(String url, final Context context) {
		mContext=context;
		// A new NetFalgUtils is built on every call; when getNetFalg reports no network the method
		// returns without opening anything or showing a message.
		netFalg = new NetFalgUtils(context);
		boolean net = netFalg.getNetFalg();
		if (net) {
			// Branches are tested in order and the first substring hit wins, so a marker must stay
			// ahead of shorter markers it contains: Mu_juan_detail before Mu_juan, Mu_tool_languer
			// before Mu_tool.
			if (url.indexOf("Mu_detail")>-1) {
				DesMall_popularGoods_click(url);
				Intent intent = new Intent(context, H5ShopDetilActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			} else if (url.indexOf("Mu_brand")>-1) {
				MellEn(url);
				Intent intent = new Intent(context, H5BourdlActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			} else if (url.indexOf("Mu_all_brand")>-1) {
				DesMall_allBrands_click(url);
				Intent intent = new Intent(context, H5BourdlActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			} else if (url.indexOf("Mu_activity_detail")>-1) {
				Intent intent = new Intent(context, H5BourdlActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			} else if (url.indexOf("Mu_classify")>-1) {
				DesMall_allSort_click();
				Intent intent = new Intent(context, H5ClassifylActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			} else if (url.indexOf("Mu_download")>-1) {
				Intent intent = new Intent(context, H5BourdlActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			}  else if (url.indexOf("Mu_juan_detail")>-1) {
				Intent intent = new Intent(context, H5JuanDetilActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			}else if (url.indexOf("Mu_juan")>-1) {
				DesMall_coupon_click();
				Intent intent = new Intent(context, H5JuanlActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			} else if (url.indexOf("Mu_list")>-1) {
				DesMall_hotSettled_click(url);
				Intent intent = new Intent(context, H5MuListActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			} else if (url.indexOf("Mu_physical_detail")>-1) {
				Intent intent = new Intent(context, H5PhysinalDetilActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			}  else if (url.indexOf("Mu_physical_store")>-1) {
				DesMall_entityStore_click();
				Intent intent = new Intent(context, H5PhysinalSotrActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			}  else if (url.indexOf("Mu_search")>-1 && url.indexOf("Mu_search1")<0) {
				Intent intent = new Intent(context, H5SearchlActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			}  else if (url.indexOf("Mu_search1")>-1) {
				Intent intent = new Intent(context, H5BourdlActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			}  else if (url.indexOf("Mu_tool_languer")>-1) {
				Intent intent = new Intent(context, H5BourdlActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			}  else if (url.indexOf("Mu_tool")>-1) {
				Intent intent = new Intent(context, H5BourdlActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			}  else if (url.indexOf("/html5")>-1) {
				Destination_specialOffer_click(url);
				Intent intent = new Intent(context, Mu_shop_index_detilActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("openActivity", "0");
				context.startActivity(intent);
			}else {
				// An unmatched URL opens nothing and only shows an error tip.
				ToastUtils.showErrorTip("这个activity还没有写！", context);
			}
		}
	}
	/**
	 * Takes the text after mallEn= up to &destinationMallPic= or the end, e.g.
	 * a?mallEn=abc&destinationMallPic=x gives abc; without mallEn= the start index becomes -1 + 7
	 * = 6.
	 */
	private static String MellEn(String url){
		int end=url.indexOf("&destinationMallPic=");
		String mallEn=url.substring(url.indexOf("mallEn=")+"mallEn=".length(), end>-1?end:url.length());
		MobclickAgent.onEvent(mContext, "Destination_PopularityMall_click",mallEn);
		return mallEn;
	}
	/**
	 * Returns the last path segment before .html, or before the end when .html is absent, so
	 * .../html5/abc.html gives abc; it is logged under the same event id as MellEn.
	 */
	private static String Destination_specialOffer_click(String url){
		int end=url.indexOf(".html");
		if(end<0)end=url.length();
		String country=url.substring(url.lastIndexOf("/",end-1)+"/".length(), end);
		MobclickAgent.onEvent(mContext, "Destination_PopularityMall_click",country);
		return country;
	}
	//商城  全部分类点击
	private static void DesMall_allSort_click(){
		MobclickAgent.onEvent(mContext, "DesMall_allSort_click");
	}
	//商城  优惠券点击
	private static void DesMall_coupon_click(){
		MobclickAgent.onEvent(mContext, "DesMall_coupon_click");
	}
	//商城  实体店点击
	private static void DesMall_entityStore_click(){
		MobclickAgent.onEvent(mContext, "DesMall_entityStore_click");
	}
	//商城 热门入驻-单个事件
	private static String DesMall_hotSettled_click(String url){
		// Keeps everything after &brandNo= through the end, so x&brandNo=12&y=1 yields 12&y=1, not
		// 12.
		String brandNo=url.substring(url.indexOf("&brandNo=")+"&brandNo=".length(), url.length());
		MobclickAgent.onEvent(mContext, "DesMall_hotSettled_click", brandNo);
       return brandNo;
	}
        //热门入驻-全部品牌
	private static String DesMall_allBrands_click(String url){
			// Reads mallEn up to &countryId= or the end, the same way MellEn does with a different
			// terminator.
			int end=url.indexOf("&countryId=");
			String mallEn=url.substring(url.indexOf("mallEn=")+"mallEn=".length(), end>-1?end:url.length());
			MobclickAgent.onEvent(mContext, "DesMall_allBrands_click",mallEn);
			return mallEn;
	}
	
	//商城 热门商品--单个事件
	private static String DesMall_popularGoods_click(String url){
		// Like the brandNo helper, returns everything after &goodsNo= through the end of the URL.
		String goodsNo=url.substring(url.indexOf("&goodsNo=")+"&goodsNo=".length(), url.length());
		MobclickAgent.onEvent(mContext, "DesMall_popularGoods_click", goodsNo);
		return goodsNo;
	}
		
}
