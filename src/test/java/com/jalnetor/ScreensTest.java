/*
 * Runs the game headless to check several things: which loader start-up picks from the stored
 * licence, how the licence window is judged, which device call the activation button makes, and
 * how the menu routes taps. Before each case the preferences are cleared and a new game is built,
 * with a network that always reports a connection and a phone that counts its calls.
 */
package com.jalnetor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.jalnetor.helper.Asset;
import com.jalnetor.helper.GameGlobleVariable;
import com.jalnetor.parts.one.PuzzleScreen;
import com.jalnetor.parts.two.TraceScreen;
import com.jalnetor.screens.MainMenuScreen;
import com.jalnetor.screens.activation.ActivationScreen;
import com.jalnetor.screens.activation.LoadingScreenActivation;
import com.jalnetor.screens.credits.CreditsScreen;
import com.jalnetor.screens.loading.LoadingScreen;
import com.jalnetor.utils.ScreenEnum;
import com.jalnetor.utils.ScreenManager;
import com.jalnetor.utils.SharedPref;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;

public class ScreensTest {

	/**
	 * Counts the two device calls and answers false to both, so a case can tell which call a tap
	 * made without any screen change that a success might bring.
	 */
	static class Phone implements DeviceInfo {
		int details, activations;

		public boolean getDeviceInfo() {
			details++;
			return false;
		}

		public boolean deviceActivate() {
			activations++;
			return false;
		}

		public String getGnmail() {
			return "kid@example.org";
		}

		public String getDeviceID() {
			return "a1b2c3";
		}
	}

	Phone phone = new Phone();

	@Before
	public void start() {
		// start clears the four preference files, so no licence or stored email carries over from
		// an earlier case.
		HeadlessGame.start(() -> true, phone);
	}

	/** The UTC date that lies the given number of days from today. */
	private static String day(int days) {
		// The format and the calendar both use UTC, so day(0) is today's UTC date in any local
		// time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return format.format(calendar.getTime());
	}

	private static void storeLicence(int activate, String activated, String expiry) {
		SharedPref.setActivate(activate);
		SharedPref.setActivatedDate(activated);
		SharedPref.setExpiary(expiry);
	}

	@Test
	public void newDeviceStartsOnTheActivationLoader() {
		HeadlessGame.game.create();
		assertTrue(HeadlessGame.game.getScreen() instanceof LoadingScreenActivation);
	}

	@Test
	public void activatedDeviceInsideItsWindowStartsOnTheGameLoader() {
		storeLicence(1, day(-1), day(1));
		HeadlessGame.game.create();
		assertTrue(HeadlessGame.game.getScreen() instanceof LoadingScreen);
	}

	@Test
	public void windowPastResetsActivation() {
		// An expiry one day back fails the check at start-up, so create opens the activation
		// loader and resets the stored activation flag to 0.
		storeLicence(1, day(-5), day(-1));
		HeadlessGame.game.create();
		assertTrue(HeadlessGame.game.getScreen() instanceof LoadingScreenActivation);
		assertEquals(0, SharedPref.getActivate());
	}

	@Test
	public void windowRunsFromMidnightOfActivationToSevenPmOfExpiry() throws Exception {
		// An activation today with expiry tomorrow is inside the window. An activation tomorrow
		// has not started yet. An expiry today holds only before 19:00 UTC. An expiry yesterday,
		// or an empty expiry, is outside.
		storeLicence(1, day(0), day(1));
		assertEquals(1, SharedPref.getExpiary());
		storeLicence(1, day(1), day(2));
		assertEquals(0, SharedPref.getExpiary());
		storeLicence(1, day(-1), day(0));
		int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		assertEquals(hour < 19 ? 1 : 0, SharedPref.getExpiary());
		storeLicence(1, day(-2), day(-1));
		assertEquals(0, SharedPref.getExpiary());
		storeLicence(1, day(-1), "");
		assertEquals(0, SharedPref.getExpiary());
	}

	@Test
	public void unlistedNumberKeepsTheShownScreen() {
		HeadlessGame.game.create();
		Screen shown = HeadlessGame.game.getScreen();
		// 400 is not listed, so showScreen returns early; the same object stays shown and no
		// dispose is posted.
		ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, 400);
		assertSame(shown, HeadlessGame.game.getScreen());
	}

	private void openActivationScreen() {
		HeadlessGame.game.create();
		// renderUntil renders frame by frame, for at most 60 seconds, until the loader has
		// switched to the screen asked for.
		HeadlessGame.renderUntil(ActivationScreen.class);
	}

	@Test
	public void activationLoaderOpensTheActivationScreen() {
		openActivationScreen();
		assertTrue(HeadlessGame.game.getScreen() instanceof ActivationScreen);
		assertNotNull(Asset.font_score_update);
		HeadlessGame.render(1);
	}

	@Test
	public void activationButtonAsksForDetailsUntilTheEmailIsStored() {
		openActivationScreen();
		// Opening the activation screen already asks for the details once, so the tap shows as the
		// count rising from 1 to 2.
		assertEquals(1, phone.details);
		HeadlessGame.tap(8.5f, 5);
		assertEquals(2, phone.details);
		assertEquals(0, phone.activations);
	}

	@Test
	public void activationButtonAsksForActivationOnceTheEmailIsStored() {
		// With the email marked as stored before start-up, the button asks for activation instead
		// of the details.
		SharedPref.setShareGmail();
		openActivationScreen();
		HeadlessGame.tap(8.5f, 5);
		assertEquals(0, phone.details);
		assertEquals(1, phone.activations);
		assertTrue(HeadlessGame.game.getScreen() instanceof ActivationScreen);
	}

	@Test
	public void activationButtonOpensTheGameLoaderWhenActive() {
		SharedPref.setShareGmail();
		openActivationScreen();
		// The flag is set after the screen opens, so the button must read it when tapped; it then
		// goes to the game loader without calling deviceActivate.
		SharedPref.setActivate(1);
		HeadlessGame.tap(8.5f, 5);
		assertTrue(HeadlessGame.game.getScreen() instanceof LoadingScreen);
		assertEquals(0, phone.activations);
	}

	@Test
	public void tapBesideTheActivationButtonDoesNothing() {
		SharedPref.setShareGmail();
		SharedPref.setActivate(1);
		openActivationScreen();
		// (7.4, 5) lies left of the button and (8.5, 6.1) above it. After widen, the same world
		// point lands 205 pixels further right, which checks that the hit test works in world
		// units.
		HeadlessGame.tap(7.4f, 5);
		HeadlessGame.tap(8.5f, 6.1f);
		HeadlessGame.widen();
		HeadlessGame.tap(7.4f, 5);
		assertTrue(HeadlessGame.game.getScreen() instanceof ActivationScreen);
		assertEquals(0, phone.details + phone.activations);
	}

	@Test
	public void gameLoaderFillsTheAssetsAndOpensTheMenu() {
		HeadlessGame.loadAssets();
		assertTrue(HeadlessGame.game.getScreen() instanceof MainMenuScreen);
		assertNotNull(Asset.menubg);
		assertNotNull(Asset.close[2]);
		assertNotNull(Asset.traceletter[23]);
		assertNotNull(Asset.puzzleletter[23]);
		assertNotNull(Asset.letter_sound[23]);
		assertNotNull(Asset.particleEffectTrace.getParticleEffect(0));
		// The last entry of a letter's list, 28 here, is the fixture count that TraceTest checks
		// for each letter.
		assertArrayEquals(new Integer[] { 6, 12, 21, 28 }, GameGlobleVariable.list.get(23));
		HeadlessGame.render(1);
	}

	@Test
	public void menuOpensBothPartsAndTheCredits() {
		HeadlessGame.loadAssets();
		// (4.5, 4.5) falls in the left panel box, 2 to 7 on both axes, and (12, 4.5) falls in the
		// right one, 9.5 to 14.5. Screen 500 between them brings the menu back with its own input
		// processor.
		HeadlessGame.tap(4.5f, 4.5f);
		assertTrue(HeadlessGame.game.getScreen() instanceof PuzzleScreen);
		ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, 500);
		HeadlessGame.tap(12, 4.5f);
		assertTrue(HeadlessGame.game.getScreen() instanceof TraceScreen);
		ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, 500);
		// (8.25, 8) lies between the panels and below the credits corner, so the menu stays.
		HeadlessGame.tap(8.25f, 8);
		assertTrue(HeadlessGame.game.getScreen() instanceof MainMenuScreen);
		HeadlessGame.widen();
		// On the widened screen this becomes pixel (205 + 945, 600 - 555) = (1150, 45), which
		// unprojects back to (15.75, 9.25) inside the credits corner.
		HeadlessGame.tap(15.75f, 9.25f);
		assertTrue(HeadlessGame.game.getScreen() instanceof CreditsScreen);
		// One frame runs the dispose that was posted for the menu before the credits are tapped.
		HeadlessGame.render(1);
		HeadlessGame.tap(8, 5);
		assertTrue(HeadlessGame.game.getScreen() instanceof MainMenuScreen);
	}
}
