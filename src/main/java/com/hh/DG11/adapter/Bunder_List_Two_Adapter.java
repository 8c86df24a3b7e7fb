/*
 * Fills the inner brand grid of Bunder_List_One_Adapter, where falg chooses between a picture cell
 * and a text cell and clickFalg chooses what a tap does. Every tap first records an analytics
 * event with the brand number. It then either broadcasts a brandNo selection to in-process
 * receivers or opens Goods_List_Activity with a GoodsListUtils describing the brand.
 */
package com.hh.DG11.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.DG11.R;
import com.hh.DG11.activity.Goods_List_Activity;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.modle.GoodsListBrandNo;
import com.hh.DG11.modle.GoodsListUtils;
import com.hh.DG11.modle.YtAbcdScort;
import com.hh.DG11.utils.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 品牌数据分组显示Adapter
 * 
 */
public class Bunder_List_Two_Adapter extends BaseAdapter {
	
	/**
	 * Each adapter instance obtains its loader from ToolImage.initImageLoader using the
	 * application context.
	 */
	private ImageLoader universalimageloader;
	public class ViewHolder{
		private TextView demo_scort_name;
		private ImageView no_img_load;
	}
	private Context context;
	private ArrayList<YtAbcdScort> ytAbcdScort = new ArrayList<YtAbcdScort>();
	private boolean falg;
	private boolean clickFalg;
	public Bunder_List_Two_Adapter(ArrayList<YtAbcdScort> ytAbcdScort,Context context,boolean falg,boolean clickFalg) {
		this.ytAbcdScort = ytAbcdScort;
		this.context = context;
		this.falg = falg;
		this.clickFalg=clickFalg;
		universalimageloader=ToolImage.initImageLoader(JessicaApplication.getContext());
	}
	@Override
	public int getCount() {
		return ytAbcdScort.size();
	}

	@Override
	public Object getItem(int arg0) {
		return ytAbcdScort.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		if(convertView == null){
			convertView = View.inflate(JessicaApplication.getContext(), R.layout.bunder_list_two_item, null);
		}
		// A new holder is created and its views looked up on every bind; the holder is not kept in
		// the tag.
		final ViewHolder viewHolder = new ViewHolder();
		viewHolder.demo_scort_name=(TextView) convertView.findViewById(R.id.demo_scort_name);
		viewHolder.no_img_load=(ImageView) convertView.findViewById(R.id.no_img_load);
		final YtAbcdScort ya = ytAbcdScort.get(position);
		// Picture mode hides the name and loads getBrandPicUrl asynchronously, passing the
		// no_image drawable for all three options arguments.
		if(falg == true){
			viewHolder.no_img_load.setVisibility(View.VISIBLE);
			viewHolder.demo_scort_name.setVisibility(View.GONE);
			universalimageloader.displayImage(ya.getBrandPicUrl(),
					viewHolder.no_img_load,ToolImage.getFadeOptions(R.drawable.no_image, R.drawable.no_image, R.drawable.no_image));
		}else{
			viewHolder.no_img_load.setVisibility(View.GONE);
			viewHolder.demo_scort_name.setVisibility(View.VISIBLE);
			// showField "0" shows the brand name, "1" the Chinese name, and any other value, null
			// included, shows both separated by two tabs.
			if("0".equals(ya.getShowField()) ){
				viewHolder.demo_scort_name.setText(ya.getBrandName());
			}else if("1".equals(ya.getShowField())){
				viewHolder.demo_scort_name.setText(ya.getChineseName());
			}else{
				viewHolder.demo_scort_name.setText(ya.getBrandName()+"\t\t"+ya.getChineseName());
			}
			
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				MobclickAgent.onEvent(context,"Global_brand_click", ya.getBrandNo());//统计全球购品牌点击次数
				// With clickFalg true, the selection is sent as a local broadcast to receivers in
				// this process registered for that action. It carries type "brandNo" and a
				// GoodsListBrandNo holding the key, brand name and brand number.
				if(clickFalg==true){//点击品牌跳转到商城点击品牌
					Intent intent=new Intent();
					intent.setAction("com.csoe.YtShopListActivity");
					GoodsListBrandNo goodsListBrandNo=new GoodsListBrandNo();
					goodsListBrandNo.setKey("brandNo");
					goodsListBrandNo.setNaem(ya.getBrandName());
					goodsListBrandNo.setValue(ya.getBrandNo());
					intent.putExtra("type","brandNo");
					intent.putExtra("goodsListBrandNo",goodsListBrandNo);
					LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
				}else{
					// Otherwise the activity is started directly from the stored context with no
					// extra intent flags, so that context is expected to be an Activity.
					Intent intent = new Intent(
							context,
							Goods_List_Activity.class);
					GoodsListUtils goodsListUtil=new GoodsListUtils();
					goodsListUtil.setKey("brandNo");
					goodsListUtil.setName(ya.getBrandName());
					goodsListUtil.setType("BRNAD");
					goodsListUtil.setValye(ya.getBrandNo());
					intent.putExtra("goodslist",goodsListUtil);
					context.startActivity(intent);
				}
			}
		});
		return convertView;
	}
}
