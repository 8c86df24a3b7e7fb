/*
 * Response envelope for a list of malls, with plain getters and setters over public fields; obj
 * reuses the mall entry type from CountryIndexInfoResponse.
 */
package com.hh.DG11.home.model;

import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;

import java.util.List;

public class MallsByarameterBean {
    public String id;
    public String message;
    /**
     * Shares its element type with the country index response, so changing that nested class also
     * changes what this list holds; null when the key is absent.
     */
    public List<CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean> obj;


    public String reCode;
    public boolean script;
    public boolean success;
    /**
     * The boolean flags default to false when never set. The getters return fields directly, so
     * the caller receives the same obj list instance.
     */
    public boolean wae;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public List<CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean> getObj() {
        return obj;
    }

    public String getReCode() {
        return reCode;
    }

    public boolean isScript() {
        return script;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isWae() {
        return wae;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObj(List<CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean> obj) {
        this.obj = obj;
    }

    public void setReCode(String reCode) {
        this.reCode = reCode;
    }

    public void setScript(boolean script) {
        this.script = script;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWae(boolean wae) {
        this.wae = wae;
    }
}
