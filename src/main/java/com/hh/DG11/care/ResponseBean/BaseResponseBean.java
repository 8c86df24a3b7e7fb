/*
 * Plain holder for six status fields whose obj is typed Object, so any payload can be stored in
 * it. Code that reads obj must check the runtime type before casting.
 */
package com.hh.DG11.care.ResponseBean;

public class BaseResponseBean {

    private Object id;
    private String message;
    private Object obj;
    private boolean script;
    /**
     * Defaults to false, so an instance that never received setSuccess reads as not successful.
     */
    private boolean success;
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

    public void setReCode(Object reCode) {
        this.reCode = reCode;
    }

}
