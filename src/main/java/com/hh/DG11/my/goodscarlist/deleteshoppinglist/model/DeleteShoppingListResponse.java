/*
 * Gson model of the delete-shopping-list reply, parsed from a JSON string by objectFromData; here
 * message is typed as String, not Object.
 */
package com.hh.DG11.my.goodscarlist.deleteshoppinglist.model;

import com.google.gson.Gson;

public class DeleteShoppingListResponse {
    public Object reCode;
    public Object obj;
    public Object id;
    public String message;
    public boolean script;
    public boolean success;


    public static DeleteShoppingListResponse objectFromData(String str) {
        return new Gson().fromJson(str, DeleteShoppingListResponse.class);
    }
}
