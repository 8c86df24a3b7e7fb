/*
 * Adds no behavior of its own; all Meizu push handling comes from the inherited MeizuPushReceiver.
 */
package com.hh.DG11.push;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
