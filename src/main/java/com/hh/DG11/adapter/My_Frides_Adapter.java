/*
 * Shows contacts grouped under catalog headers: each outer row holds a header built from a
 * MyFrides entry's name index and a nested ListView of that entry's friends. A header shows only
 * when its key differs from the previous entry's, so each run of equal keys gets one header. Every
 * getView builds a new My_Frides_Deitl_Adapter and passes it the index, goods number, buy count,
 * Mallen, tge and activity given to this adapter, which sets what a click on an inner row does.
 * converterToFirstSpell turns each Chinese character into its pinyin initial, and
 * getPositionForSection uses that key to find a row for a section character.
 */
package com.hh.DG11.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.custom.utils.MyUtils;
import com.hh.DG11.modle.MyFrides;

import java.util.ArrayList;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class My_Frides_Adapter extends BaseAdapter implements SectionIndexer{
	private Context mContext;
	private My_Frides_Deitl_Adapter mydAdapter;
	private ArrayList<MyFrides> mfList;
	
	private static int i;
	private int index;
	private String goodsNo,buyCount,Mallen,tge;
	private Activity activity;

	public My_Frides_Adapter(Context mContext,ArrayList<MyFrides> mfList,int index,String goodsNo,String buyCount,String Mallen,String tge,Activity activity) {
		this.mContext = mContext;
		this.mfList = mfList;
		this.index = index;
		this.goodsNo = goodsNo;
		this.buyCount = buyCount;
		this.Mallen = Mallen;
		this.tge = tge;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return mfList.size();
	}

	@Override
	public Object getItem(int position) {
		return mfList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		MyFrides mf = mfList.get(position);
		i = position;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_frieds_list_one_item, null);
			viewHolder = new ViewHolder();
			viewHolder.myfrides_listview = (ListView)convertView.findViewById(R.id.myfrides_listview);
			viewHolder.contactitem_catalog = (TextView)convertView.findViewById(R.id.contactitem_catalog);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The key is the whole converted name index, not just its first letter, so headers compare
		// full strings; for example keys "A" and "AB" each get their own header.
		String catalog = converterToFirstSpell(mf.getNameIndex());
		viewHolder.contactitem_catalog.setText(catalog);
		if (position == 0) {
			// 如果是第一个就显示出来
			viewHolder.contactitem_catalog.setVisibility(View.VISIBLE);
			viewHolder.contactitem_catalog.setText(catalog);
		} else {
			// The previous entry is converted again on every bind, so each row after the first
			// costs two conversions.
			String lastCatalog = converterToFirstSpell(mfList.get(position - 1).getNameIndex());
			if (catalog.equals(lastCatalog)) {
				// 如果当前的和上一个一样,就不显示了
				viewHolder.contactitem_catalog.setVisibility(View.GONE);
			} else {
				viewHolder.contactitem_catalog.setVisibility(View.VISIBLE);
				viewHolder.contactitem_catalog.setText(catalog);
			}

		}
		// A new inner adapter is created on every bind, including for recycled rows, so the inner
		// list always shows this position's friends.
		mydAdapter = new My_Frides_Deitl_Adapter(mContext,mf.getFridesList(),index,goodsNo,buyCount,Mallen,tge,activity);
		viewHolder.myfrides_listview.setAdapter(mydAdapter);
		// This runs after setAdapter, so MyUtils works on the rows of the adapter just set.
		MyUtils.setListViewHeightBasedOnChildren(viewHolder.myfrides_listview);
		return convertView;
	}
	static class ViewHolder {
		ListView myfrides_listview;
		TextView contactitem_catalog;
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan that compares section as a char code with each key's uppercased first
		// character; for example section 66 ('B') returns the first row whose key starts with "B",
		// and -1 when none does. An empty name index gives an empty key, and charAt(0) then throws
		// StringIndexOutOfBoundsException.
		for (int i = 0; i < mfList.size(); i++) {
			String l = converterToFirstSpell(mfList.get(i).getNameIndex());
			char firstChar = l.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
	/**
	 * Builds a key character by character. Each character above 128 becomes the first letter of
	 * its first uppercase, toneless pinyin reading, and ASCII is kept, so "张a" gives "Za". For a
	 * character with several readings only the first is used. A null input throws
	 * NullPointerException.
	 */
	public static String converterToFirstSpell(String chines) {
	String pinyinName = "";
	char[] nameChar = chines.toCharArray();
	HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
	defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
	defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	for (int i = 0; i < nameChar.length; i++) {
		// Characters above 128 go to pinyin4j; a character with no pinyin reading yields a null
		// array and is kept as it is.
		if (nameChar[i] > 128) {
			try {
				String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(nameChar[i],defaultFormat);
				pinyinName += pinyin != null ? pinyin[0].charAt(0) : nameChar[i];
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// When this exception is caught, the character adds nothing to the result.
				e.printStackTrace();
			}
		} else {
			pinyinName += nameChar[i];
		}
	}
	return pinyinName;
}
}
