/*
 * Lays out 24 sprites from the atlas regions named "0" to "23" in a grid and draws them in a
 * single batch pass. All of them share one tint picked at random when the object is built. The
 * atlas must hold every one of those region names before construction.
 */
package com.jalnetor.parts.one;

import aurelienribon.accessors.SpriteAccessor;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.World;
import com.jalnetor.helper.Asset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Akuru {

	float background_size = 2.0f;
	Sprite[] letter = new Sprite[24];
	int index = 0;
	PickerStage pickerStage;

	public Akuru(World world, float x, float y, int partNumber, PickerStage pickerStage) {
		this.pickerStage = pickerStage;
		createBackgroundSprites(x, y, partNumber);
	}

	private void createBackgroundSprites(float x, float y, int partNumber) {

		// Runs on every construction; registering the same class again replaces the earlier
		// accessor.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());

		index = getRandomNumber();
		
		// Copies the picked constant, so tinting never changes the shared Color field.
		Color color = new Color(getRandomColor());
		
		// Filling runs from index 23 down, stepping x by 2.125 and wrapping when x passes 13. The
		// x values are 2, 4.125, 6.25, 8.375, 10.5 and 12.625, giving six per row on rows at y
		// 1.5, 3.25, 5.0 and 6.75. Sprite 23 lands bottom-left and sprite 0 lands top-right at
		// (12.625, 6.75).
		float xx = 2, yy = 1.5f;
		for (int i = 23; i >= 0; i--) {
			letter[i] = new TextureAtlas.AtlasSprite(Asset.akuruTextureLatus.findRegion(i+""));
			letter[i].setOrigin(background_size / 2, background_size / 2);
			letter[i].setSize(background_size, background_size * letter[i].getHeight() / letter[i].getWidth());
			letter[i].setPosition(xx, yy);
			letter[i].setRotation(0);
			letter[i].setColor(color);
			xx += 2.125f;

			if (xx > 13) {
				xx = 2;
				yy += 1.75f;
			}

		}

	}

	private Color getRandomColor() {

		List<Color> solution = new ArrayList<Color>();
		solution.add(Color.BLUE);
		solution.add(Color.RED);
		solution.add(Color.ORANGE);
		solution.add(Color.BROWN);
		solution.add(Color.GOLD);
		solution.add(Color.VIOLET);
		solution.add(Color.FOREST);
		solution.add(Color.PURPLE);
		
		// Shuffling and taking the first element picks each of the eight colours with equal
		// chance.
		Collections.shuffle(solution);
		return solution.get(0);
	}

	private int getRandomNumber() {
		// A new generator is seeded from the clock on each call; nextInt(4) returns 0 to 3.
		Random rand = new Random(System.nanoTime());
		return rand.nextInt(4);
	}

	public void rendreBG(SpriteBatch batch) {
		batch.begin();

		for (int i = 0; i < this.letter.length; i++) {
			this.letter[i].draw(batch);
		}

		batch.end();

	}
	
	

}
