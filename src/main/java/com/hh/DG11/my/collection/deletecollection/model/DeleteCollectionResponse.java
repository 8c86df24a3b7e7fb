/*
 * Holds the parsed delete-collection reply; Gson fills the public fields by JSON name and leaves
 * missing ones at their defaults.
 */
package com.hh.DG11.my.collection.deletecollection.model;

import com.google.gson.Gson;

public class DeleteCollectionResponse {

    public boolean script;
    public Object reCode;
    public Object id;
    public String message;
    public Object obj;
    public boolean success;

    public static DeleteCollectionResponse objectFromData(String str) {
        return new Gson().fromJson(str, DeleteCollectionResponse.class);
    }
}
