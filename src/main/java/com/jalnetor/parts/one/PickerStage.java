/*
 * Extends ThreeStageMainStage to show the part menu background, the grid of letter sprites and the
 * close button, using the world, batch and camera fields it inherits. Each frame steps the physics
 * world and then draws the three layers in order.
 */
package com.jalnetor.parts.one;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class PickerStage extends ThreeStageMainStage {

	Background background;
	Akuru akuru;

	public PickerStage(OrthographicCamera camera) {
		super(camera);
		this.camera.update();
		
		// Needs the world set up by the superclass constructor, so it has to run after super.
		akuru = new Akuru(world, 0, 0, 3,this);
		background = new Background();
	}

	public void render() {
		// Uses a fixed 1/60 s step with 5 velocity and 8 position iterations, whatever the real
		// frame time is.
		world.step(1 / 60f, 5, 8);
		batch.setProjectionMatrix(camera.combined);
		world.clearForces();
		// The background is drawn first so the letters and then the close button appear on top of
		// it.
		background.rendrePartMenuOne(batch);
		akuru.rendreBG(batch);
		super.renderCloseButton();
	}
}
