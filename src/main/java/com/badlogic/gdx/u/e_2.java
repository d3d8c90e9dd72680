package com.badlogic.gdx.u;

public class e_2 {
	public static String a(String url, String charset) { return HttpUtil.fetchContent(url, charset); }
}
