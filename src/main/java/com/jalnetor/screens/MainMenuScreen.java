/*
 * Draws the menu in a world 16.5 by 10 units and turns taps into screen changes through
 * ScreenManager. The constructor builds everything at once, including the input processor, so
 * creating this screen takes over touch input before it is shown. Each frame clears to black, then
 * draws the plain background with the panels over it.
 */
package com.jalnetor.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jalnetor.utils.AbstractScreen;
import com.jalnetor.utils.ScreenEnum;
import com.jalnetor.utils.ScreenManager;

/**
 * Main menu: the left panel opens the puzzle part, the right panel the trace part and the
 * top-right corner the credits.
 */
public class MainMenuScreen extends AbstractScreen {

	SpriteBatch batch;
	OrthographicCamera camera;
	Viewport viewport;

	Background background;
	PartsBackground partsBackground;

	Vector3 touchPoint = new Vector3();

	public MainMenuScreen() {
		create();
	}

	public void create() {
		camera = new OrthographicCamera();
		// FitViewport keeps the 16.5:10 ratio and adds bars on the longer axis. For example, a
		// 1400 by 600 window gives 60 pixels a unit and a 205-pixel bar on each side. Because
		// touchDown unprojects through this viewport, the hit boxes stay in world units whatever
		// the bars.
		viewport = new FitViewport(16.5f, 10f, camera);
		viewport.apply();
		// Centring the camera on half the viewport puts world (0, 0) at the bottom-left corner,
		// which the hit boxes below rely on.
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();

		background = new Background();
		partsBackground = new PartsBackground();
		batch = new SpriteBatch();

		Gdx.input.setInputProcessor(new InputAdapter() {

			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				viewport.unproject(touchPoint.set(screenX, screenY, 0));

				// The panels are the 5x5 squares that PartsBackground draws from y 2.
				if (touchPoint.y > 2 && touchPoint.y < 7 && touchPoint.x > 2 && touchPoint.x < 7) {
					ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, 600);
				} else if (touchPoint.y > 2 && touchPoint.y < 7 && touchPoint.x > 9.5f && touchPoint.x < 14.5f) {
					ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, 700);
				} else if (touchPoint.x > 15f && touchPoint.y > 8.5f) {
					// The credits box has no upper bound: any point with x over 15 and y over 8.5
					// counts, up to the edge of the view.
					ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, 300);
				}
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
		background.rendreBG(batch);
		partsBackground.rendreBG(batch);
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
