package com.badlogic.gdx;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.backends.desktop.DesktopApplication;
import com.badlogic.gdx.u.HttpUtil;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class HttpUtilTest {
	@Test
	public void fetchContent() throws Exception {
		new DesktopApplication(new Game() {
			public void create() {}
		});
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			byte[] body = "Grüße****a:1".getBytes(StandardCharsets.UTF_8);
			x.sendResponseHeaders(x.getRequestURI().getPath().equals("/ok") ? 200 : 404, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			assertEquals("Grüße****a:1", HttpUtil.fetchContent(base + "/ok", "UTF-8"));
			assertEquals("", HttpUtil.fetchContent(base + "/missing", "UTF-8"));
		} finally {
			server.stop(0);
		}
		assertEquals("", HttpUtil.fetchContent(base + "/ok", "UTF-8"));
	}
}
