/*
 * Base entry for a section-indexed list that pairs a region name with an integer index. indexName
 * returns the region, so items group under their region text.
 */
package com.hh.DG11.my.setting.selectcountry.model;

import com.hh.DG11.utils.contentresolver.SectionIndexable;

import java.io.Serializable;

public class RegionModel implements SectionIndexable, Serializable {
    protected String region;
    /**
     * Returned by index(). It stays 0 when the no-argument constructor is used.
     */
    protected int index;

    public RegionModel(){
        super();
    }

    public RegionModel(String region,int index){
        super();
        this.region = region;
        this.index = index;
    }

    public String getRegion() { return region; }

    @Override
    public int index() { return index; }

    @Override
    public String indexName() { return region; }

    public void setIndex(int index) { this.index = index; }

    public void setRegion(String region) { this.region = region; }

    @Override
    public String toString() { return "RegionModel{region='" + region + '\'' + ", index=" + index + '}'; }
}
