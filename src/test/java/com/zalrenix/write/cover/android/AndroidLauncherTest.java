/*
 * Starts the Android launcher under Robolectric and checks two things: that the game is wired to
 * the activity, and that device registration and activation post the device's form to a local
 * licence server, reached as the HTTP proxy, and store its refusal. Each test gets a fresh server
 * and activity. Async tasks run inline on the calling thread. received() waits for the posted
 * form, then drains the main looper so the response handling finishes before the assertions.
 */
package com.zalrenix.write.cover.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.jalnetor.MartianRun;
import com.jalnetor.game.Config;
import com.jalnetor.game.GetInfor;
import com.jalnetor.game.GlobalVariables;
import com.jalnetor.game.interfaces.AndroidNetworkSrate;
import com.jalnetor.utils.SharedPref;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import licence.LicenceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

	LicenceServer server;
	AndroidLauncher activity;

	@Before
	public void startGame() throws Exception {
		// Port 0 lets the system pick a free port, which getPort reads back for the proxy setting.
		server = new LicenceServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		// Running each task with Runnable::run makes AsyncTask background work execute
		// synchronously, so the post happens within the call under test.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		// The test calls read the device id from this ANDROID_ID value, which the DID assertions
		// expect.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
	}

	@After
	public void stopServer() {
		// Stopping the server and clearing the proxy properties keeps the next test from
		// inheriting this test's port.
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void launcherStartsTheGame() {
		// Gdx.app and GlobalVariables.context are static, so they show what the activity set
		// during setup.
		assertSame(activity, Gdx.app);
		assertSame(activity, GlobalVariables.context);
		assertTrue(((AndroidApplication) Gdx.app).getApplicationListener() instanceof MartianRun);
		assertTrue(MartianRun.deviceInfo instanceof GetInfor);
		assertTrue(MartianRun.networkStat instanceof AndroidNetworkSrate);
	}

	@Test
	public void registrationSendsTheDeviceAndStoresTheRefusal() throws Exception {
		shadowOf(AccountManager.get(activity)).addAccount(new Account("kid@example.org", "com.google"));
		// Activation starts at 1, so reading 0 afterwards shows the refusal was written rather
		// than left at a default.
		SharedPref.setActivate(1);
		MartianRun.deviceInfo.getDeviceInfo();
		Map<String, String> form = received();
		assertEquals(Config.URL_CUSTOMER, form.get("url"));
		assertEquals("a1b2c3", form.get("DID"));
		assertEquals("kid@example.org", form.get("EMAIL"));
		assertEquals(Build.BRAND, form.get("BRAND"));
		assertEquals(Build.MODEL, form.get("MODEL"));
		assertEquals(Config.packageID, form.get("PID"));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), form.get("DATE"));
		assertEquals(0, SharedPref.getActivate());
		assertEquals(0, SharedPref.getExpiary());
	}

	@Test
	public void activationSendsTheDeviceAndStoresTheRefusal() throws Exception {
		SharedPref.setActivate(1);
		MartianRun.deviceInfo.deviceActivate();
		Map<String, String> form = received();
		assertEquals(Config.URL_ACTIVATE, form.get("url"));
		assertEquals("a1b2c3", form.get("DID"));
		assertEquals(Config.packageID, form.get("PID"));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), form.get("DATE"));
		assertEquals(0, SharedPref.getActivate());
	}

	@Test
	public void withoutNetworkNothingIsSent() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the game's network check report offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MartianRun.deviceInfo.getDeviceInfo();
		MartianRun.deviceInfo.deviceActivate();
		// The queue is checked without waiting, which relies on the inline task execution set up
		// in startGame.
		assertTrue(server.received.isEmpty());
	}

	private Map<String, String> received() throws InterruptedException {
		// poll gives null after ten seconds if nothing arrived, so a missing post fails the
		// assertions instead of hanging.
		Map<String, String> form = server.received.poll(10, TimeUnit.SECONDS);
		// Idling runs queued main-thread callbacks, such as the post-execute step that stores the
		// server's answer in SharedPref.
		shadowOf(Looper.getMainLooper()).idle();
		return form;
	}
}
