package com.jalnetor.utils;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

/**
 * Switches the game between the screens of ScreenEnum.
 */
public class ScreenManager {

	/**
	 * Created on the first getInstance call and kept for the life of the class.
	 */
	private static ScreenManager instance;

	private Game game;

	private ScreenManager() {
	}

	public static ScreenManager getInstance() {
		if (instance == null) {
			instance = new ScreenManager();
		}
		return instance;
	}

	/**
	 * Must run before showScreen; until then game is null and showScreen throws.
	 */
	public void initialize(Game game) {
		this.game = game;
	}

	/**
	 * Shows the screen that the enum gives for this number and disposes the one it replaces on the
	 * next frame, after the input events that are still queued for it; a number the enum does not
	 * list leaves the shown screen as it is.
	 */
	public void showScreen(ScreenEnum screenEnum, int number) {
		Screen currentScreen = game.getScreen();
		AbstractScreen newScreen = screenEnum.getScreen(number);
		if (newScreen == null) {
			return;
		}
		// Built before setScreen, so the stage already exists when Game calls show and resize.
		newScreen.buildStage();
		game.setScreen(newScreen);
		if (currentScreen != null) {
			// This call is often made from the old screen's own input handler, which is still
			// running, so disposal waits for the next frame.
			Gdx.app.postRunnable(currentScreen::dispose);
		}
	}
}
