/*
 * Sets up and draws the tracing view for the letter whose index is
 * GameGlobleVariable.nowPlawingPuzzleLetter: a Box2D body loaded from a PhysicsEditor file, gray
 * outline parts, a dot guide, colored parts and a full-letter sprite, all placed at the body's
 * position. Progress arrives through shared globals written elsewhere: letterPartVisible reveals
 * colored parts, nextCollusionNumber selects the dot guide, and traceLetterDone switches to the
 * full letter. The constructor resets those globals, so a new instance restarts tracing. The field
 * initializers read the letter list, so both globals must be set before construction.
 */
package com.jalnetor.parts.two;

import aurelienribon.accessors.SpriteAccessor;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.codeandweb.physicseditor.PhysicsShapeCache;
import com.jalnetor.helper.Asset;
import com.jalnetor.helper.GameGlobleVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TraceLetter {
	PhysicsShapeCache physicsShapeCache;
	public float SPRITE_SIZE = 10.f;
	List<Vector2> position = new ArrayList<Vector2>();
	Sprite original = new Sprite();
	float SCALE = 0.008f;
	
	/**
	 * The last element of total is the part count, and every element is a threshold for the dot
	 * guide; e.g. {3, 7, 10} gives 10 parts, three dot sprites and thresholds 3, 7 and 10.
	 */
	Integer[] total = GameGlobleVariable.list.get(GameGlobleVariable.nowPlawingPuzzleLetter);
    int totalParts = total[total.length-1];
    int [] parts = new int[total.length] ;
	Sprite[] akuru = new TextureAtlas.AtlasSprite[totalParts];
	Sprite[] akurubg = new TextureAtlas.AtlasSprite[totalParts];
	Sprite[] akurudot = new TextureAtlas.AtlasSprite[total.length];
	
	TweenManager myManager = new TweenManager();
	ParticleEffect particalTrace = new ParticleEffect();
	
	public World world;
	TraceStage traceStage;
	public Body model;
	
	
	public TraceLetter(World world, TraceStage traceStage) {
		this.world = world;
		this.traceStage = traceStage;
		
		GameGlobleVariable.traceLetterDone = false;
		// Unboxes the thresholds once so rendreBG compares primitives; a null element would throw
		// here.
		for(int i=0 ; i<parts.length ; i++){
			parts[i] = total[i];
		}
		//setting particle effect
		particalTrace = Asset.particleEffectTrace.getParticleEffect(0);
	
		position.add(new Vector2(0, 0));
		// A fresh array sized to the part count replaces the shared one, so its length matches
		// akuru when rendreBG indexes both.
		GameGlobleVariable.letterPartVisible= new boolean[totalParts];
		for(int i=0;i<GameGlobleVariable.letterPartVisible.length;i++){
			GameGlobleVariable.letterPartVisible[i] = false;
		}
		
		GameGlobleVariable.nextCollusionNumber = 0;
		// The model must exist before createBackgroundSprites, which puts every sprite at the
		// body's position.
		model = createModel(0);
		model.setTransform(3.5f, 1.45f, 0);
		createBackgroundSprites();
	
	}

	private Body createModel(int shapeNumber) {
		// Loads data/physics/<letter index>.xml and builds its body named "0" in this world,
		// scaled by SCALE into world units.
		physicsShapeCache = new PhysicsShapeCache("data/physics/" + GameGlobleVariable.nowPlawingPuzzleLetter + ".xml" );
		return physicsShapeCache.createBody("0", world, SCALE, SCALE);
	}
	public void createBackgroundSprites(){
		Color coler = getRandomColor();
		// The chosen tint is also published in GameGlobleVariable.color.
		GameGlobleVariable.color = coler;
		int i=0;
		for(i=0;i<totalParts;i++){
			akuru[i] = new TextureAtlas.AtlasSprite(Asset.traceletter[GameGlobleVariable.nowPlawingPuzzleLetter].findRegion(""+i));
			akuru[i].setOrigin(SPRITE_SIZE/2f, SPRITE_SIZE/2f);
			// Atlas pixel sizes are multiplied by 0.008, so a 500-pixel region becomes 4 world
			// units.
			float width = akuru[i].getWidth() * SCALE;
			float height = akuru[i].getHeight() * SCALE;
			akuru[i].setSize(width, height);
			akuru[i].setPosition(model.getPosition().x, model.getPosition().y);
			akuru[i].setColor(coler);
		}
		// The gray copies use the same regions and are drawn beneath the colored ones as the
		// untraced outline.
		for(i=0;i<akurubg.length;i++){
			akurubg[i] = new TextureAtlas.AtlasSprite(Asset.traceletter[GameGlobleVariable.nowPlawingPuzzleLetter].findRegion(""+i));
			akurubg[i].setOrigin(SPRITE_SIZE/2f, SPRITE_SIZE/2f);
			float width = akurubg[i].getWidth() * SCALE;
			float height = akurubg[i].getHeight() * SCALE;
			akurubg[i].setSize(width, height);
			akurubg[i].setPosition(model.getPosition().x, model.getPosition().y);
			akurubg[i].setColor(Color.LIGHT_GRAY);
		}
		// One black dot sprite per entry of total, taken from the letter's dot atlas.
		for(i=0;i<akurudot.length;i++){
			akurudot[i] = new TextureAtlas.AtlasSprite(Asset.akurudot[GameGlobleVariable.nowPlawingPuzzleLetter].findRegion(""+i));
			akurudot[i].setOrigin(SPRITE_SIZE/2f, SPRITE_SIZE/2f);
			float width = akurudot[i].getWidth() * SCALE;
			float height = akurudot[i].getHeight() * SCALE;
			akurudot[i].setSize(width, height);
			akurudot[i].setPosition(model.getPosition().x, model.getPosition().y);
			akurudot[i].setColor(Color.BLACK);
		}
		
		// The full letter comes from the shared akuru atlas by letter index and is shown once
		// tracing is done.
		original = new TextureAtlas.AtlasSprite(Asset.akuruTextureLatus.findRegion(""+GameGlobleVariable.nowPlawingPuzzleLetter));
		float width = original.getWidth() * SCALE;
		float height = original.getHeight() * SCALE;
		original.setPosition(model.getPosition().x, model.getPosition().y);
		original.setSize(width, height);
		// The origin (5, 5) is the pivot for the scale tween in changeLetterColler.
		original.setOrigin(SPRITE_SIZE/2f, SPRITE_SIZE/2f);
		original.setRotation(0);
		original.setColor(coler);
		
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
		Collections.shuffle(solution);
		return solution.get(0);
	}
	public void rendreBG(SpriteBatch batch, float deltaTime) {
		batch.begin();
		if(!GameGlobleVariable.traceLetterDone){
			for(int i=0;i<akurubg.length; i++){
				akurubg[i].draw(batch);
			}
			// Shows the guide after the last threshold reached, clamped to the final guide; with
			// thresholds {3, 7, 10}, progress 0 gives dot 0, 3 gives 1, 7 gives 2, and 10 gives 3,
			// clamped to 2.
			int akuruDrawDot = 0;
			for(int i=0 ; i<parts.length ; i++){
				if(GameGlobleVariable.nextCollusionNumber >= parts[i]){
					akuruDrawDot = i+1;
					if(akuruDrawDot > parts.length-1){
						akuruDrawDot = parts.length-1;
					}
					
				}
			}
			akurudot[akuruDrawDot].draw(batch);
			// Particles are drawn between the dot and the colored parts, so revealed parts cover
			// them.
			particalTrace.draw(batch, deltaTime);
			for(int i=0 ; i< akuru.length ; i++){
				if( GameGlobleVariable.letterPartVisible[i]){
					akuru[i].draw(batch);
				}
			}
		}else{
			particalTrace.draw(batch, deltaTime);
			// Once done, the full letter follows the body's current position each frame.
			original.setPosition(model.getPosition().x, model.getPosition().y);
			original.draw(batch);
		}
		batch.end();
	}
	
	
	public void changeLetterColler() {
		original.setColor(getRandomColor());
		// tweenPlay stays PLAYING until the tween's completion callback sets it back to STOPPED.
		traceStage.tweenPlay = TraceStage.TweenPlay.PLAYING;
		// Scales to 1.25 over 0.5 s and yoyos back once, about 1 s in all; it only advances while
		// myManager is being updated.
		Tween.to(original, SpriteAccessor.SCALE_XY, 0.5f).target(1.25f, 1.25f).ease(Quad.OUT).repeatYoyo(1, 0.0f).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				 traceStage.tweenPlay = TraceStage.TweenPlay.STOPPED;
			}
		}).start(myManager);
		// The letter index is captured before the thread starts, so the sound matches this letter
		// even if the global changes.
		final int j= GameGlobleVariable.nowPlawingPuzzleLetter;
		
		// Sound plays on a separate thread, and the pitch is raised to 1.05 through the instance
		// id that play returns.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				long id = Asset.letter_sound[j].play();
				Asset.letter_sound[j].setPitch(id,1.05f);
			}
		}).start();
	}
}
