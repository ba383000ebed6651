/*
 * Wraps one background sprite from Asset.trace_background, 16.5 units wide with its height scaled
 * to keep the aspect ratio, and draws it inside its own batch begin/end pair.
 */
package com.jalnetor.parts.two;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.jalnetor.helper.Asset;

public class Background {
	float background_size = 16.5f;
	Sprite backgroundSprite;
	public Background(){
		createBackgroundSprites();
	}
	private void createBackgroundSprites() {
		backgroundSprite = new Sprite(Asset.trace_background);
		backgroundSprite.setOrigin(background_size / 2f, background_size / 2f);
		backgroundSprite.setPosition(5, 5);
		backgroundSprite.setSize(background_size, background_size*backgroundSprite.getHeight() / backgroundSprite.getWidth());
		
	}
	
	public void rendreBG(SpriteBatch batch) {
		batch.begin();
		backgroundSprite.setRotation(0.0f);
		// The position is reset to (0, 0) on every draw, overriding the (5, 5) set at creation.
		backgroundSprite.setPosition(0,0);
		backgroundSprite.draw(batch);
		batch.end();
	}
}
