/*
 * Draws the restart sprite at (14.8, 0.2), 1.5 units wide, only when the passed count equals
 * exactly 23. For any other value nothing is drawn, though the batch is still opened and closed.
 */
package com.jalnetor.parts;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.jalnetor.helper.Asset;

public class Restart {

	Sprite next;
	float close_size = 1.5f;
	public Restart() {
		createBackgroundSprites();
	}

	private void createBackgroundSprites() {
		next = new Sprite(Asset.restart);
		next.setSize(close_size, close_size * next.getHeight()/ next.getWidth());
		next.setPosition(14.8f, 0.2f);
		next.setOrigin(close_size / 2, close_size / 2);
	}
	

	public void rendre(SpriteBatch batch,int letterdone) {
		batch.begin();
		if(letterdone == 23){
			next.draw(batch);
		}
		batch.end();
	}
}
