/*
 * Declares paired a/b operations on strings, string arrays and booleans, plus two Android
 * layout-parameter getters, for implementers.
 */
package com.badlogic.gdx.e;

import android.widget.RelativeLayout;

public interface a_2 {
    String a(String str);

    String a(boolean z);

    void a(String str, String str2);

    String[] a();

    String b(String str);

    String b(boolean z);

    void b(String str, String str2);

    String[] b();

    /**
     * Layout parameters for a view placed inside a RelativeLayout.
     */
    RelativeLayout.LayoutParams c();

    void c(boolean z);

    RelativeLayout.LayoutParams d();

    void e();
}
