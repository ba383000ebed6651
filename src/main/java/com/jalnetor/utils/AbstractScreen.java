package com.jalnetor.utils;

import com.badlogic.gdx.Screen;

/**
 * Base of every screen that ScreenEnum hands out; ScreenManager calls buildStage before the
 * screen is shown.
 */
public abstract class AbstractScreen implements Screen {

	/**
	 * ScreenManager calls this before setScreen, so it runs before Game calls show and resize.
	 */
	public abstract void buildStage();

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
