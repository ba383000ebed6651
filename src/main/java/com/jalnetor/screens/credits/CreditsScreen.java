/*
 * Shows the credits background in the same 16.5 by 10 world view as the menu and sends any touch
 * back to the menu, screen number 500. Like the menu, it sets its input processor in the
 * constructor, so input passes to this screen as soon as it is built.
 */
package com.jalnetor.screens.credits;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jalnetor.utils.AbstractScreen;
import com.jalnetor.utils.ScreenEnum;
import com.jalnetor.utils.ScreenManager;

/**
 * Shows the credits; a tap anywhere goes back to the main menu.
 */
public class CreditsScreen extends AbstractScreen {

	SpriteBatch batch;
	OrthographicCamera camera;
	Viewport viewport;
	CreditsBackground background;

	public CreditsScreen() {
		create();
	}

	public void create() {
		camera = new OrthographicCamera();
		viewport = new FitViewport(16.5f, 10f, camera);
		viewport.apply();
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();

		background = new CreditsBackground();
		batch = new SpriteBatch();

		Gdx.input.setInputProcessor(new InputAdapter() {

			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// No coordinates are checked, so a touch anywhere, even in a letterbox bar, leaves
				// the credits.
				ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, 500);
				return false;
			}
		});
	}

	@Override
	public void render(float delta) {
		camera.update();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		// The background draws through the batch whose projection was set just above, so
		// setProjectionMatrix has to come first.
		background.rendreBG(batch);
	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height);
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

	@Override
	public void buildStage() {
	}

	@Override
	public void show() {
	}
}
