/*
 * Gson model of the delete-comment reply. Fields missing from the JSON keep Java defaults: false
 * for the booleans and null for the rest.
 */
package com.hh.DG11.destination.mall.deletecomment.model;

import com.google.gson.Gson;

public class DeleteCommentResponse {


    public boolean script;

    public Object reCode;

    public Object obj;

    public Object id;

    public boolean success;

    public Object message;


    public static DeleteCommentResponse objectFromData(String str) {

        return new Gson().fromJson(str, DeleteCommentResponse.class);
    }
}
