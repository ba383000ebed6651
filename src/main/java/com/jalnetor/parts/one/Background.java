/*
 * Holds two sprites, each 16.5 units wide with height kept in proportion to its texture, and draws
 * one or the other at the origin. Each render method opens and closes the batch itself.
 */
package com.jalnetor.parts.one;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.jalnetor.helper.Asset;

public class Background {

	Sprite backgroundSprite;
	Sprite backgroundSpritePartMenu;
	float background_size = 16.5f;
	public Background() {
		createBackgroundSprites();
	}

	

	private void createBackgroundSprites() {
			backgroundSprite = new Sprite(Asset.puzzle_background);
			backgroundSprite.setOrigin(background_size/2, background_size/2);
			// The (5, 5) position never reaches the screen, because every render moves the sprite
			// to (0, 0) first.
			backgroundSprite.setPosition(5, 5);
   			backgroundSprite.setSize(background_size, background_size*backgroundSprite.getHeight()/backgroundSprite.getWidth());
   			
   			backgroundSpritePartMenu = new Sprite(Asset.bgpartmenuone);
   			backgroundSpritePartMenu.setOrigin(background_size/2, background_size/2);
   			backgroundSpritePartMenu.setPosition(5, 5);
   			backgroundSpritePartMenu.setSize(background_size, background_size*backgroundSpritePartMenu.getHeight()/backgroundSpritePartMenu.getWidth());
		
		
	}

	public void rendrePartMenuOne(SpriteBatch batch){
		batch.begin();
		// Resetting rotation and position before each draw means any earlier change to the sprite
		// does not carry into this frame.
		backgroundSpritePartMenu.setRotation(0);
		backgroundSpritePartMenu.setPosition(0, 0);
		backgroundSpritePartMenu.draw(batch);
		batch.end();
	}
	public void rendreBG(SpriteBatch batch) {
		batch.begin();
		backgroundSprite.setRotation(0);
		backgroundSprite.setPosition(0, 0);
		backgroundSprite.draw(batch);
		batch.end();
	}
}
