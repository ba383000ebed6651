/*
 * Plays the trace part headless. It opens the part with number 700, picks letters from the grid
 * and traces parts by touching the middles of their fixtures. It checks the order rule, where the
 * finishing sparkle sits, navigation, and the GL programs released on leaving. The last case
 * checks that every letter's body, lists, art regions and sprites agree.
 */
package com.jalnetor.parts.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.jalnetor.HeadlessGame;
import com.jalnetor.helper.Asset;
import com.jalnetor.helper.GameGlobleVariable;
import com.jalnetor.screens.MainMenuScreen;
import com.jalnetor.utils.ScreenEnum;
import com.jalnetor.utils.ScreenManager;

import org.junit.Before;
import org.junit.Test;

public class TraceTest {

	TraceScreen screen;

	@Before
	public void openTrace() {
		HeadlessGame.start(() -> true, null);
		HeadlessGame.loadAssets();
		ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, 700);
		screen = (TraceScreen) HeadlessGame.game.getScreen();
		HeadlessGame.render(1);
	}

	/** Taps the grid cell of letter n: the cells run from letter 23 up, six a row. */
	private TraceLetter pick(int n) {
		int cell = 23 - n;
		// This grid sits 0.25 to the right of the puzzle grid. For example, n = 0 gives cell 23,
		// which is column 5 and row 3, so the tap lands at (13.875, 7.75).
		HeadlessGame.tap(3.25f + cell % 6 * 2.125f, 2.5f + cell / 6 * 1.75f);
		assertEquals(1, GameGlobleVariable.stageThree);
		assertEquals(n, GameGlobleVariable.nowPlawingPuzzleLetter);
		return screen.traceStage.traceLetter;
	}

	/** The middle of a part, in world units. */
	private static Vector2 middle(TraceLetter letter, int part) {
		// Averages the polygon's local vertices and maps the result through the body. For a convex
		// polygon that point lies inside, so a touch there hits the part. For example, the corners
		// (0, 0), (2, 0), (2, 2) and (0, 2) give (1, 1).
		Fixture fixture = letter.model.getFixtureList().get(part);
		PolygonShape shape = (PolygonShape) fixture.getShape();
		Vector2 sum = new Vector2(), vertex = new Vector2();
		for (int i = 0; i < shape.getVertexCount(); i++) {
			shape.getVertex(i, vertex);
			sum.add(vertex);
		}
		// getWorldPoint on a libGDX Box2D body returns a vector that the body reuses, so the
		// result is copied before the next call.
		return letter.model.getWorldPoint(sum.scl(1f / shape.getVertexCount())).cpy();
	}

	@Test
	public void partsLightOnlyInOrderAndTheLastFinishesTheLetter() {
		TraceLetter letter = pick(23);
		Vector2 second = middle(letter, 1);
		// A tap on part 1 before part 0 must not light it, because parts light only in order.
		HeadlessGame.tap(second.x, second.y);
		assertFalse(GameGlobleVariable.letterPartVisible[1]);
		Vector2 first = middle(letter, 0);
		HeadlessGame.down(first.x, first.y);
		assertTrue(GameGlobleVariable.letterPartVisible[0]);
		for (int part = 1; part < letter.totalParts; part++) {
			assertFalse(GameGlobleVariable.traceLetterDone);
			Vector2 next = middle(letter, part);
			// One drag carries the trace from part to part, and the done flag stays false until
			// the last part lights.
			HeadlessGame.drag(next.x, next.y);
			assertTrue(GameGlobleVariable.letterPartVisible[part]);
		}
		assertTrue(GameGlobleVariable.traceLetterDone);
		for (ParticleEmitter emitter : screen.traceStage.particleEffect.getEmitters()) {
			// Every emitter of the finishing sparkle sits at (8, 5), close to the middle of the
			// 16.5 by 10 view.
			assertEquals(8, emitter.getX(), 0);
			assertEquals(5, emitter.getY(), 0);
		}
		HeadlessGame.tap(0.75f, 0.75f);
		assertEquals(23, GameGlobleVariable.nowPlawingPuzzleLetter);
		HeadlessGame.render(120);
		HeadlessGame.tap(0.75f, 0.75f);
		assertEquals(0, GameGlobleVariable.nowPlawingPuzzleLetter);
		assertFalse(GameGlobleVariable.traceLetterDone);
	}

	@Test
	public void closeKnobLeadsFromLetterToGridToMenuOnAWideScreenAndReleasesWhatItLeaves() {
		HeadlessGame.widen();
		clearInvocations(Gdx.gl);
		pick(0);
		// The letter that the pick replaces: its stage's two batches and shape renderer.
		verify(Gdx.gl, times(3)).glDeleteProgram(anyInt());
		HeadlessGame.dragCloseKnob();
		screen = (TraceScreen) HeadlessGame.game.getScreen();
		assertEquals(0, GameGlobleVariable.stageThree);
		HeadlessGame.render(1);
		HeadlessGame.dragCloseKnob();
		assertTrue(HeadlessGame.game.getScreen() instanceof MainMenuScreen);
		clearInvocations(Gdx.gl);
		HeadlessGame.render(1);
		// The part's batch and the three of each of its two stages.
		verify(Gdx.gl, times(7)).glDeleteProgram(anyInt());
	}

	@Test
	public void everyLetterBuildsItsPartsOverTheirArt() {
		for (int n = 0; n < 24; n++) {
			GameGlobleVariable.nowPlawingPuzzleLetter = n;
			TraceLetter letter = new TraceStage(screen.camera).traceLetter;
			Integer[] parts = GameGlobleVariable.list.get(n);
			// The last list entry equals the letter's fixture count, and akurudot has one region
			// for each list entry. For example, letter 23's list {6, 12, 21, 28} means 28 fixtures
			// and 4 regions.
			assertEquals(parts[parts.length - 1].intValue(), letter.model.getFixtureList().size);
			assertEquals(letter.totalParts, Asset.traceletter[n].getRegions().size);
			assertEquals(parts.length, Asset.akurudot[n].getRegions().size);
			for (int part = 0; part < letter.totalParts; part++) {
				// Each part sprite is placed at the body position. Its centre must fall inside the
				// fixture of the same index, which ties the order of the art to the order of the
				// fixtures.
				letter.akuru[part].setPosition(letter.model.getPosition().x, letter.model.getPosition().y);
				Rectangle art = letter.akuru[part].getBoundingRectangle();
				Vector2 centre = art.getCenter(new Vector2());
				assertTrue("letter " + n + " part " + part, letter.model.getFixtureList().get(part).testPoint(centre));
			}
		}
	}
}
