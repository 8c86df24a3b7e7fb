/*
 * One service row; icon holds either a drawable resource id or an image URL.
 */
package com.hh.DG11.my.servicelist;

public class ServiceListResponse {
    public Object icon;
    public String title;
    public String goTo;
}
