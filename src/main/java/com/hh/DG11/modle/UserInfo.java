/*
 * Holds the profile fields of one user as Strings, each with a getter and setter. No field is
 * checked or converted.
 */
package com.hh.DG11.modle;

/**
 * 用户资料
 */
public class UserInfo {
    private String userName;
    private String headIcon;
    /**
     * Birthday is stored exactly as given; no date format is enforced here.
     */
    private String birthday;
    /**
     * friendsCount, age and noReadeMessageCount hold numbers as text. A caller must parse them,
     * and Integer.parseInt fails on an empty or null value.
     */
    private String friendsCount;
    private String sex;
    private String signature;
    private String age;
    private String noReadeMessageCount;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(String friendsCount) {
        this.friendsCount = friendsCount;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getNoReadeMessageCount() {
        return noReadeMessageCount;
    }

    public void setNoReadeMessageCount(String noReadeMessageCount) {
        this.noReadeMessageCount = noReadeMessageCount;
    }
}
