/*
 * Shows the activation screen: a background, the account string and the device ID read from
 * MartianRun.deviceInfo, and two touch zones. The screen builds its camera, viewport, batch and
 * input handling once, in the constructor. Touches are turned into world coordinates and tested
 * against a centre button and a bottom-right corner. The button either starts device activation
 * or, once SharedPref reports activation, switches to screen 100; the corner ends the process.
 */
package com.jalnetor.screens.activation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jalnetor.MartianRun;
import com.jalnetor.helper.Asset;
import com.jalnetor.helper.GameGlobleVariable;
import com.jalnetor.utils.AbstractScreen;
import com.jalnetor.utils.ScreenEnum;
import com.jalnetor.utils.ScreenManager;
import com.jalnetor.utils.SharedPref;
import com.jalnetor.utils.SimpleDirectionGestureDetector;

public class ActivationScreen extends AbstractScreen{
	
	SpriteBatch batch;
	
	ActivationBackground background;
	
	String gmail;
	String deciveid;
	OrthographicCamera camera;
	Viewport viewport;
	
	Vector3 touchPoint = new Vector3();
	Vector3 screenPoint = new Vector3();
	Vector3 diamention = new Vector3();

	public ActivationScreen() {
		create();
	}

	public void create() {
		
		camera = new OrthographicCamera();		
		// The world is 16.5 × 10 units, letterboxed to fit any window.
		viewport = new FitViewport(16.5f, 10f, camera);
		viewport.apply();
		// Centering the camera on half the viewport makes world (0, 0) the bottom-left corner.
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();
		
		
		background = new ActivationBackground();
		batch = new SpriteBatch();
		
		// Device info is fetched only while the SharedPref account flag is not 1.
		if(SharedPref.getShareGmail() != 1)
			MartianRun.deviceInfo.getDeviceInfo();
		
		gmail = MartianRun.deviceInfo.getGnmail();
		deciveid = MartianRun.deviceInfo.getDeviceID();
		
		Gdx.input.setInputProcessor(new SimpleDirectionGestureDetector(new SimpleDirectionGestureDetector.DirectionListener() {

			@Override
			public void onUp() {

			}

			@Override
			public void onRight() {

			}

			@Override
			public void onLeft() {

			}

			@Override
			public void onDown() {

			}

			@Override
			public void touchDown(float x, float y, int pointer, int button) {

				screenToWorld(x, y);
				
				float xx = 7.5f;
				float yy = 4;			

				// The button is the 2 × 2 unit square from (7.5, 4) to (9.5, 6).
				if (touchPoint.x > xx && touchPoint.y > yy && touchPoint.x < xx + 2f
						&& touchPoint.y < yy + 2f) {

					int activation = SharedPref.getActivate();
					
					int gmail = SharedPref.getShareGmail();
					
					if(gmail != 1)
	    				MartianRun.deviceInfo.getDeviceInfo();
					
					// Activation is requested only when the account flag is 1 and the activate
					// flag is 0; once activated, the game goes to screen 100; any other
					// combination does nothing.
					if (gmail == 1 && activation == 0) { // go for activation
						MartianRun.deviceInfo.deviceActivate();
					} else if (activation == 1) {
						GameGlobleVariable.screen_number = 100;
		    			ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, GameGlobleVariable.screen_number);
					}

				} else if (touchPoint.x > (14.5f) && touchPoint.y < 2f) {

					System.exit(0);

				}

			}
		}));
		
	}
	
	@Override
	public void render(float arg0) {
		
		camera.update();
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// This must be set before drawing the background, because the matrix is switched to pixel
		// units further down in the same frame.
		batch.setProjectionMatrix(camera.combined);
		
		background.rendreBG(batch);
		
		// Turns world point (6, 3.5) into screen pixels for the account text.
		worldtoScreenF(6, 3.5f);
		
		// From here on, the batch draws in screen pixels so the text can use the projected
		// coordinates; begin() applies the changed matrix.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Asset.w, Asset.h);
		
		batch.begin(); 
		Asset.font_score_update.setColor(0f, 0.61176f, 0.831372f, 1f);	
		Asset.font_score_update.draw(batch, gmail, screenPoint.x, screenPoint.y);
		// The device ID is drawn in red, and the colour goes back to blue at the start of the next
		// frame.
		Asset.font_score_update.setColor(Color.RED);
		worldtoScreenF(0.5f, 0.5f);
		Asset.font_score_update.draw(batch, deciveid, screenPoint.x, screenPoint.y);
		
		batch.end();
		
	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height);
	}

	@Override
	public void dispose() {
		batch.dispose();
	}
	
	private void screenToWorld(float screenX, float screenY) {
		// The viewport's unproject accounts for letterbox bars and flips y, so touchPoint ends up
		// in world units.
		viewport.unproject(touchPoint.set(screenX, screenY, 0));
	}
	
	private void worldtoScreenF(float x, float y) {
		camera.project(screenPoint.set(x, y, 0));		
	}
	
	private void worldtoScreen(float Cx, float Cy, float Dx, float Dy) {
		camera.project(screenPoint.set(Cx, Cy, 0));
		camera.project(diamention.set(Dx, Dy, 0));
	}

	@Override
	public void buildStage() {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

}
