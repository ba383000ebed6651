/*
 * Builds and draws one four-slice letter puzzle. Four sensor Box2D bodies are loaded per letter
 * from a JSON file and start at shuffled cells, and a kinematic body anchors the finished letter.
 * Sprites follow the bodies. Each rendreBG call decides whether the letter is solved. Until then
 * it draws gray target outlines and coloured slices; after that it draws the whole letter. Shared
 * state passes through GameGlobleVariable: nowPlawingPuzzleLetter picks assets, and
 * blinking/blinkingPart, set by the touch handlers, drive a red pulse. Bodies must be created
 * before createBackgroundSprites, which reads model and origin.
 */
package com.jalnetor.parts.one;

import aurelienribon.accessors.SpriteAccessor;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.jalnetor.game.BodyEditorLoader;
import com.jalnetor.helper.Asset;
import com.jalnetor.helper.GameGlobleVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PuzzleLetter {
	
	
	public static enum TweenPlay{PLAYING,STOPPED};
	
	
	/**
	 * Sprite width in world units; each sprite's height is scaled by its atlas region's aspect
	 * ratio.
	 */
	public float SPRITE_SIZE=9f;
	/**
	 * Index i matches loader entry "i", atlas region "i", origin[i] and akuru[i].
	 */
	public Body[] model=new Body[4];
	Sprite akuru[]=new AtlasSprite[4];
	Sprite original =new Sprite();
	Sprite originalbg =new Sprite();
	AtlasSprite akurubg[]=new AtlasSprite[4];
	boolean letter_done=false;
	List<Vector2> position=new ArrayList<Vector2>();
	/**
	 * Filled by createModel; each slice sprite is drawn at its body position minus this origin.
	 */
	Vector2 origin[]=new Vector2[4];
	TweenManager myManager = new TweenManager();
	private float MODEL_SIZE=9f;
	Color color;
	ParticleEffect particalJoints = new ParticleEffect();
	public World world;
	PuzzleStage puzzleStage;	
	public PuzzleLetter(World world,PuzzleStage puzzleStage){
		particalJoints=Asset.particleEffectJoints.getParticleEffect(0);
		this.world=world;
		this.puzzleStage=puzzleStage;
		// Clears any pulse left by an earlier letter so no background slice starts red.
		GameGlobleVariable.blinkingPart=-1;
		GameGlobleVariable.blinking=false;
		// A 2x2 grid of cells three units apart; shuffling gives each slice a random starting
		// cell.
		position.add(new Vector2(11.5f,3.5f));
		position.add(new Vector2(14.5f,3.5f));
		position.add(new Vector2(11.5f,6.5f));
		position.add(new Vector2(14.5f,6.5f));
		  Collections.shuffle(position);	
		modelOrigin=createOrigianlModel();
		 modelOrigin.setTransform(5f, 5f, 0f);
		for(int i=0;i<4;i++){
			model[i]=createModel(MODEL_SIZE,position.get(i),i);
		 model[i].setTransform(model[i].getPosition().x, model[i].getPosition().y, model[i].getAngle());
		}
		createBackgroundSprites();
	}
	
	/**
	 * Slices are sensors, so they never push each other. Their filter lets contacts form only with
	 * fixtures whose category has bit 2 and whose mask has bit 128.
	 */
	private static FixtureDef createFixtureDefinition(float density) {
		FixtureDef nodeFixtureDefinition = new FixtureDef();
		nodeFixtureDefinition.friction = 1000f;
		nodeFixtureDefinition.density = 100f;
		nodeFixtureDefinition.restitution =0.1f;
		nodeFixtureDefinition.isSensor=true;
		nodeFixtureDefinition.filter.categoryBits = 128;
		nodeFixtureDefinition.filter.maskBits = 2;
		return nodeFixtureDefinition;
	}

	/**
	 * A 2x2 kinematic sensor box at (5,5) with category 8 and mask 128; its position anchors the
	 * completed letter sprite.
	 */
	private Body createOrigianlModel() {
		BodyDef bd = new BodyDef();
		bd.position.set(5,5);
	    bd.type = BodyType.KinematicBody;
        bd.angle=0;
		Body body = world.createBody(bd);
	    PolygonShape shape = new PolygonShape();
	    shape.setAsBox(1f, 1f);
	    FixtureDef fd = new FixtureDef();
	    fd.density = 1f;
	    fd.shape = shape;
	    fd.isSensor=true;
	    fd.filter.categoryBits = 8;
	    fd.filter.maskBits=128;
	    body.createFixture(fd);
	    // Box2D copies the shape into the fixture, so the shape can be freed here.
	    shape.dispose();
		return body;
	}
	public Body modelOrigin;
	private Body createModel(float size,Vector2 pos,int modelnumber) {
		
		
			// The physics file depends on the current letter, so nowPlawingPuzzleLetter must be
			// set before construction.
			BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("data/physics/" + GameGlobleVariable.nowPlawingPuzzleLetter+ ".json"));

		    origin[modelnumber] = loader.getOrigin("" + modelnumber, size);		
		BodyDef nodeBodyDefinition = new BodyDef();
		nodeBodyDefinition.type = BodyType.DynamicBody;
		nodeBodyDefinition.position.set(pos.x,pos.y);
		// Fixed rotation keeps a dragged slice upright, matching its sprite, which is never
		// rotated.
		nodeBodyDefinition.fixedRotation=true;
		float density=10000f;
		Body body = world.createBody(nodeBodyDefinition);
		// Lets code that holds only the body reach this letter.
		body.setUserData(this);
		FixtureDef nodeFixtureDefinition = createFixtureDefinition(density);

		loader.attachFixture(body, "" + modelnumber,nodeFixtureDefinition, size);
		return body;
	}

	public void createBackgroundSprites(){
		for(int i=0;i<4;i++){
			akurubg[i]=new AtlasSprite(Asset.puzzleletter[GameGlobleVariable.nowPlawingPuzzleLetter].findRegion(""+i));
			akurubg[i].setOrigin(SPRITE_SIZE/2, SPRITE_SIZE/2);
			// Height keeps the region's proportions: a 100x150 px region becomes 9 x 13.5 units.
			akurubg[i].setSize(SPRITE_SIZE, SPRITE_SIZE*akurubg[i].getHeight()/akurubg[i].getWidth());
			// All outlines share (1,1), so each shows where its slice sits when solved. There body
			// minus origin is (1,1), which is what rendreBG checks.
			akurubg[i].setPosition(1,1);
			akurubg[i].setColor(Color.GRAY);
		}
		 // One colour per letter, also published globally for other code.
		 color=getRandomColor();		
		GameGlobleVariable.color=color;
		for(int i=0;i<4;i++){
			
			akuru[i]=new AtlasSprite(Asset.puzzleletter[GameGlobleVariable.nowPlawingPuzzleLetter].findRegion(""+i));
			akuru[i].setOrigin(SPRITE_SIZE/2, SPRITE_SIZE/2);
			akuru[i].setSize(SPRITE_SIZE, SPRITE_SIZE*akuru[i].getHeight()/akuru[i].getWidth());
			akuru[i].setPosition(model[i].getPosition().x-origin[i].x,model[i].getPosition().y-origin[i].y);
			akuru[i].setColor(color);
			
		}
		 original =new AtlasSprite(Asset.akuruTextureLatus.findRegion(""+GameGlobleVariable.nowPlawingPuzzleLetter));
		original.setPosition(modelOrigin.getPosition().x,modelOrigin.getPosition().y);
		original.setSize(SPRITE_SIZE, SPRITE_SIZE*original.getHeight()/original.getWidth());
		// 4.5 is half of SPRITE_SIZE, so the scale tween grows from the centre.
		original.setOrigin(4.5f, 4.5f);	
		original.setRotation(0);
		original.setColor(color);
		
		originalbg =new AtlasSprite(Asset.akuruTextureLatusBg.findRegion(""+GameGlobleVariable.nowPlawingPuzzleLetter));
		originalbg.setOrigin(SPRITE_SIZE/2, SPRITE_SIZE/2);
		originalbg.setSize(SPRITE_SIZE, SPRITE_SIZE*originalbg.getHeight()/originalbg.getWidth());
		originalbg.setPosition(1,1);
		originalbg.setRotation(0);
		originalbg.setColor(Color.GRAY);
		
}
	
	public void changeBGColor(){
		originalbg.setColor(color);
	}

	/**
	 * Picks a fresh random colour, which may repeat the current one, and marks the stage tween
	 * PLAYING. The callback sets it back to STOPPED after the yoyo, and the screen calls this only
	 * when STOPPED.
	 */
	public void changeLetterColler(){	
		original.setColor(getRandomColor());
		puzzleStage.tweenPlay=PuzzleStage.TweenPlay.PLAYING;
		// It scales up to 1.25 over 0.5 s and then yoyos back once, about 1 s in all.
		Tween.to(original, SpriteAccessor.SCALE_XY, 0.5F).target(1.25f, 1.25f).ease(Quad.OUT).repeatYoyo(1, 0).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				puzzleStage.tweenPlay=PuzzleStage.TweenPlay.STOPPED;
			}
		}).start(myManager);
		
		final int j=GameGlobleVariable.nowPlawingPuzzleLetter;
		// The letter's sound plays on a separate thread at 1.05 pitch; j is captured so a later
		// letter change can't alter it.
		new Thread(new Runnable() {
			public void run() {
				long id= Asset.letter_sound[j].play();
				Asset.letter_sound[j].setPitch(id, 1.05f);
			}
		}).start();		
	}
	
	/**
	 * Shuffling eight colours and taking the first gives each an equal chance.
	 */
	private Color getRandomColor(){
		List<Color> solution=new ArrayList<Color>();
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
	
	
	/**
	 * The counter moves up or down by 2 each call. It turns down once it exceeds 60 and up once it
	 * drops below 5: e.g. 62 → 60 → … → 4 → 6. Alpha comes from the counter divided by 100.
	 */
	private Color blinkningColor(){
		if(GameGlobleVariable.blinkingColorNumber>60){
      		GameGlobleVariable.blinkingColorRaise=false;
      	}
      	else if(GameGlobleVariable.blinkingColorNumber<5){
      		GameGlobleVariable.blinkingColorRaise=true;
      	}
      	if(GameGlobleVariable.blinkingColorRaise){
      		GameGlobleVariable.blinkingColorNumber+=2;
      	}
      	else{
      		GameGlobleVariable.blinkingColorNumber-=2;
      	}
		float alpha=GameGlobleVariable.blinkingColorNumber /100;		
		return new Color(1,0,0,alpha);
	}

	
	
	
	public void rendreBG(SpriteBatch batch,float deltaTime){
          // Recomputed every frame. A slice counts as placed when its truncated position equals
          // truncated origin+1. With origin (3.2,2.7) the target is (4,3), so a body at (4.9,3.1)
          // passes.
          letter_done=true;
		// the letter is done once every slice rests on its target cell
		for(int i=0;i<4;i++){ 
			if(((int)model[i].getPosition().x!=(int)(origin[i].x+1))||((int)model[i].getPosition().y!=(int)(origin[i].y+1))){
				letter_done=false;
			}
		}
		
		batch.begin();
		if(!letter_done){
			if(GameGlobleVariable.blinking){
				// Only the grabbed slice's outline pulses; the touch handlers restore gray on
				// release.
				akurubg[GameGlobleVariable.blinkingPart].setColor(blinkningColor());
			}
			originalbg.draw(batch);
			
			for(int i=0;i<4;i++){
				akurubg[i].draw(batch);	
			}
			// Drawn after the outlines and before the slices, so the effect shows beneath the
			// pieces.
			particalJoints.draw(batch, deltaTime);
			for(int i=0;i<akuru.length;i++){
				// Sprites track their bodies each frame, so drags show at once.
				akuru[i].setPosition(model[i].getPosition().x-origin[i].x,model[i].getPosition().y-origin[i].y);
				akuru[i].draw(batch);		
			}
		}
		else{
			// Raised to 1 on completion; this code never sets it back to 0.
			if(GameGlobleVariable.particlePlay==0){
			GameGlobleVariable.particlePlay=1;
		}
			// Offset by 4 from the anchor body, which places the whole letter over the solved
			// layout.
			original.setPosition(modelOrigin.getPosition().x-4,modelOrigin.getPosition().y-4);
			original.draw(batch);
		}
		batch.end();
		
	}
}
