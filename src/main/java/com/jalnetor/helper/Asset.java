/*
 * Holds shared game resources in static fields so any class can reach them without passing
 * references. Nothing here loads them, so every texture, atlas, font and sound slot stays null
 * until other code assigns it, and the arrays start with all slots empty.
 */
package com.jalnetor.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Asset {

	public static Texture menubg;

	/**
	 * Close reads slots 0 and 1 as its two close sprites and slot 2 as its arrow.
	 */
	public static Texture close[] = new Texture[3];
	public static Texture credits;
	public static Texture next, bbg, abg, activationbg, bgpartmenuone;
	public static Texture puzzle_background;

	/**
	 * Sized 24, valid indices 0 to 23.
	 */
	public static TextureAtlas[] picTextureLatus = new TextureAtlas[24];
	public static TextureAtlas akuruTextureLatusBg,akuruTextureLatus;
	
	public static Texture loading;

	public static TextureAtlas[] puzzleletter = new TextureAtlas[24];
	public static TextureAtlas[] traceletter = new TextureAtlas[24];
	public static TextureAtlas[] akurudot = new TextureAtlas[24];
	/**
	 * Read once during class initialisation, so Gdx.graphics must already be set when this class
	 * is first touched, and later window resizes do not update these values.
	 */
	public static int w = Gdx.graphics.getWidth();
	public static int h = Gdx.graphics.getHeight();

	public static BitmapFont font_score_update;

	public static Texture trace_background;

	public static Texture restart;

	public static Sound[] letter_sound = new Sound[24];
	
	public static ParticleEffectManager particleEffect = new ParticleEffectManager();
	
	public static ParticleEffectManager particleEffectJoints = new ParticleEffectManager();

	public static ParticleEffectManager particleEffectTrace = new ParticleEffectManager();

}
