/*
 * Carries the reply to a follow-user call: success, script and wae flags, a message and a reCode.
 * obj and id are left untyped so any value shape fits. Each getter returns its field and each
 * setter overwrites it.
 */
package com.hh.DG11.care.ResponseBean;

/**
 * 关注用户 的Response
 */
public class AddAttentionResponseBean {
    
    /**
     * Typed Object, so a caller must check the runtime type before casting.
     */
    private Object obj;
    private boolean script;
    private boolean success;
    private boolean wae;
    private Object id;
    private String message;
    /**
     * Kept as a String here, whereas AttentionResponseBean stores its reCode as an int.
     */
    private String reCode;
    
    public Object getId() {
        return id;
    }
    
    public String getMessage() {
        return message;
    }
    
    public Object getObj() {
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
    
    public void setId(Object id) {
        this.id = id;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
    
    public void setObj(Object obj) {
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
