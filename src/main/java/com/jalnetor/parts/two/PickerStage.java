/*
 * Shows the letter picker: builds an Akuru grid and its own background on MainStage's world, then
 * draws the background, the grid and the close button each frame.
 */
package com.jalnetor.parts.two;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class PickerStage extends MainStage {
	Akuru akuru;
	Background background;
	
	public PickerStage(OrthographicCamera mainCamera) {
		super(mainCamera);
		camera.update();
		akuru = new Akuru(world, 0,0,3, this);
		background = new Background();
	}
	/**
	 * Takes no delta, so it overloads rather than overrides render(float) and never clears the
	 * screen; callers must use this form.
	 */
	public void render() {
		world.step(1f / 60f, 5, 8);
		batch.setProjectionMatrix(camera.combined);
		world.clearForces();
		background.rendreBG(batch);
		akuru.rendreBG(batch);
	
		super.renderCloseButton();
	}
}
