/*
 * Backs a list whose rows are grouped by the first letter of each item's indexName, so a letter
 * index bar can jump to a group. Both SectionIndexer lookups pass every name through
 * converterToFirstSpell. A row's section is the uppercase character code of the first letter of
 * its converted name. getSections returns null, so a section is a plain character code rather than
 * an index into an array.
 */
package com.hh.DG11.utils.contentresolver;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

/**
 * 按首字母分组的列表Adapter：SideBar按字母的字符值定位到第一条该字母开头的数据
 */
public abstract class JessicaIndexedAdapter<T extends SectionIndexable> extends BaseAdapter implements SectionIndexer {

    protected ArrayList<T> data;
    protected Context context;

    public JessicaIndexedAdapter(ArrayList<T> objects, Context context) {
        // A null list is replaced by an empty one, so getCount and the lookups never see null. A
        // non-null list is kept by reference, so the caller's later changes to it show up here.
        this.data = objects == null ? new ArrayList<T>() : objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * section为字母的字符值，如'A'为65；没有该字母时返回-1
     */
    @Override
    public int getPositionForSection(int section) {
        // Linear scan that converts each name in turn, so the cost grows with the list on every
        // call. The first match wins: for ["Li", "张a", "Zoe"] and section 'Z' (90) it returns 1,
        // because "张a" converts to "Za".
        for (int i = 0; i < data.size(); i++) {
            String spell = converterToFirstSpell(data.get(i).indexName());
            if (spell.length() > 0 && spell.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String spell = converterToFirstSpell(data.get(position).indexName());
        // An empty converted name gives section 0. That covers a null or empty indexName, or one
        // whose characters all have no pinyin.
        return spell.length() > 0 ? spell.toUpperCase().charAt(0) : 0;
    }

    /**
     * 汉字转为拼音首字母（大写），其它字符不变，如 "张a" -> "Za"
     */
    public static String converterToFirstSpell(String chines) {
        if (chines == null) {
            return "";
        }
        StringBuilder pinyinName = new StringBuilder();
        // The library is asked for uppercase pinyin without tone marks, so the first character of
        // each reading is already a capital letter.
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : chines.toCharArray()) {
            // Characters above 128 are looked up as Chinese. Anything else, such as ASCII letters,
            // digits and spaces, is copied unchanged with its case kept.
            if (c > 128) {
                try {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
                    // For a character with several readings, only the first is used. A character
                    // with no reading adds nothing, so the result can be shorter than the input.
                    if (pinyin != null && pinyin.length > 0) {
                        pinyinName.append(pinyin[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName.append(c);
            }
        }
        return pinyinName.toString();
    }
}
