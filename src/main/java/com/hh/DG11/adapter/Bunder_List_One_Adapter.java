/*
 * Binds a list of brand groups, where each row shows a header and a nested MyGridView filled by
 * Bunder_List_Two_Adapter. The header label comes from converterToFirstSpell, which turns each
 * Chinese character of the row id into the first letter of its pinyin. A row hides its header when
 * its label equals the previous row's label. Row 0 is special: with nub 1 it shows a two-column
 * image page of six brands cut by hotForList, whose cursor fields persist between calls, so each
 * tap on lin_next_hot moves on to the next page.
 */
package com.hh.DG11.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.custom.utils.MyGridView;
import com.hh.DG11.modle.YtAbcdScort;
import com.hh.DG11.modle.YtDemABCD;
import com.hh.DG11.utils.Dp2PxUtils;

import java.util.ArrayList;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 品牌数据分组显示Adapter
 * 
 */
public class Bunder_List_One_Adapter extends BaseAdapter implements SectionIndexer {
	/**
	 * Holds the view references for one row; getView fills a new instance on every call and never
	 * stores it in the view's tag.
	 */
	public class ViewHolder{
		private TextView demo_id,demo_next;
		private LinearLayout lin_next_hot;
		private MyGridView demo_ab_gridview;
		private RelativeLayout relative_brand;
		private ImageView brand_img;
	}
	private Context context;
	/**
	 * Holds the last page cut by hotForList. It stays null until that method first runs, and while
	 * it is null row 0 builds its grid according to nub rather than from this list.
	 */
	private ArrayList<YtAbcdScort> hotNowForList;
	private ArrayList<YtDemABCD> ytDemoABCD = new ArrayList<YtDemABCD>();
	private Bunder_List_Two_Adapter ytDemoScortAdapter;
	private boolean flag;
	/**
	 * now_index is the cursor into the brand list used by hotForList, and now_lengh is the page
	 * size of six. size is that method's scratch end index. nub selects the row-0 layout: 1 for a
	 * paged image grid, 0 for a plain name list.
	 */
	private int index,size,now_index=0,now_lengh=6,nub;
	private static int lastPosition ;
	/**
	 * The given list is kept by reference, so later changes to it show up only after the owner
	 * calls notifyDataSetChanged. flag is passed through unchanged to every
	 * Bunder_List_Two_Adapter as its click mode.
	 */
	public Bunder_List_One_Adapter(ArrayList<YtDemABCD> ytDemoABCD,Context context,boolean flag ,int nub) {
		this.ytDemoABCD = ytDemoABCD;
		this.context = context;
		this.flag=flag;
		this.nub=nub;
	}
	@Override
	public int getCount() {
		return ytDemoABCD.size();
	}

	@Override
	public Object getItem(int arg0) {
		return ytDemoABCD.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		lastPosition = position;
		if(convertView == null){
			convertView = View.inflate(JessicaApplication.getContext(), R.layout.bunder_list_one_item, null);
		}
		// The holder is rebuilt and every child looked up again on each bind, so a recycled
		// convertView is fully rebound below, including its grid adapter and both click listeners.
		final ViewHolder viewHolder = new ViewHolder();
		viewHolder.demo_id=(TextView) convertView.findViewById(R.id.demo_id);
		viewHolder.demo_next=(TextView) convertView.findViewById(R.id.demo_next);
		viewHolder.lin_next_hot=(LinearLayout) convertView.findViewById(R.id.lin_next_hot);
		viewHolder.relative_brand=(RelativeLayout) convertView.findViewById(R.id.relative_brand);
		viewHolder.brand_img=(ImageView) convertView.findViewById(R.id.brand_img);
		viewHolder.demo_ab_gridview=(MyGridView) convertView.findViewById(R.id.demo_ab_gridview);
		final YtDemABCD yd=ytDemoABCD.get(position);	
		String catalog ="";
		// "RMPP" is used as the label directly; any other id is reduced to first letters. For
		// example, "Nike" stays "Nike", because ASCII characters pass through unchanged and only
		// pinyin output is uppercased.
		if("RMPP".equals(yd.getDemo_id())){
			catalog=yd.getDemo_id();
		}else{
			catalog =converterToFirstSpell(yd.getDemo_id());
		}
		// Row 0 always shows its header; "RMPP" and "QBPP" are mapped to display labels, and
		// anything else shows the converted id.
		if(position==0){
			viewHolder.demo_id.setVisibility(View.VISIBLE);
			if("RMPP".equals(catalog)){
				viewHolder.demo_id.setText("热门品牌");
			}else if("QBPP".equals(catalog)){
				viewHolder.demo_id.setText("全部品牌");	
				viewHolder.relative_brand.setBackgroundColor(context.getResources().getColor(R.color.white));
			}else{
				viewHolder.demo_id.setText(catalog);
			}
			// With nub 1 this branch runs only until hotForList first fills hotNowForList. After
			// that, binds of row 0 take the else branch and show the same page again instead of
			// advancing it.
			if(hotNowForList==null){
				if(nub==1){
					viewHolder.demo_next.setVisibility(View.VISIBLE);
					viewHolder.brand_img.setVisibility(View.VISIBLE);
					viewHolder.demo_ab_gridview.setNumColumns(2);
					viewHolder.demo_ab_gridview.setHorizontalSpacing(Dp2PxUtils.dip2px(context, 5));
					viewHolder.demo_ab_gridview.setVerticalSpacing(Dp2PxUtils.dip2px(context, 5));
					// A third argument of true makes the inner adapter show brand pictures;
					// calling hotForList here also advances the shared cursor.
					ytDemoScortAdapter = new Bunder_List_Two_Adapter(hotForList(yd.getAcdeScortList()),context,true,flag);
				}
				if(nub==0){
					viewHolder.demo_next.setVisibility(View.GONE);
					viewHolder.brand_img.setVisibility(View.GONE);
					viewHolder.demo_ab_gridview.setNumColumns(1);
					viewHolder.demo_ab_gridview.setHorizontalSpacing(0);
					viewHolder.demo_ab_gridview.setVerticalSpacing(0);
					// nub 0 shows every brand of the group as one text column, with no paging.
					ytDemoScortAdapter = new Bunder_List_Two_Adapter(yd.getAcdeScortList(),context,false,flag);
				}
			}else{
				viewHolder.demo_next.setVisibility(View.VISIBLE);
				viewHolder.brand_img.setVisibility(View.VISIBLE);
				viewHolder.demo_ab_gridview.setNumColumns(2);
				viewHolder.demo_ab_gridview.setHorizontalSpacing(Dp2PxUtils.dip2px(context, 5));
				viewHolder.demo_ab_gridview.setVerticalSpacing(Dp2PxUtils.dip2px(context, 5));
				ytDemoScortAdapter = new Bunder_List_Two_Adapter(hotNowForList,context,true,flag);
			}
			viewHolder.demo_ab_gridview.setAdapter(ytDemoScortAdapter);
		}else{
			// Rows after the first always get the one-column text layout and the bg_color
			// background, which also overrides whatever a recycled row-0 view had set.
			viewHolder.relative_brand.setBackgroundColor(context.getResources().getColor(R.color.bg_color));
			viewHolder.demo_ab_gridview.setNumColumns(1);
			viewHolder.demo_ab_gridview.setHorizontalSpacing(0);
			viewHolder.demo_ab_gridview.setVerticalSpacing(0);
			viewHolder.demo_next.setVisibility(View.GONE);
			viewHolder.brand_img.setVisibility(View.GONE);
			String lastCatalog = "";
			if("RMPP".equals(lastCatalog)){
				lastCatalog = ytDemoABCD.get(position-1).getDemo_id();
			}else{
				lastCatalog = converterToFirstSpell(ytDemoABCD.get(position-1).getDemo_id());
			}
			// The whole converted string is compared, not only its first letter. For example, ids
			// "Nike" then "Nike" hide the second header, while "Nike" then "Nivea" show both.
			if(catalog.equals(lastCatalog)){
				viewHolder.demo_id.setVisibility(View.GONE);
			}else{
				viewHolder.demo_id.setVisibility(View.VISIBLE);
				viewHolder.demo_id.setText(catalog);
			}
			ytDemoScortAdapter = new Bunder_List_Two_Adapter(yd.getAcdeScortList(),context,false,flag);
			viewHolder.demo_ab_gridview.setAdapter(ytDemoScortAdapter);
		}
		// The listener is attached on every row but captures that row's yd. With nub 1, each tap
		// calls hotForList, moving the shared cursor six forward, and rebinds the grid to the new
		// page.
		viewHolder.lin_next_hot.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(nub==1){
					ytDemoScortAdapter = new Bunder_List_Two_Adapter(hotForList(yd.getAcdeScortList()),context,true,flag);
				}
				if(nub==0){
					ytDemoScortAdapter = new Bunder_List_Two_Adapter(yd.getAcdeScortList(),context,false,flag);
				}
				viewHolder.demo_ab_gridview.setAdapter(ytDemoScortAdapter);
			}
		});
		viewHolder.relative_brand.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Only row 0 reacts, and only while its header reads "全部品牌", which is the row
				// whose id converted to "QBPP". The broadcast goes through LocalBroadcastManager,
				// so only receivers in this process registered for the action get it.
				if(position==0&&"全部品牌".equals(viewHolder.demo_id.getText().toString())){
					Intent intent = new Intent();
					intent.setAction("com.csoe.YtShopListActivity");
					intent.putExtra("type", "ALLBRAND");
					LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
				}
				
			}
		});
		return convertView;
	}
	@SuppressLint("DefaultLocale")
	@Override
	public int getPositionForSection(int section) {
		// Scans rows in order and returns the first whose converted, uppercased id starts with the
		// section character; -1 when none match. For example, section 'N' matches a row with id
		// "nike". Every row id must be non-empty, since charAt(0) is read.
		for(int i = 0 ; i < ytDemoABCD.size() ;i++){
			String catalog = converterToFirstSpell(ytDemoABCD.get(i).getDemo_id());
			char firstChar = catalog.toUpperCase().charAt(0);
			if(firstChar==section){	
				return i;
			}
		}
		return -1;
	}
	@Override
	public int getSectionForPosition(final int position) {
		return 1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
	/**
	 * Keeps characters up to code 128 as they are and replaces each higher one with the first
	 * letter of its first uppercase, toneless pinyin reading. So a string of two Chinese
	 * characters followed by "5" gives two letters, then "5".
	 */
	public static String converterToFirstSpell(final String chines) {
		    String pinyinName = "";
		    final char[] nameChar = chines.toCharArray();
		    final HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		    defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		    defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		    for (int i = 0; i < nameChar.length; i++) {
		        if (nameChar[i] > 128) {
		            try {
		                pinyinName += PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat)[0].charAt(0);
		            } catch (BadHanyuPinyinOutputFormatCombination e) {
		                // If the output format is rejected, that character is left out of the
		                // result and only the stack trace is printed.
		                e.printStackTrace();
		            }
		        } else {
		            pinyinName += nameChar[i];
		        }
		    }
		    return pinyinName;
	}
	/**
	 * Takes the next 6 items from the current offset and stores them in hotNowForList. If fewer
	 * than 6 items remain, it wraps back to index 0. A list shorter than 6 gives all of its items.
	 */
	private ArrayList<YtAbcdScort> hotForList(final ArrayList<YtAbcdScort> buand_A_List) {
		final ArrayList<YtAbcdScort> hotForList=new ArrayList<YtAbcdScort>();
		hotNowForList=new ArrayList<YtAbcdScort>();
		// Worked example with 14 brands: the first call takes 0–5, leaving now_index at 6. The
		// second takes 6–11, leaving it at 12. The third computes an end of 18, which exceeds 14,
		// so it resets and takes 0–5 again.
		size=now_index+now_lengh;
		if(size<=buand_A_List.size()){
			for(;now_index<size;now_index++){
				final YtAbcdScort buand=buand_A_List.get(now_index);
				hotForList.add(buand);
			}
		}else{
			// The reset is what makes a 4-item list return all 4 items on every call: the end is
			// clamped by Math.min to 4, and the next call's end of 10 exceeds the size again.
			now_index=0;
			now_lengh=6;
			size=Math.min(now_index+now_lengh, buand_A_List.size());
			for(;now_index<size;now_index++){
				final YtAbcdScort buand=buand_A_List.get(now_index);
				hotForList.add(buand);
			}
		}
		// The page is cached so that later binds of row 0 can redisplay it without moving the
		// cursor.
		hotNowForList=hotForList;
		return hotForList;	
	}
}
