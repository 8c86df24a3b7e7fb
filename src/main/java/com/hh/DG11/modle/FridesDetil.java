/*
 * Serializable holder for a friend's profile: icon, display and user names, a detail text, sex,
 * age, user id and signature, all kept as Strings. Because it is Serializable, it can be put into
 * an Intent or Bundle as one object.
 */
package com.hh.DG11.modle;

import java.io.Serializable;

/**
 * 颜粉（好友）详情：头像、备注名、足迹、性别、年龄、签名
 */
public class FridesDetil implements Serializable {
    private String heIcon;
    private String heName;
    private String heDetil;
    /**
     * sex is stored as given; no set of allowed values is enforced here.
     */
    private String sex;
    private String userId;
    /**
     * age stays text, so it is neither parsed nor range-checked here.
     */
    private String age;
    private String userName;
    private String signature;

    public String getHeIcon() {
        return heIcon;
    }

    public void setHeIcon(String heIcon) {
        this.heIcon = heIcon;
    }

    public String getHeName() {
        return heName;
    }

    public void setHeName(String heName) {
        this.heName = heName;
    }

    public String getHeDetil() {
        return heDetil;
    }

    public void setHeDetil(String heDetil) {
        this.heDetil = heDetil;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
