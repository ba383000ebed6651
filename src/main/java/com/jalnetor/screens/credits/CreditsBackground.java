/*
 * Wraps the credits texture in a sprite 16.5 world units wide, with height kept to the texture's
 * aspect ratio, and draws it at the world origin. Asset.credits must already be loaded when the
 * constructor runs.
 */
package com.jalnetor.screens.credits;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.jalnetor.helper.Asset;

public class CreditsBackground {
	Sprite backgroundSprite;
	float background_size = 16.5f;
	
	public CreditsBackground(){
		createBackgroundSprites();
	}
	private  void createBackgroundSprites(){
		backgroundSprite =new Sprite(Asset.credits);
		backgroundSprite.setOrigin(background_size/2, background_size/2);
		backgroundSprite.setPosition(5, 5);
		// The sprite still has the texture's pixel size here, so a 1024x512 image becomes 16.5 by
		// 8.25 units.
		backgroundSprite.setSize(background_size, background_size*backgroundSprite.getHeight()/backgroundSprite.getWidth());
		
	}
	public void rendreBG(SpriteBatch spriteBatch) {
		spriteBatch.begin();
		backgroundSprite.setRotation(0);
		// Each frame the sprite is drawn from (0,0) unrotated, whatever position was set at
		// creation.
		backgroundSprite.setPosition(0, 0);
		backgroundSprite.draw(spriteBatch);
		spriteBatch.end();
		
	}
}
