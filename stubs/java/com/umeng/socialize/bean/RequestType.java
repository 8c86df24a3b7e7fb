// Stand-in for old UMeng social's request type (not served; a share service).
package com.umeng.socialize.bean;

public enum RequestType {
    SOCIAL
}
