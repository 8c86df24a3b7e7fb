/*
 * Plain bean for the country search reply, filled by Gson from JSON and read through its getters.
 * obj reuses the country list row type, so search hits carry the same fields as list entries.
 */
package com.hh.DG11.destination.countrylist.model;

import java.util.List;

/**
 * 搜索国家
 */
public class CountrySearchResponse {


    /**
     * id : null
     * obj : [{"currency":"HKD","abbreviation":"HK","english":"HongKong","initial":"X","region":"7D2AFE25-15F4-4D99-9037-B62E878C1FDD","chinese":"香港","englishName":"English"}]
     * reCode : null
     * message : null
     * script : false
     * success : true
     * wae : true
     */

    private Object id;
    /**
     * id, reCode and message are typed Object, so Gson accepts any JSON value there, whether a
     * string, a number or a nested object, without failing the parse.
     */
    private Object reCode;
    private Object message;
    private boolean script;
    private boolean success;
    private boolean wae;
    /**
     * Gson sets these private fields directly, not through the setters; obj is null when the key
     * is absent.
     */
    private List<CountryListResponse.ObjBean.CountryListBean> obj;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getReCode() {
        return reCode;
    }

    public void setReCode(Object reCode) {
        this.reCode = reCode;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public boolean isScript() {
        return script;
    }

    public void setScript(boolean script) {
        this.script = script;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isWae() {
        return wae;
    }

    public void setWae(boolean wae) {
        this.wae = wae;
    }

    public List<CountryListResponse.ObjBean.CountryListBean> getObj() {
        return obj;
    }

    public void setObj(List<CountryListResponse.ObjBean.CountryListBean> obj) {
        this.obj = obj;
    }

}
