/*
 * Mutable item shown in the country grid. It holds a display name, an English name, a hot-country
 * flag that controls the marker image, and a checked flag that the grid adapter flips on each
 * click.
 */
package com.hh.DG11.my.setting.selectcountry.model;

public class SelectCountry {
    private boolean ischeck;
    private boolean hotCountry;
    private String name;
    private String english;

    public String getEnglish() {
        return english;
    }

    public String getName() {
        return name;
    }

    public boolean isHotCountry() {
        return hotCountry;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public void setHotCountry(boolean hotCountry) {
        this.hotCountry = hotCountry;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public void setName(String name) {
        this.name = name;
    }
}
