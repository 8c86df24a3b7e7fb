/*
 * Groups SelectCountry items under a continent name and derives a sort rank from that name when it
 * is set.
 */
package com.hh.DG11.my.setting.selectcountry.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class CountryGroup {
    private String groupName;
    /**
     * Rank for ordering groups. It stays 0 for an empty or unlisted name, and keeps its earlier
     * value when the name changes to an unlisted one, since the switch has no default.
     */
    public int sortIndex = 0;
    private ArrayList<SelectCountry> countries;

    public ArrayList<SelectCountry> getCountries() {
        return countries;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setCountries(ArrayList<SelectCountry> countries) {
        this.countries = countries;
    }

    public void setGroupName(String groupName) {
        if (!TextUtils.isEmpty(groupName)) {
            // Asia gives 2, Europe 3, the Americas 4, Oceania 5 and Africa 6. For example,
            // setGroupName("欧洲") sets sortIndex to 3.
            switch (groupName) {
                case "亚洲":
                    sortIndex = 2;
                    break;
                case "欧洲":
                    sortIndex = 3;
                    break;
                case "美洲":
                    sortIndex = 4;
                    break;
                case "非洲":
                    sortIndex = 6;
                    break;
                case "大洋洲":
                    sortIndex = 5;
                    break;
            }
        }
        this.groupName = groupName;
    }
}
