/*
 * Feeds an expandable list in which each group row shows a group name and its one child row holds
 * a GridView of that group's countries. The group list is kept by reference, with null replaced by
 * an empty list, so group counts follow the caller's list. Each time a child view is drawn it gets
 * a new GridTextAdapter built from that group's countries. No child row is selectable.
 */
package com.hh.DG11.my.setting.selectcountry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.my.setting.selectcountry.model.CountryGroup;
import com.hh.DG11.my.setting.selectcountry.model.SelectCountry;

import java.util.ArrayList;
import java.util.List;

/**
 * 按洲分组的国家列表：每组一个标题，组下是一个国家网格（GridTextAdapter）
 */
public class ExpandableGridAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final List<CountryGroup> mGroups;

    public ExpandableGridAdapter(Context context, List<CountryGroup> groups) {
        mContext = context;
        // Null groups become an empty list, so getGroupCount returns 0 and the other lookups are
        // never called with a null list.
        mGroups = groups == null ? new ArrayList<CountryGroup>() : groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    /**
     * 每组只有一个子项，即整组国家的网格
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole country list, which matches the single child per group that
        // getChildrenCount reports; childPosition is ignored.
        return mGroups.get(groupPosition).getCountries();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This is always 0 in practice, since each group has only child 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is, and only the name text is rebound below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_country_group, parent, false);
        }
        TextView groupName = convertView.findViewById(R.id.select_country_group_name);
        groupName.setText(mGroups.get(groupPosition).getGroupName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_country_grid, parent, false);
        }
        GridView gridView = convertView.findViewById(R.id.select_country_grid);
        ArrayList<SelectCountry> countries = mGroups.get(groupPosition).getCountries();
        // A group whose countries are null is shown as an empty grid.
        if (countries == null) {
            countries = new ArrayList<>();
        }
        // 网格是 MyGridView，按全部国家的高度显示
        gridView.setAdapter(new GridTextAdapter(mContext, countries));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps the grid row itself from being selected as a child.
        return false;
    }
}
