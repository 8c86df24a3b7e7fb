/*
 * Groups brand entries under one key held in demo_id. The list getter and setter hand over the
 * same ArrayList reference, so edits made through either are shared.
 */
package com.hh.DG11.modle;

import java.util.ArrayList;

/**
 * 品牌按首字母分组
 */
public class YtDemABCD {
    private String demo_id;
    private ArrayList<YtAbcdScort> acdeScortList;

    public String getDemo_id() {
        return demo_id;
    }

    public void setDemo_id(String demo_id) {
        this.demo_id = demo_id;
    }

    public ArrayList<YtAbcdScort> getAcdeScortList() {
        return acdeScortList;
    }

    public void setAcdeScortList(ArrayList<YtAbcdScort> acdeScortList) {
        this.acdeScortList = acdeScortList;
    }
}
