/*
 * Builds two 5-unit-wide panel sprites from two separate images and places them side by side at
 * the same height. Both are drawn in one batch pass each frame. Each sprite's height follows its
 * own image's aspect ratio, so the two panels can differ in height.
 */
package com.jalnetor.screens;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.jalnetor.helper.Asset;

public class PartsBackground {
	
	Sprite backgroundSprite;
	Sprite backgroundSprite1;

	float background_size = 5f;

	public PartsBackground() {
		createBackgroundSprites();
	}

	private void createBackgroundSprites() {

		backgroundSprite = new Sprite(Asset.abg);
		backgroundSprite.setOrigin(background_size / 2, background_size / 2);
		// Starting at x = 2 with width 5, the first panel spans x = 2 to 7 in world units.
		backgroundSprite.setPosition(2, 2);
		backgroundSprite.setSize(background_size, background_size
				* backgroundSprite.getHeight() / backgroundSprite.getWidth());

		backgroundSprite1 = new Sprite(Asset.bbg);
		backgroundSprite1.setOrigin(background_size / 2, background_size / 2);
		// Starting at x = 9.5 leaves a 2.5-unit gap after the first panel, which ends at x = 7.
		backgroundSprite1.setPosition(9.5f, 2);
		backgroundSprite1.setSize(background_size, background_size
				* backgroundSprite1.getHeight() / backgroundSprite1.getWidth());

	}

	/**
	 * Both sprites share one begin/end pair, so the second panel is drawn over the first wherever
	 * they overlap.
	 */
	public void rendreBG(SpriteBatch batch) {
		batch.begin();
		backgroundSprite.draw(batch);
		backgroundSprite1.draw(batch);
		batch.end();
	}

}
