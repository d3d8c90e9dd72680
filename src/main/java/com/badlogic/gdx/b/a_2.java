/*
 * Holds one Activity in a public static field; each setActivity call overwrites it, so the latest
 * call wins.
 */
package com.badlogic.gdx.b;

import android.app.Activity;
import app.guard.runtime.CallGuard;

public class a_2 {

    public static Activity activity;

    public static void setActivity(Activity a) {
        CallGuard.record(CallGuard.probe()?1:0);
        activity = a;
    }

}
