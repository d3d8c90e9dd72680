/*
 * Runs HttpUtil.fetchContent against a local JDK HttpServer and a raw socket. It checks that a
 * body is decoded whole, and that an error status, a refused connection or a cut-off body each
 * give an empty string.
 */
package com.badlogic.gdx;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.backends.desktop.DesktopApplication;
import com.badlogic.gdx.u.HttpUtil;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class HttpUtilTest {
	@Test
	public void fetchContent() throws Exception {
		new DesktopApplication(new Game() {
			public void create() {}
		});
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/split", x -> { // "ü" split across two reads
			byte[] body = "Grüße".getBytes(StandardCharsets.UTF_8);
			// A response length of 0 makes the JDK server send the body chunked, so it can be
			// written in two parts.
			x.sendResponseHeaders(200, 0);
			// "Grüße" is 7 bytes in UTF-8; the first 3 are G, r and only the first byte of ü, so
			// decoding each read on its own would break the character.
			x.getResponseBody().write(body, 0, 3);
			x.getResponseBody().flush();
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
			}
			x.getResponseBody().write(body, 3, body.length - 3);
			x.close();
		});
		server.createContext("/", x -> {
			byte[] body = "Grüße****a:1".getBytes(StandardCharsets.UTF_8);
			// Any path other than /ok gets 404 with the same body, so the empty result for
			// /missing shows that an error response's body is dropped.
			x.sendResponseHeaders(x.getRequestURI().getPath().equals("/ok") ? 200 : 404, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			assertEquals("Grüße****a:1", HttpUtil.fetchContent(base + "/ok", "UTF-8"));
			assertEquals("", HttpUtil.fetchContent(base + "/missing", "UTF-8"));
			assertEquals("Grüße", HttpUtil.fetchContent(base + "/split", "UTF-8"));
		} finally {
			server.stop(0);
		}
		// The server is stopped, so the connection fails and the result is still an empty string.
		assertEquals("", HttpUtil.fetchContent(base + "/ok", "UTF-8"));
		// The connection drops after the first chunk of a body: no part of it is returned.
		try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try (Socket s = cut.accept()) {
					s.getInputStream().read(new byte[4096]);
					// One complete 3-byte chunk without the closing zero-size chunk, then the
					// socket closes.
					s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n3\r\nabc\r\n".getBytes(StandardCharsets.US_ASCII));
				} catch (Exception e) {
				}
			}).start();
			assertEquals("", HttpUtil.fetchContent("http://127.0.0.1:" + cut.getLocalPort() + "/cut", "UTF-8"));
		}
	}
}
