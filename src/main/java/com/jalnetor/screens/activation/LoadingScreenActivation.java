/*
 * Shows a loading screen while the activation background and score font load, then switches to
 * screen 900. One AssetManager loads only the loading image, so the background can appear early. A
 * second manager loads the activation texture and a FreeType font. Each frame, the loading
 * background and a progress bar for the second manager are drawn. When that manager finishes, the
 * loaded assets are stored in Asset and the screen changes.
 */
package com.jalnetor.screens.activation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jalnetor.helper.Asset;
import com.jalnetor.helper.GameGlobleVariable;
import com.jalnetor.screens.loading.LoadingBackground;
import com.jalnetor.utils.AbstractScreen;
import com.jalnetor.utils.ScreenEnum;
import com.jalnetor.utils.ScreenManager;

public class LoadingScreenActivation extends AbstractScreen {

	/**
	 * Holds the activation texture and score font; dispose leaves it alone, so these stay valid
	 * after the screen switch.
	 */
	final private AssetManager assetManager = new AssetManager();
	final private AssetManager assetManager_menu = new AssetManager();
	
	SpriteBatch batch;	

	LoadingBackground loadingBackground;
	
	OrthographicCamera camera;
	Viewport viewport;
	
	private ShapeRenderer shapeRenderer;
	
	boolean request_texture_load = false;
	
	/**
	 * Both vectors are overwritten by worldtoScreenF each time it runs.
	 */
	protected Vector3 screenPoint = new Vector3();
	protected Vector3 diamention = new Vector3();
	
	public LoadingScreenActivation() {
	}

	@Override
	public void buildStage() {
	}
	
	@Override
	public void show() {
		camera = new OrthographicCamera();		
		viewport = new FitViewport(16.5f, 10f, camera);
		viewport.apply();
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();
		
		batch = new SpriteBatch();
		
		assetManager_menu.load("data/gfx/loading.png", Texture.class);
		assetManager.load("data/gfx/activation.png", Texture.class);

		FileHandleResolver resolver = new InternalFileHandleResolver();
		// The FreeType loaders must be registered before the .ttf load call below, or the manager
		// has no loader for BitmapFont from a .ttf file.
		assetManager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
		assetManager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
		FreetypeFontLoader.FreeTypeFontLoaderParameter size2Params = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		size2Params.fontFileName = "data/fonts/MyriadProBoldCondensed.ttf";
		// Font size scales with screen height; for Asset.h = 1024 this gives 0.0390625 × 1024 = 40
		// pixels.
		size2Params.fontParameters.size = (int) (0.0390625 * Asset.h);
		assetManager.load("score.ttf", BitmapFont.class, size2Params);
		
		shapeRenderer = new ShapeRenderer();		
	}

	@Override
	public void render(float arg0) {
		camera.update();
				
		GL20 gl = Gdx.gl20;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		
		// phase is a local set to 0 every frame, so once the first manager reports done, the
		// texture fetch and the new LoadingBackground run again on each frame.
		int phase = 0;
		if (phase == 0 && assetManager_menu.update()) // load menu asset
		{
			Asset.loading = assetManager_menu.get("data/gfx/loading.png", Texture.class);
			loadingBackground = new LoadingBackground();
			
			phase = 1;
		}

		if (phase == 1) {
			loadingBackground.rendreBG(batch);
			renderProgressBar();
		}
		
		// Each update() call advances loading a step and returns true only once every queued asset
		// is loaded.
		if (assetManager.update()) {
			loadTextures();
			GameGlobleVariable.screen_number = 900;
			ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, GameGlobleVariable.screen_number);
		}
		
	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height);
	}

	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		assetManager_menu.dispose();
	}
	
	private void loadTextures() {
		if (!request_texture_load) {
			
			Asset.activationbg = assetManager.get("data/gfx/activation.png", Texture.class);
			
			// The font is ready only after update() returns true; calling get earlier would throw
			// because the asset is not loaded.
			Asset.font_score_update = assetManager.get("score.ttf", BitmapFont.class);
			Asset.font_score_update.setColor(0f, 0.61176f, 0.831372f, 1f);
		}
	}
	
	/**
	 * Projects two world points: (Cx, Cy) gives the bar's corner, and the projected x and y of
	 * (Dx, Dy) serve as the full width and the height.
	 */
	protected void worldtoScreenF(float Cx, float Cy, float Dx, float Dy) {
		camera.project(screenPoint.set(Cx, Cy, 0));
		camera.project(diamention.set(Dx, Dy, 0));
	}
	
	private void renderProgressBar() {
		float progress = assetManager.getProgress();
		
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		shapeRenderer.setColor(0f, 0.61176f, 0.831372f, 1f);				
		worldtoScreenF(1, 1, 8, 0.25f);
		// The width grows with progress: at 0.5 the bar is half the projected x of world point 8.
		shapeRenderer.rect(screenPoint.x, screenPoint.y, diamention.x * progress,
				diamention.y);

		shapeRenderer.end();		
	}
}
