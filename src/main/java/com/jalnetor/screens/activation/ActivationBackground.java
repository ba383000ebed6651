/*
 * Wraps the activation background image in one sprite 16.5 world units wide. The sprite is drawn
 * at the world origin on every render call, so it covers the activation screen's viewport from its
 * bottom-left corner.
 */
package com.jalnetor.screens.activation;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.jalnetor.helper.Asset;

public class ActivationBackground {
	
	Sprite backgroundSprite;
	float background_size = 16.5f;

	public ActivationBackground() {
		createBackgroundSprites();

	}

	private void createBackgroundSprites() {

		backgroundSprite = new Sprite(Asset.activationbg);
		backgroundSprite.setOrigin(background_size / 2, background_size / 2);
		// This position only holds until the first render, which moves the sprite to (0, 0).
		backgroundSprite.setPosition(5, 5);
		backgroundSprite.setSize(background_size,
				background_size * backgroundSprite.getHeight() / backgroundSprite.getWidth());

	}
	
	public void rendreBG(SpriteBatch batch) {
		batch.begin();
		// Rotation and position are reset every frame, so the sprite is always drawn unrotated at
		// the origin, whatever was set earlier.
		backgroundSprite.setRotation(0);
		backgroundSprite.setPosition(0, 0);
        backgroundSprite.draw(batch);
		batch.end();
	}

}
