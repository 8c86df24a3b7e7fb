/*
 * Holds the hot-search-words reply as Gson fills it from JSON; obj carries the keyword strings
 * that the keyword adapter lists.
 */
package com.hh.DG11.destination.searchmarket.mallhotsearchwords.model;

import com.google.gson.Gson;

import java.util.List;

public class MallHotSearchWordsResponse {

    public Object id;
    public Object reCode;
    public boolean success;
    public Object message;
    public boolean script;
    public boolean wae;
    public List<String> obj;

    public static MallHotSearchWordsResponse objectFromData(String str) {
        // Creates a new Gson per call. Fields absent from the JSON keep Java defaults, such as
        // null for obj and false for success.
        return new Gson().fromJson(str, MallHotSearchWordsResponse.class);
    }
}
