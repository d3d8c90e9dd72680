/*
 * Checks, under Robolectric's simulated Android runtime, what AppInfo reads from the app's
 * manifest meta-data and telephony service, and that a_2.setActivity keeps the activity it is
 * given. The first test changes the shadow telephony manager and the package's application info in
 * place, so each assertion depends on the state the lines before it left.
 */
package com.badlogic.gdx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import com.badlogic.gdx.b.a_2;
import com.badlogic.gdx.u.AppInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {
	@Test
	public void readsManifestAndDevice() {
		Application app = RuntimeEnvironment.getApplication();
		// The tag joins the package name, "1" and the channel name with underscores; with
		// Robolectric's default manifest the channel reads "default".
		assertEquals("com.badlogic.gdx_1_default", AppInfo.getVersionTag(app));
		assertEquals("default", AppInfo.getChannelName(app));

		// Granted: the telephony device id; denied: getDeviceId throws and the placeholder stays.
		ShadowTelephonyManager tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		tm.setDeviceId("356938035643809");
		tm.setReadPhoneStatePermission(true);
		assertEquals("356938035643809", AppInfo.getDeviceId2(app));
		tm.setReadPhoneStatePermission(false);
		assertEquals("---------------", AppInfo.getDeviceId2(app));

		// Without the channel key, or without meta-data at all, the channel is "no".
		ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
		info.metaData = new Bundle();
		assertEquals("no", AppInfo.getChannelName(app));
		info.metaData = null;
		// With meta-data null the tag still forms and ends in "no", the same channel
		// getChannelName gave for an empty bundle.
		assertEquals("com.badlogic.gdx_1_no", AppInfo.getVersionTag(app));
	}

	@Test
	public void keepsTheActivity() {
		Activity a = Robolectric.buildActivity(Activity.class).get();
		a_2.setActivity(a);
		assertSame(a, a_2.activity);
	}
}
