/*
 * Holds the parsed reply of the add, edit and delete requests: Gson fills each field from the JSON
 * key of the same name and ignores keys with no matching field. Booleans missing from the reply
 * stay false and missing strings stay null, because Gson leaves those fields at their defaults.
 */
package com.hh.DG11.my.reappearance.bean;

public class ReappearanceAddEditBean {

    private String reCode;
    private String message;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives, such as a map, a
     * list, a string or a number.
     */
    private Object obj;
    private String id;
    private boolean wae;
    private boolean success;
    private boolean script;

    public String getReCode() {
        return reCode;
    }

    public void setReCode(String reCode) {
        this.reCode = reCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isWae() {
        return wae;
    }

    public void setWae(boolean wae) {
        this.wae = wae;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isScript() {
        return script;
    }

    public void setScript(boolean script) {
        this.script = script;
    }
}
