/*
 * Draws the next button sprite at (0.2, 0.2), 1.5 units wide. It is fully opaque only when both
 * flags are true and drawn at 35% alpha otherwise, so it is always visible.
 */
package com.jalnetor.parts;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.jalnetor.helper.Asset;

public class NextButton {

	Sprite next;
	float close_size = 1.5f;
	public NextButton() {
		createBackgroundSprites();
	}

	

	private void createBackgroundSprites() {
			next = new Sprite(Asset.next);
			next.setSize(close_size, close_size * next.getHeight()/ next.getWidth());
			next.setPosition(0.2f, 0.2f);
			next.setOrigin(close_size / 2, close_size / 2);
		
		
	}

	/**
	 * Opens and closes the batch itself, so it must not be called while the batch is already
	 * drawing.
	 */
	public void rendre(SpriteBatch batch,boolean letterdone,boolean particalComplete) {
		batch.begin();
		if(letterdone && particalComplete){
			next.draw(batch);
		}else{
			next.draw(batch, 0.35f);
		}
		batch.end();
	}
}
