// Stand-in for old UMeng social's share entity (not served; a share service): carries nothing.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
