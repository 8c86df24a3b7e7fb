/*
 * Plain holder for the config reply, filled by Gson from JSON text; malformed text makes fromJson
 * throw a RuntimeException, which UpdateVersionService catches.
 */
package com.hh.DG11.loading.updateversion.model;

import com.google.gson.Gson;

public class UpdateVersionResponse {

    public Object reCode;
    public boolean success;
    public Object id;
    public Object message;
    public Object obj;
    public boolean script;



    public static UpdateVersionResponse objectFromData(String str) {

        return new com.google.gson.Gson().fromJson(str, com.hh.DG11.loading.updateversion.model.UpdateVersionResponse.class);
    }

}
