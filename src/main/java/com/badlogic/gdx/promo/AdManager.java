package com.badlogic.gdx.promo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Point;
import com.badlogic.gdx.q_2;

import java.util.ArrayList;
import com.badlogic.gdx.e.AdType;
import com.badlogic.gdx.e.AdLoader;
import com.badlogic.gdx.e.AdImageLoader;

/** Ad choice and reports: icon ads least shown first, full ads in turn, clicks, statistics. */
public class AdManager {
	/**
	 * Rotation cursor for full ads. It can reach ids.length, so every read takes it modulo the
	 * list length.
	 */
	private static int next;

	/** Icon ads with a cached image: x = index in c_2.b_4, y = times shown; least shown first. */
	public static com.badlogic.gdx.utils.Array<Point> a() {
		com.badlogic.gdx.utils.Array<Point> ret = new com.badlogic.gdx.utils.Array<Point>();
		String[] names = AdLoader.b_4;
		if (names == null)
			return ret;
		ArrayList<Point> list = new ArrayList<Point>();
		for (int i = 0; i < names.length; i++)
			if (AdImageLoader.hasCachedImage(names[i], AdType.iconAd))
				list.add(new Point(i, q_2.b_4.g().b(names[i] + "_showTimes_iconad", 0)));
		// Ascending by show count. List.sort is stable, so icons with equal counts keep their list
		// order.
		list.sort((p, q) -> p.y - q.y);
		for (Point p : list)
			ret.a(p);
		return ret;
	}

	/** The next full ad with a cached image (else the next in the list); "" when there is none. */
	public static String pickAdId(boolean advance) {
		String[] ids = AdLoader.c;
		if (ids == null || ids.length == 0)
			return "";
		for (int i = 0; i < ids.length; i++) {
			// Starts at the cursor and wraps around. For example, with next 2 and 3 ids it checks
			// 2, 0, then 1.
			int k = (next + i) % ids.length;
			if (AdImageLoader.hasCachedImage(ids[k], AdType.fullAd)) {
				if (advance)
					next = k + 1;
				return ids[k];
			}
		}
		// No full image is cached: this returns the cursor entry and leaves the cursor where it
		// is.
		return ids[next % ids.length];
	}

	/** Logs an ad click; the caller then opens the ad. */
	public static void a(String id, AdType type, String tag) {
		Gdx.app.log("AdManager", "click " + type + " " + id + " " + tag);
	}

	public static void logClick(String id, AdType type, String tag) { a(id, type, tag); }

	/** Fire-and-forget GET (HttpUtil logs failures). */
	public static void a(final String url) {
		new Thread(() -> com.badlogic.gdx.u.HttpUtil.fetchContent(url, "UTF-8")).start();
	}
}
