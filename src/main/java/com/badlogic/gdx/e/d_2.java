/*
 * Holds four public static strings, each starting empty and reassignable process-wide.
 */
package com.badlogic.gdx.e;

public class d_2 {
    public static String c = "";
    public static String b_4 = "";
    public static String a = "";
    public static String d = "";
}
