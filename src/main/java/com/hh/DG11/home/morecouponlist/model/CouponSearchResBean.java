/*
 * Holds a search reply: the usual status fields plus obj, a list of plain strings that is kept and
 * returned by reference with no checks.
 */
package com.hh.DG11.home.morecouponlist.model;

import java.util.List;

public class CouponSearchResBean {

    /**
     * id :
     * message :
     * obj : []
     * reCode :
     * script : false
     * success : true
     * wae : false
     */

    private String id;
    private String message;
    private String reCode;
    /**
     * Primitive flags read as false when unset.
     */
    private boolean script;
    private boolean success;
    private boolean wae;
    /**
     * Entries are bare strings, so any structure inside them is left to the caller; the list stays
     * null until set.
     */
    private List<String> obj;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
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

    public List<String> getObj() {
        return obj;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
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


    public void setObj(List<String> obj) {
        this.obj = obj;
    }
}
