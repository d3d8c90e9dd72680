package com.badlogic.gdx.u;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import base.runtime.guard.CallGuard;

public class HttpUtil {

	public static String fetchContent(String urlString, String charset) {
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		if(Gdx.app.c() == Application.ApplicationType.iOS && urlString!=null && urlString.startsWith("http://")){
			urlString = urlString.replace("http://", "https://");
		}
		
		BufferedInputStream in = null;
		String content = "";
		URL url = null;
		try {
			url = new URL(urlString);

			int responseCode = -1;
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Both timeouts are 10 000 ms, so a stalled server makes the call fail after about 10
			// s instead of hanging.
			int connectTimeout = 10000;
			int readTimeout = 10000;
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			// 开始连接
			responseCode = conn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				// 开始获取数据
				in = new BufferedInputStream(conn.getInputStream());
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte contentByte[] = new byte[1024 * 100];
				int readLen = 0;
				// read returns -1 at end of stream; a zero-length read writes nothing and the loop
				// goes on.
				while (readLen != -1) {
					readLen = in.read(contentByte);
					if (readLen>0) {
						body.write(contentByte, 0, readLen);
					}					
				}
				// Decoded once the whole body is in, so a character split across reads stays whole
				// and a read that fails part way leaves the empty result.
				content = body.toString(charset);
			}
			Gdx.app.a("HttpUtil - getXMLContent -" , url.toString() + ":" + responseCode);
		} catch (Exception e) {
			Gdx.app.a("HttpUtil - getXMLContent -" , String.valueOf(url), e);
		} finally {
			// The stream exists only after a 200 response, so it is closed only in that case, and
			// errors on close are ignored.
			if (in != null) {
				try {
					in.close();
				} catch (Exception ex) {
				}
			}
		}
		return content;
	}

}
