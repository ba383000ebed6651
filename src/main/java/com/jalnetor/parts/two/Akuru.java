/*
 * Builds a grid of 24 letter sprites from the shared akuru atlas, all tinted with one randomly
 * chosen color, and draws them in a single batch pass. All layout happens once in the constructor;
 * rendreBG only draws.
 */
package com.jalnetor.parts.two;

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
	float background_size = 2f;
	Sprite [] letter;
	int index = 0;
	PickerStage pickerStage;
	public Akuru(World world, float x, float y, int number, PickerStage pickerStage) { 
		letter = new Sprite[24];
		this.pickerStage = pickerStage;
		createBackgroundSprites(x,y,number);
	}
	private void createBackgroundSprites(float x, float y, int number) {
		// Registers the sprite accessor with the tween engine for every Sprite, not just these.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		index = getRandomNumber();
		Color color = new Color(getRandomColor());
		float xx = 2.25f;
		float yy = 1.5f;
		// Regions are placed from 23 down to 0, starting at (2.25, 1.5) and stepping 2.125 in x;
		// after 12.875 the next x would be 15.0, which wraps, so rows hold six sprites at y 1.5,
		// 3.25, 5.0 and 6.75.
		for(int i=23;i>=0;i--){
			letter[i] = new TextureAtlas.AtlasSprite(Asset.akuruTextureLatus.findRegion(""+i));
			letter[i].setOrigin(background_size/2f, background_size/2f);
			// Width is fixed at 2 and height keeps the region's aspect ratio.
			letter[i].setSize(background_size, background_size*letter[i].getHeight()/letter[i].getWidth());
			letter[i].setPosition(xx, yy);
			letter[i].setRotation(0);
			letter[i].setColor(color);
			xx = xx + 2.125f;
			if(xx > 13 ){
				xx = 2.25f; yy = yy + 1.75f;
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
		// Shuffling and taking the first entry gives each of the eight colors an equal chance.
		Collections.shuffle(solution);
		return solution.get(0);
	}
	private int getRandomNumber() {
		// Returns 0 to 3, seeded from the nanosecond clock.
		return new Random(System.nanoTime()).nextInt(4);
	}

	public void rendreBG(SpriteBatch batch) {
		batch.begin();
		for(int i=0;i<letter.length; i++){
			letter[i].draw(batch);
		}
		batch.end();
		
	}
}
