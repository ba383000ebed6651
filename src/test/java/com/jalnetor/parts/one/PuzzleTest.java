/*
 * Plays the puzzle part headless. It opens the part from the menu with number 600, picks letters
 * by tapping the grid, and drags slices with rendered frames between the touches. It checks
 * snapping, completion, navigation and the GL programs released on leaving. The last case builds
 * each letter's stage directly and checks that every slice body covers its art.
 */
package com.jalnetor.parts.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.HeadlessGame;
import com.jalnetor.helper.GameGlobleVariable;
import com.jalnetor.screens.MainMenuScreen;
import com.jalnetor.utils.ScreenEnum;
import com.jalnetor.utils.ScreenManager;

import org.junit.Before;
import org.junit.Test;

public class PuzzleTest {

	PuzzleScreen screen;

	@Before
	public void openPuzzle() {
		// loadAssets goes straight to screen 100, so no device call is made and null serves as the
		// device.
		HeadlessGame.start(() -> true, null);
		HeadlessGame.loadAssets();
		ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, 600);
		screen = (PuzzleScreen) HeadlessGame.game.getScreen();
		HeadlessGame.render(1);
	}

	/** Taps the grid cell of letter n: the cells run from letter 23 up, six a row. */
	private PuzzleLetter pick(int n) {
		// For example, n = 5 gives cell 18, which is column 0 and row 3, so the tap lands at (3,
		// 7.75).
		int cell = 23 - n;
		HeadlessGame.tap(3 + cell % 6 * 2.125f, 2.5f + cell / 6 * 1.75f);
		assertEquals(1, GameGlobleVariable.stageThree);
		assertEquals(n, GameGlobleVariable.nowPlawingPuzzleLetter);
		return screen.threeStageLetter.puzzleLetter;
	}

	private void dragSlice(PuzzleLetter letter, int slice, float x, float y) {
		Vector2 start = letter.model[slice].getPosition().cpy();
		HeadlessGame.down(start.x, start.y);
		HeadlessGame.drag(x, y);
		// The release comes 15 rendered frames after the drag, so the screen's per-frame updates
		// act on the dragged slice before it is let go.
		HeadlessGame.render(15);
		HeadlessGame.up(x, y);
	}

	private void place(PuzzleLetter letter, int slice) {
		// The slice is dropped at its origin plus (1, 1), the spot where the snap check expects it
		// to stay.
		dragSlice(letter, slice, letter.origin[slice].x + 1, letter.origin[slice].y + 1);
	}

	@Test
	public void sliceSnapsOnItsOutlineAndGoesBackFromElsewhere() {
		PuzzleLetter letter = pick(5);
		place(letter, 0);
		assertEquals(letter.origin[0].x + 1, letter.model[0].getPosition().x, 0.0001f);
		assertEquals(letter.origin[0].y + 1, letter.model[0].getPosition().y, 0.0001f);
		// A drop one unit further along x is off the outline, so slice 1 goes back to its start in
		// letter.position.
		dragSlice(letter, 1, letter.origin[1].x + 2, letter.origin[1].y + 1);
		assertEquals(letter.position.get(1), letter.model[1].getPosition());
		HeadlessGame.render(1);
		assertFalse(letter.letter_done);
	}

	@Test
	public void finishedLetterSlidesSparklesAndNextWrapsToTheFirst() {
		PuzzleLetter letter = pick(23);
		for (int slice = 0; slice < 4; slice++) {
			place(letter, slice);
		}
		HeadlessGame.render(1);
		assertTrue(letter.letter_done);
		// (0.75, 0.75) is the next control. A tap while the finish still plays leaves letter 23 in
		// place; after 290 frames the next tap wraps to letter 0.
		HeadlessGame.tap(0.75f, 0.75f);
		assertEquals(23, GameGlobleVariable.nowPlawingPuzzleLetter);
		HeadlessGame.render(170);
		// After 170 frames, the origin body of the finished letter has slid to x 7.75 and the
		// sparkle is still running.
		assertEquals(7.75f, letter.modelOrigin.getPosition().x, 0.0001f);
		assertFalse(screen.threeStageLetter.particleEffect.isComplete());
		HeadlessGame.render(120);
		HeadlessGame.tap(0.75f, 0.75f);
		assertEquals(0, GameGlobleVariable.nowPlawingPuzzleLetter);
		assertFalse(screen.threeStageLetter.puzzleLetter.letter_done);
	}

	@Test
	public void closeKnobLeadsFromLetterToGridToMenuOnAWideScreenAndReleasesWhatItLeaves() {
		HeadlessGame.widen();
		// Clearing the recorded calls makes the count below cover only the programs released by
		// the pick.
		clearInvocations(Gdx.gl);
		pick(0);
		// The letter that the pick replaces: its stage's two batches and shape renderer.
		verify(Gdx.gl, times(3)).glDeleteProgram(anyInt());
		HeadlessGame.dragCloseKnob();
		screen = (PuzzleScreen) HeadlessGame.game.getScreen();
		assertEquals(0, GameGlobleVariable.stageThree);
		HeadlessGame.render(1);
		HeadlessGame.dragCloseKnob();
		assertTrue(HeadlessGame.game.getScreen() instanceof MainMenuScreen);
		clearInvocations(Gdx.gl);
		// This frame runs the dispose that showScreen posted, which releases the part's programs.
		HeadlessGame.render(1);
		// The part's batch and the three of each of its two stages.
		verify(Gdx.gl, times(7)).glDeleteProgram(anyInt());
	}

	@Test
	public void everyLetterBuildsItsSlicesOverTheirArt() {
		for (int n = 0; n < 24; n++) {
			GameGlobleVariable.nowPlawingPuzzleLetter = n;
			// Building PuzzleStage directly from the global letter number skips the grid.
			PuzzleLetter letter = new PuzzleStage(screen.camera).puzzleLetter;
			for (int slice = 0; slice < 4; slice++) {
				// Each slice goes to its snap spot, and its sprite is placed at the body position
				// minus the origin, as it is drawn. The centre of the art must then lie inside the
				// slice's first fixture.
				letter.model[slice].setTransform(letter.origin[slice].x + 1, letter.origin[slice].y + 1, 0);
				letter.akuru[slice].setPosition(letter.model[slice].getPosition().x - letter.origin[slice].x,
						letter.model[slice].getPosition().y - letter.origin[slice].y);
				Rectangle art = letter.akuru[slice].getBoundingRectangle();
				Vector2 middle = art.getCenter(new Vector2());
				assertTrue("letter " + n + " slice " + slice, letter.model[slice].getFixtureList().first().testPoint(middle));
			}
		}
	}
}
