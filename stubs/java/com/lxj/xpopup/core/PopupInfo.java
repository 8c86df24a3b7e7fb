// Stand-in for XPopup's PopupInfo (not served): where a popup is shown and what it is attached to.
package com.lxj.xpopup.core;

import android.view.View;
import android.view.ViewGroup;

public class PopupInfo {
    /** the window's decor view the popup is added to while it shows */
    public ViewGroup decorView;
    /** the view an attach popup is shown next to */
    public View atView;
}
