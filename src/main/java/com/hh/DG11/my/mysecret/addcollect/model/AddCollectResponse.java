/*
 * Reply of the add-collect request, filled by Gson from the JSON body; fields whose JSON names
 * match are set and the rest keep their defaults.
 */
package com.hh.DG11.my.mysecret.addcollect.model;

import com.google.gson.Gson;

public class AddCollectResponse {

    public Object obj;
    public Object reCode;
    public boolean success;
    public String message;
    public boolean script;
    public Object id;

    public static AddCollectResponse objectFromData(String str) {

        return new Gson().fromJson(str, AddCollectResponse.class);
    }

}
