/*
 * Holder for a status envelope whose obj is a list of strings, stored by reference exactly as set.
 */
package com.hh.DG11.care.ResponseBean;

import java.util.List;

public class FindSensitiveWordResponseBean {

    private Object id;
    private Object message;
    /**
     * Null until setObj, so callers must handle both a null list and an empty one. getObj returns
     * this same list, so edits made through it change this bean.
     */
    private List<String> obj;
    private boolean script;
    private boolean success;
    private boolean wae;
    private Object reCode;

    public Object getId() {
        return id;
    }

    public Object getMessage() {
        return message;
    }

    public List<String> getObj() {
        return obj;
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

    public Object getReCode() {
        return reCode;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setObj(List<String> obj) {
        this.obj = obj;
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

    public void setReCode(Object reCode) {
        this.reCode = reCode;
    }
}
