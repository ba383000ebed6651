/*
 * Shows a splash image and progress bar while the game's textures, atlases, sounds and particle
 * effects load, then copies them into static Asset fields and opens the main menu. show() queues
 * the splash on its own small AssetManager and everything else on the main one. render() polls
 * both managers each frame, draws the background once the splash is ready and draws a bar from the
 * main manager's progress. When the main queue finishes, render() calls loadTextures() and
 * requests screen 500. dispose() frees the batch, shape renderer and splash manager, but not the
 * main manager whose assets Asset keeps referencing.
 */
package com.jalnetor.screens.loading;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jalnetor.helper.Asset;
import com.jalnetor.helper.GameGlobleVariable;
import com.jalnetor.utils.AbstractScreen;
import com.jalnetor.utils.ScreenEnum;
import com.jalnetor.utils.ScreenManager;

public class LoadingScreen extends AbstractScreen{

	SpriteBatch batch;
	OrthographicCamera camera;
	LoadingBackground loadingBackground;
	
	private final AssetManager assetManager = new AssetManager();
	private final AssetManager assetManager_menu = new AssetManager();
	private ShapeRenderer shapeRenderer;
	Viewport viewport;
	boolean request_texture_load = false;  
	protected Vector3 screenPoint = new Vector3();
	protected Vector3 diamention = new Vector3();
	public final String effectTrace ="particles/effectTrace.pe";
	public final String effectJoints = "particles/effect2.pe";
	public final String fireEffect = "particles/fire23.pe";
	
	@Override
	public void show() {
		camera = new OrthographicCamera();
		// The world is 16.5 by 10 units, letterboxed to the window.
		viewport = new FitViewport(16.5f,10f,camera);
		viewport.apply();
		// Centering the camera on half the viewport puts world (0,0) at the bottom-left corner,
		// where the background sprite is drawn.
		camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
		camera.update();
		batch = new SpriteBatch();
		
		// The splash is queued alone on its own manager, so it can finish and be shown while the
		// long main queue is still loading.
		assetManager_menu.load("data/gfx/loading.png", Texture.class);

		assetManager.load("data/gfx/credits.png", Texture.class);
		assetManager.load("data/gfx/part3/bg.png", Texture.class);
		assetManager.load("data/gfx/white.txt", TextureAtlas.class);
		assetManager.load("data/gfx/all.txt", TextureAtlas.class);
		// One letter-part atlas and one dots atlas are queued per Asset.traceletter slot.
		// loadTextures() reads them back with the same loop and paths.
		for(int i=0; i<Asset.traceletter.length;i++){
			assetManager.load("data/gfx/letterspart/"+i+".txt", TextureAtlas.class);
			assetManager.load("data/gfx/dots/"+i+".txt", TextureAtlas.class);
		}
		assetManager.load("data/gfx/part3/bgp.png", Texture.class);
		assetManager.load("data/gfx/menubg.png", Texture.class);
		assetManager.load("data/gfx/close.png", Texture.class);
		assetManager.load("data/gfx/close1.png", Texture.class);
		assetManager.load("data/gfx/arrow.png", Texture.class);
		assetManager.load("data/gfx/next.png", Texture.class);
		assetManager.load("data/gfx/restart.png", Texture.class);
		assetManager.load("data/gfx/abg.png", Texture.class);
		assetManager.load("data/gfx/bbg.png", Texture.class);
		assetManager.load("data/gfx/part3/bgpm.png", Texture.class);
		
		for(int i =0; i<24; i++) {
			assetManager.load("data/gfx/part3/puz/"+i+".txt", TextureAtlas.class);
		}
		// Sound files are numbered 1 to 24 because the name uses i+1, and they are stored into
		// letter_sound[0..23].
		for(int i =0; i<24; i++) {
			assetManager.load("data/audio/"+(i+1)+".wav", Sound.class);
		}

        // Load the particle effect.
        ParticleEffectLoader.ParticleEffectParameter pep = new ParticleEffectLoader.ParticleEffectParameter();
        // All three effects share this parameter, so their images are looked up in
        // images/sta.atlas.
        pep.atlasFile = "images/sta.atlas";
        assetManager.load(fireEffect, ParticleEffect.class, pep);
        assetManager.load(effectJoints, ParticleEffect.class, pep);
        assetManager.load(effectTrace, ParticleEffect.class, pep);
			shapeRenderer = new ShapeRenderer();
		
	}

	@Override
	public void buildStage() {
	}

	@Override
	public void render(float delta) {
		camera.update();
		GL20 gl = Gdx.gl20;		
		// clear 
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		// lod is local and starts at 0 on every call. In any frame where the splash manager
		// reports it has finished, the texture is reassigned and a new background is built before
		// drawing.
		int lod = 0;
		if (lod == 0) {
			//Saving texture intially in global texture 
			if(assetManager_menu.update()) {
				Asset.loading = assetManager_menu.get("data/gfx/loading.png");
				loadingBackground = new LoadingBackground();
				lod=1;
			}
		}
		if (lod==1) {
			loadingBackground.rendreBG(batch);
			renderProgressBar();
		}
		// The Asset fields are filled before the switch, so they are already set when the next
		// screen is constructed.
		if(assetManager.update()) {
			loadTextures();
			// Code 500 maps to MainMenuScreen in ScreenEnum.
			GameGlobleVariable.screen_number = 500;
			ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN,GameGlobleVariable.screen_number);
		}
	}

	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		assetManager_menu.dispose();
	}

	 /**
	  * Every get() key must match a path queued in show(), since AssetManager.get throws for an
	  * asset that was not loaded.
	  */
	 private void loadTextures() {
	        if (!request_texture_load) {
	        	//Saving texture intially in global texture 
	        	Asset.akuruTextureLatus = assetManager.get("data/gfx/white.txt");
				Asset.akuruTextureLatusBg = assetManager.get("data/gfx/all.txt");
				for(int i = 0; i<Asset.traceletter.length; i++){
					Asset.akurudot[i] = assetManager.get("data/gfx/dots/"+i+".txt");
					Asset.traceletter[i] = assetManager.get("data/gfx/letterspart/"+i+".txt");
				}
				
				for(int i =0; i<24; i++) {
					Asset.puzzleletter[i] = assetManager.get("data/gfx/part3/puz/"+i+".txt");
				}
				// Index order matters to readers of Asset.close: 0 is close1.png, 1 is close.png
				// and 2 is arrow.png.
				Asset.close[0] = assetManager.get("data/gfx/close1.png");
				Asset.close[1] = assetManager.get("data/gfx/close.png");
				Asset.close[2] = assetManager.get("data/gfx/arrow.png");
				Asset.next = assetManager.get("data/gfx/next.png");
				Asset.restart = assetManager.get("data/gfx/restart.png");
				Asset.credits =assetManager.get("data/gfx/credits.png");
				Asset.menubg = assetManager.get("data/gfx/menubg.png");
				
				Asset.bgpartmenuone = assetManager.get("data/gfx/part3/bgpm.png");
				Asset.abg = assetManager.get("data/gfx/abg.png");
				Asset.bbg = assetManager.get("data/gfx/bbg.png");
				
				Asset.trace_background = assetManager.get("data/gfx/part3/bg.png");
				Asset.puzzle_background = assetManager.get("data/gfx/part3/bgp.png");
				for(int i =0; i<24; i++) {
					Asset.letter_sound[i] = assetManager.get("data/audio/"+(i+1)+".wav",Sound.class);
				}
				
	            Asset.particleEffect.addParticleEffect(0,assetManager.get(fireEffect, ParticleEffect.class),0.01f);
	            Asset.particleEffectJoints.addParticleEffect(0,assetManager.get(effectJoints, ParticleEffect.class),0.01f);
	            Asset.particleEffectTrace.addParticleEffect(0,assetManager.get(effectTrace, ParticleEffect.class),0.01f);
	    		GameGlobleVariable.setLetterPartNumber();
            
	        }
	        
	    }
	 /**
	  * The results are written into the shared screenPoint and diamention fields instead of being
	  * returned. renderProgressBar reads them straight after calling this.
	  */
	 protected void worldtoScreenF(float x, float y, float width,
				float height) {
			camera.project(screenPoint.set(x, y, 0));
			camera.project(diamention.set(width, height, 0));

		}

	/**
	 * just for creating progress bar on the loading bar width and height set accordingly
	 */
	 private void renderProgressBar() {
			// progress runs from 0 to 1. At 0.5, the bar is drawn half of diamention.x wide.
			float progress = assetManager.getProgress();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(0, 0.61176f, 0.831372f, 1);
			worldtoScreenF(1, 1, 8f,0.25f);
			// The rectangle uses window coordinates from camera.project, which matches the
			// ShapeRenderer's default pixel projection because its matrix is never set here.
			shapeRenderer.rect(screenPoint.x, screenPoint.y,
					diamention.x*progress, diamention.y);		
			shapeRenderer.end();
			
	 }
	@Override
	public void resize(int width, int height) {
		// The camera was centred once in show(), so update() is called without recentering.
		viewport.update(width, height);
	}
}
