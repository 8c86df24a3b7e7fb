/*
 * Groups the Link entries that share one section key, parsing them from a JSON object that has a
 * nameIndex and a linkPeopleList array. Each array element becomes a Link built with its array
 * position, so only the first keeps its own nameIndex. Each Link is added both to this group's
 * list and to a flat list the caller passes in.
 */
package com.hh.DG11.utils.contentresolver;

import com.hh.DG11.utils.JSONUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LinkPeople implements SectionIndexable, Serializable {
    private String nameIndex;

    public LinkPeople(String nameIndex, ArrayList<Link> linkArray) {
        this.nameIndex = nameIndex;
        this.linkArray = linkArray;
    }

    private ArrayList<Link> linkArray;

    public ArrayList<Link> getLinkArray() {
        return linkArray;
    }

    public String getNameIndex() {
        return nameIndex;
    }

    @Override
    public String indexName() {
        return nameIndex;
    }

    public void setLinkArray(ArrayList<Link> linkArray) {
        this.linkArray = linkArray;
    }

    /**
     * linkData must be non-null. linkArray is replaced by a fresh list on each call, and an
     * exception partway through leaves both lists holding the elements parsed so far.
     */
    public void setModler(JSONObject json, ArrayList<Link> linkData) {
        try {
            this.setNameIndex(JSONUtils.jsonGetValue(json,
                    "nameIndex"));
            JSONArray linkList = JSONUtils.jsonGetArray(json, "linkPeopleList");
            linkArray = new ArrayList<>();
            for (int i = 0; i < linkList.length(); i++) {
                JSONObject link = (JSONObject) linkList.opt(i);
                Link linkModel = new Link();
                linkModel.setModler(link, i);
                linkArray.add(linkModel);
                linkData.add(linkModel);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNameIndex(String nameIndex) {
        this.nameIndex = nameIndex;
    }

    @Override
    public String toString() {
        return "LinkPeople [nameIndex=" + nameIndex + ", linkArray="
                + linkArray + "]";
    }

    public LinkPeople() {
    }

    @Override
    public int index() {
        return -1;
    }

}
