/*
 * Holds one country entry read from a JSON object. It carries English and Chinese names, an
 * abbreviation, a region, a policy link, a logo and master image, a hot flag and an initial
 * letter. It extends RegionModel so entries can sit in a section index. It declares its own
 * private region field, so the getRegion and setRegion overrides here read and write that field
 * rather than the inherited one. Setters allow later edits, and toString gives a readable dump for
 * logging.
 */
package com.hh.DG11.my.setting.selectcountry.model;

import com.hh.DG11.utils.JSONUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class CityModel extends RegionModel implements Serializable {
    private String english;
    private String chinese;
    private String abbreviation;
    private String region;
    private String taxrefundPolicyUrl;//退税政策
    private String logo;
    private String masterImage;
    private Boolean hotCountry;
    private String initial;

    public CityModel(JSONObject object) {
        super();
        // Each value is read by key through JSONUtils. What a missing key yields depends on that
        // helper.
        english = JSONUtils.jsonGetValue(object,"english");
        chinese = JSONUtils.jsonGetValue(object,"chinese");
        abbreviation = JSONUtils.jsonGetValue(object,"abbreviation");
        region = JSONUtils.jsonGetValue(object,"region");
        taxrefundPolicyUrl = JSONUtils.jsonGetValue(object,"taxrefundPolicyUrl");
        logo = JSONUtils.jsonGetValue(object,"logo");
        masterImage = JSONUtils.jsonGetValue(object,"masterImage");
        initial = JSONUtils.jsonGetValue(object,"initial");
        // Stored as a boxed Boolean, unlike the primitive flag in SelectCountry.
        hotCountry = JSONUtils.jsonGetBoolean(object,"hotCountry");
        // Every entry built from JSON gets index 0, so all of them report the same index() until
        // setIndex assigns another.
        index = 0;
    }

    public String getAbbreviation() { return abbreviation; }

    public String getChinese() { return chinese; }

    public String getEnglish() { return english; }

    public Boolean getHotCountry() { return hotCountry; }

    public String getInitial() { return initial; }

    public String getLogo() { return logo; }

    public String getMasterImage() { return masterImage; }

    @Override
    public String getRegion() { return region; }

    public String getTaxrefundPolicyUrl() { return taxrefundPolicyUrl; }

    public void setAbbreviation(String abbreviation) { this.abbreviation = abbreviation; }

    public void setChinese(String chinese) { this.chinese = chinese; }

    public void setEnglish(String english) { this.english = english; }

    public void setHotCountry(Boolean hotCountry) { this.hotCountry = hotCountry; }

    public void setInitial(String initial) { this.initial = initial; }

    public void setLogo(String logo) { this.logo = logo; }

    public void setMasterImage(String masterImage) { this.masterImage = masterImage; }

    @Override
    public void setRegion(String region) { this.region = region; }

    public void setTaxrefundPolicyUrl(String taxrefundPolicyUrl) { this.taxrefundPolicyUrl = taxrefundPolicyUrl; }

    @Override
    public String toString() {
        // hotCountry is not part of this text.
        return "CityModel{" +
                "english='" + english + '\'' +
                ", chinese='" + chinese + '\'' +
                ", abbreviation='" + abbreviation + '\'' +
                ", region='" + region + '\'' +
                ", taxrefundPolicyUrl='" + taxrefundPolicyUrl + '\'' +
                ", logo='" + logo + '\'' +
                ", masterImage='" + masterImage + '\'' +
                ", initial='" + initial + '\'' +
                '}';
    }
}
