/*
 * Sets up one full-width menu background sprite and draws it in its own batch pass. The sprite is
 * 16.5 world units wide, matching the 16.5-unit-wide viewports used by the screens, and its height
 * keeps the image's proportions.
 */
package com.jalnetor.screens;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.jalnetor.helper.Asset;

public class Background {

	Sprite backgroundSprite;

	float background_size = 16.5f;

	public Background() {
		createBackgroundSprites();
	}

	private void createBackgroundSprites() {

		backgroundSprite = new Sprite(Asset.menubg);
		backgroundSprite.setOrigin(background_size / 2, background_size / 2);
		backgroundSprite.setPosition(0, 0);
		// getHeight and getWidth still return the texture's pixel size here, so height = 16.5 ×
		// texH / texW; a 1024×640 image gives 16.5 × 0.625 = 10.3125 units.
		backgroundSprite.setSize(background_size, background_size
				* backgroundSprite.getHeight() / backgroundSprite.getWidth());

	}

	/**
	 * Calls begin and end itself, so the caller must not already be inside a begin/end pair on the
	 * same batch.
	 */
	public void rendreBG(SpriteBatch batch) {
		batch.begin();
		backgroundSprite.draw(batch);
		batch.end();
	}

}
