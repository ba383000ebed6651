/*
 * Runs a letter-puzzle screen on the Box2D world it inherits from ThreeStageMainStage. Each render
 * steps physics, then draws the background, the next button, a particle effect trailing the
 * letter's origin body, the letter itself and finally the close button. The shared flag
 * GameGlobleVariable.particlePlay drives the finish sequence: at 1 the origin body is pushed
 * right, and once it passes x = 7.75 it is pinned there and the letter recolors. The query
 * callback records which of the first four slice bodies lies under testPoint, and checkPosition
 * then snaps or returns that slice, so the callback must have run first.
 */
package com.jalnetor.parts.one;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.jalnetor.helper.Asset;
import com.jalnetor.helper.GameGlobleVariable;
import com.jalnetor.parts.NextButton;

import java.util.Stack;

public class PuzzleStage extends ThreeStageMainStage {
	PuzzleLetter puzzleLetter;
	
	Background background;
	NextButton nextButton;
	ParticleEffect particleEffect = new ParticleEffect();
	
	int puzzleSliceNumber;
	/**
	 * Set by the query callback when a slice is hit and cleared by resetVaiables.
	 */
	boolean puzzleSliceTouch = false;
	public PuzzleStage(OrthographicCamera mainCamera) {
		super(mainCamera);
		puzzleLetter = new PuzzleLetter(world, this);
		background = new Background();
		
		// Resetting the shared flag here makes the finish sequence in render wait until something
		// sets it to 1; the same value 0 then selects which effect Asset hands back.
		GameGlobleVariable.particlePlay = 0;
		particleEffect = Asset.particleEffect.getParticleEffect(GameGlobleVariable.particlePlay);
		
		nextButton = new NextButton();
	}
	
	public void act(float delta) {
		// Only the letter's manager advances here; physics is stepped in render, so both have to
		// be called every frame.
		puzzleLetter.myManager.update(delta);
	}
	
	public enum TweenPlay{PLAYING, STOPPED};
	public TweenPlay tweenPlay = TweenPlay.STOPPED;
	
	
	public void resetVaiables() {
		GameGlobleVariable.particlePlay = 0;
		puzzleSliceTouch = false;
	
	}
	
	/**
	 * Each body is moved to (-10, -20) just before it is destroyed; Box2D rejects destroying
	 * bodies while the world is stepping or inside a query callback, so call this outside render's
	 * step and outside callback.
	 */
	public void destroyBody(){
		puzzleLetter.modelOrigin.setTransform(-10f, -20f, 0);
		world.destroyBody(puzzleLetter.modelOrigin);
		for (int i = 0; i < puzzleLetter.model.length; i++) {
			puzzleLetter.model[i].setTransform(-10f, -20f, 0);
			world.destroyBody(puzzleLetter.model[i]);
		}
	}
	public void render(float delta) {
		// The test is strict, so clamping x to exactly 7.75 and zeroing the velocity lets this
		// branch fire once per crossing instead of every frame.
		if (puzzleLetter.modelOrigin.getPosition().x > 7.75f ) {
			puzzleLetter.modelOrigin.setLinearVelocity(0, 0);
			puzzleLetter.modelOrigin.setTransform(7.75f, puzzleLetter.modelOrigin.getPosition().y, 0);
			particleEffect.start();
			puzzleLetter.changeLetterColler();
		}
		// State 1 means start: the body moves right at 1 unit per second, and moving the flag to 2
		// keeps the push and the effect start from repeating.
		if(GameGlobleVariable.particlePlay == 1){
			puzzleLetter.modelOrigin.setLinearVelocity(1f, 0f);
			particleEffect.start();
			GameGlobleVariable.particlePlay = 2;
		}
		
		// Fixed 1/60 s step with 5 velocity and 8 position iterations, independent of delta.
		world.step(1f / 60f, 5, 8);
		batch.setProjectionMatrix(camera.combined);
		world.clearForces();
		GL20 gl = Gdx.graphics.getGL20();
		gl.glClearColor(0, 0, 0, 0);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		background.rendreBG(batch);
		nextButton.rendre(batch, puzzleLetter.letter_done, particleEffect.isComplete());

		// draw the particle effect
		batch.begin();
		// The effect follows the origin body one unit to its right at a fixed height of 5.
		particleEffect.setPosition(puzzleLetter.modelOrigin.getPosition().x + 1, 5);
		particleEffect.draw(batch, delta);
		batch.end();
	
		puzzleLetter.rendreBG(batch, delta);
		
		// Drawn last so the close button and its dimming overlay sit above everything else.
		super.renderCloseButton();
	}
	protected QueryCallback callback = new QueryCallback() {
		@Override
		public boolean reportFixture(Fixture fixture) {
			// Only slices 0 to 3 are tested; if several contain the point, the highest index wins
			// because later matches overwrite earlier ones.
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < puzzleLetter.model[i].getFixtureList().size; j++) {
					Fixture akuru = puzzleLetter.model[i].getFixtureList().get(j);
					if (akuru.testPoint(testPoint.x, testPoint.y)) {
						puzzleSliceNumber = i;
						hitBody = puzzleLetter.model[i];
						puzzleSliceTouch = true;
					}
				}
			}
			// Returning false stops the Box2D query, so it ends at the first reported fixture that
			// contains the point.
			return !fixture.testPoint(testPoint.x, testPoint.y);
		}
	};

	protected Stack st_to_remove = new Stack();
	public void checkPosition() {	
		// Snaps only when the body lies strictly between 0.5 and 1.5 units right of and above its
		// origin; e.g. origin (3, 2) and body (4.2, 3.1) snaps to (4, 3), while body (4.6, 3.1)
		// fails the x test and goes back to position.get(slice).
		if (hitBody.getPosition().x - puzzleLetter.origin[puzzleSliceNumber].x > 0.5f
				&& hitBody.getPosition().x - puzzleLetter.origin[puzzleSliceNumber].x < 1.5f
				&& hitBody.getPosition().y - puzzleLetter.origin[puzzleSliceNumber].y > 0.5f
				&& hitBody.getPosition().y - puzzleLetter.origin[puzzleSliceNumber].y < 1.5f) {
			hitBody.setTransform(puzzleLetter.origin[puzzleSliceNumber].x + 1, puzzleLetter.origin[puzzleSliceNumber].y + 1, 0);
			puzzleLetter.particalJoints.setPosition(puzzleLetter.model[GameGlobleVariable.blinkingPart].getPosition().x,puzzleLetter.model[GameGlobleVariable.blinkingPart].getPosition().y);
			puzzleLetter.particalJoints.start();
		}else{
			hitBody.setTransform(puzzleLetter.position.get(puzzleSliceNumber), 0f);		
		}
	}

}
