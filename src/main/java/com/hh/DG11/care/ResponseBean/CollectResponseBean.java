/*
 * Plain holder with the same fields as BaseResponseBean plus the extra wae flag. It does not
 * extend that class, so neither type can stand in for the other.
 */
package com.hh.DG11.care.ResponseBean;

public class CollectResponseBean {

    private Object id;
    private String message;
    /**
     * Untyped and null until set, so readers must check its runtime type before casting. wae, like
     * the other flags, defaults to false.
     */
    private Object obj;
    private boolean script;
    private boolean success;
    private boolean wae;
    private Object reCode;

    public Object getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Object getObj() {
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObj(Object obj) {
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
