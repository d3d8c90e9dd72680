package com.badlogic.gdx.u;

public class g {
	public static String[] a(String line, String delimiter) { return StringUtils.split(line, delimiter); }
	public static int a(String value, int or) { return StringUtils.parseIntOr(value, or); }
}
