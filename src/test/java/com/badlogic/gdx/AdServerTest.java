/*
 * Runs start-up ad loading against a local HttpServer that the JVM's proxy properties route plain
 * HTTP traffic to. Before each test the rule starts the server, points http.proxyHost and
 * http.proxyPort at its port and tees System.out into log; afterwards it undoes all three. The
 * server records every request URI. It answers paths under /adpics/ with the path text itself and
 * everything else with CONFIG, using the status field for each reply.
 */
package com.badlogic.gdx;

import static org.junit.Assert.*;

import com.badlogic.gdx.e.AdLoader;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

/**
 * The ad config request and the image downloads keep the addresses the code names; the JVM's HTTP
 * proxy setting sends them to a server on this machine, already for the request the game starts.
 */
public class AdServerTest extends GameTestBase {
	/**
	 * The assertions below expect this text to give icon list "new.icon:2#com.acme.game:1", full
	 * version 2, banner and native version 1, and showInGameFullAd "false".
	 */
	static final String CONFIG = "new.icon:2\ncom.acme.game:1****com.acme.game:2****ban.ner:1****nat.ive:1****"
			+ "showInGameFullAd:false\nshowHomeFullAd:true";
	final List<String> requests = new CopyOnWriteArrayList<String>();
	final ByteArrayOutputStream log = new ByteArrayOutputStream();
	/**
	 * volatile because the server thread reads it for each reply while the test thread changes it
	 * to 500.
	 */
	volatile int status = 200;
	HttpServer server;
	PrintStream out = System.out;

	@Rule
	public ExternalResource proxy = new ExternalResource() {
		protected void before() throws Exception {
			// Port 0 lets the system choose a free port; the actual port is read back from
			// getAddress for the proxy property.
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", x -> {
				requests.add(x.getRequestURI().toString());
				// Image replies carry their own request path as bytes, so each cached file's
				// contents name the path it was fetched from, which the cached() checks compare.
				byte[] b = x.getRequestURI().getPath().startsWith("/adpics/") ? x.getRequestURI().getPath().getBytes()
						: CONFIG.getBytes("UTF-8");
				x.sendResponseHeaders(status, b.length);
				x.getResponseBody().write(b);
				x.close();
			});
			server.start();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
			// Each byte goes both to log and to the original stream, so logged failures can be
			// awaited while output still appears.
			System.setOut(new PrintStream(new OutputStream() {
				public void write(int b) { log.write(b); out.write(b); }
			}, true));
		}

		protected void after() {
			System.setOut(out);
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	};

	static void await(BooleanSupplier done) throws InterruptedException {
		// Polls up to 200 times at 50 ms, about 10 seconds, then asserts once more so a timeout
		// fails on the final state.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(done.getAsBoolean());
	}

	String cached(String file) throws Exception {
		return new String(Files.readAllBytes(new File(".acmeappdata", file).toPath()));
	}

	@Test
	public void startUpFetchesTheConfigAndNewerImagesAndLogsAFailure() throws Exception {
		Preferences prefs = game.g();
		// Loading runs apart from the test thread, so the test waits for all four version
		// preferences and for AdLoader.e before asserting.
		await(() -> prefs.getInteger("nat.ive_nver", 0) == 1 && prefs.getInteger("ban.ner_bver", 0) == 1
				&& prefs.getInteger("new.icon_iver", 0) == 2 && prefs.getInteger("com.acme.game_fver", 0) == 2
				&& AdLoader.e != null);
		assertEquals("http://api1.adhost.example/showad4.jsp?plat=&imei=&fx=h&is_buy=false", requests.get(0));
		assertTrue(requests.contains("http://api1.adhost.example/adpics/com_acme_game_full_h.jpg")); // newer
		assertFalse(requests.contains("http://api1.adhost.example/adpics/com_acme_game.png")); // same version, cached
		// Five requests are the config plus four image downloads; the icon whose version is
		// unchanged is not fetched again.
		assertEquals(5, requests.size());
		assertEquals("false", prefs.b("showInGameFullAd", ""));
		assertFalse(AdLoader.isInGameFullAdEnabled());
		assertArrayEquals(new String[] { "new.icon", "com.acme.game" }, AdLoader.b_4);
		assertArrayEquals(new String[] { "com.acme.game" }, AdLoader.c);
		assertArrayEquals(new String[] { "ban.ner" }, AdLoader.d);
		assertArrayEquals(new String[] { "nat.ive" }, AdLoader.e);
		assertEquals("new.icon:2#com.acme.game:1", prefs.b("iconAdListNew", ""));
		assertEquals("/adpics/new_icon.png", cached("new_icon.png"));
		assertEquals("/adpics/com_acme_game_full_h.jpg", cached("com_acme_game_full_h.jpg"));
		assertEquals("/adpics/ban_ner_banner.jpg", cached("ban_ner_banner.jpg"));
		assertEquals("/adpics/nat_ive_native.jpg", cached("nat_ive_native.jpg"));

		// With a 500 reply, AdLoader.d() makes a sixth request, the URL and status are logged, and
		// the icon list keeps its previous contents.
		status = 500;
		AdLoader.d();
		await(() -> log.toString().contains("http://api1.adhost.example/showad4.jsp?plat=&imei=&fx=h&is_buy=false:500"));
		assertArrayEquals(new String[] { "new.icon", "com.acme.game" }, AdLoader.b_4);
		assertEquals(6, requests.size());
	}
}
