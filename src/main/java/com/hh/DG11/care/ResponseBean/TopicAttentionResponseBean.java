/*
 * Holds a response envelope whose message is a String and whose obj is a bare Object instead of a
 * nested bean, beside an untyped id, reCode and three boolean flags, with plain accessors.
 */
package com.hh.DG11.care.ResponseBean;

public class TopicAttentionResponseBean {

    private Object id;
    private String message;
    private Object reCode;
    /**
     * Untyped, so callers must check its runtime class before casting; it stays null if never set.
     */
    private Object obj;
    private boolean wae;
    private boolean success;
    private boolean script;

    public Object getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Object getReCode() {
        return reCode;
    }

    public Object getObj() {
        return obj;
    }

    public boolean isWae() {
        return wae;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isScript() {
        return script;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReCode(Object reCode) {
        this.reCode = reCode;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setWae(boolean wae) {
        this.wae = wae;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setScript(boolean script) {
        this.script = script;
    }
}
