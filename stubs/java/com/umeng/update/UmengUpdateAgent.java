// Stand-in for UMeng's update check (not served; a remote service): checks nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static void update(Context context) {
    }
}
