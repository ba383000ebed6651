/*
 * A screen that switches between a letter picker and the letter puzzle based on
 * GameGlobleVariable.stageThree (0 picker, 1 puzzle). Only the first pointer is handled. touchDown
 * builds a Box2D mouse joint from the stage's circleModels body to the grabbed body, touchDragged
 * moves its target, and touchUp destroys it. Dragging the close-button body left of x=6 leaves the
 * screen. Choosing one of 24 picker cells sets nowPlawingPuzzleLetter and rebuilds the puzzle
 * stage.
 */
package com.jalnetor.parts.one;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jalnetor.helper.GameGlobleVariable;
import com.jalnetor.utils.AbstractScreen;
import com.jalnetor.utils.ScreenEnum;
import com.jalnetor.utils.ScreenManager;

public class PuzzleScreen extends AbstractScreen implements
		InputProcessor {
	/* Camera */
	OrthographicCamera camera;
	SpriteBatch batch;
	PickerStage threeStageAllLetter;
	PuzzleStage threeStageLetter;
	
	Viewport viewport ;	

	Vector3 touchPoint = new Vector3();
	Vector3 screenPoint = new Vector3();
	Vector3 diamention = new Vector3();
	
	public PuzzleScreen() {
		
		create();

	}

	@Override
	public void buildStage() {		

	}
	
	public void create() {

		camera = new OrthographicCamera();
		
		// The world view is 16.5 x 10 units, letterboxed to fit the window; every touch region
		// below uses these units.
		viewport = new FitViewport(16.5f, 10, camera);
		viewport.apply();
		// Centring the camera makes world (0,0) the bottom-left corner.
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);	
		camera.update();
		// Both stages are built up front and share the camera; stageThree is reset so the picker
		// shows first.
		threeStageAllLetter=new PickerStage(camera);
		threeStageLetter=new PuzzleStage(camera);
	
		batch = new SpriteBatch();
		
		// The screen takes all input itself, so the stages receive touches only through these
		// handlers.
		Gdx.input.setInputProcessor(this);
		GameGlobleVariable.stageThree=0;
		}

	@Override
	public void render(float delta) {

		
		camera.update();
		// Refreshed each frame with the current window size, not only on resize.
		viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.gl.glClearColor(0,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
       
		batch.setProjectionMatrix(camera.combined);
		

		// Only the active stage steps and draws; the other stays idle.
		if(GameGlobleVariable.stageThree==0){
			
			threeStageAllLetter.act();			
			threeStageAllLetter.render();		
			
		}
		
		else if(GameGlobleVariable.stageThree==1){
			
			threeStageLetter.act();
			threeStageLetter.render(delta);
			
		}
		
		
		
	}
	
	@Override
	public void resize(int width, int height) {		
		viewport.update(width, height);
	}

	
	@Override
	public void dispose() {		
		batch.dispose();
		threeStageAllLetter.dispose();
		threeStageLetter.dispose();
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

	@Override
	public boolean keyDown(int keycode) {
		
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY,
			int pointer, int button) {
		if (pointer == 0) {
			screenToWorld(screenX,screenY);
			
			if(GameGlobleVariable.stageThree==0){
				// The top-right corner, x>15 and y>8.5, is the close button.
				if((touchPoint.x>15f)&&(touchPoint.y>8.5f)){
					threeStageAllLetter.closeButtonTouch = true;
					// The earlier bodyB is overwritten before createJoint, so the joint links
					// circleModels to the close body. A huge maxForce, 1500 Hz and zero damping
					// make the body follow the finger almost rigidly.
					threeStageAllLetter.hitBody = null;
					if (threeStageAllLetter.closeButtonTouch) {
						MouseJointDef def = new MouseJointDef();
						def.bodyA = threeStageAllLetter.circles.circleModels;
						def.bodyB = threeStageAllLetter.hitBody;
						def.collideConnected = true;
						def.target.set(touchPoint.x,touchPoint.y);
						def.maxForce = 100000000.0f;
						def.frequencyHz = 1500;
						def.dampingRatio = 0.0f;
						threeStageAllLetter.hitBody = threeStageAllLetter.close.closeModel;
						threeStageAllLetter.hitBody.setAwake(true);
						def.bodyA = threeStageAllLetter.circles.circleModels;
						def.bodyB = threeStageAllLetter.hitBody;
						threeStageAllLetter.mouseJoint = (MouseJoint) threeStageAllLetter.world
								.createJoint(def);
					}
				}
				else{
					
					// Cells are 2x2 squares, starting at (2,1.5) and stepping 2.125 across. Once x
					// passes 13 the row wraps up by 1.75: x = 2, 4.125, 6.25, 8.375, 10.5, 12.625,
					// then 14.75 wraps. That gives six cells over four rows, and index 23 is
					// bottom-left.
					float xx=2f;
					float yy=1.5f;
					
					for(int i=23;i>=0;i--){	
						if((touchPoint.x>xx)&&(touchPoint.y>yy)&&(touchPoint.x<xx+2)&&(touchPoint.y<yy+2)){
							GameGlobleVariable.stageThree=1;	
							GameGlobleVariable.nowPlawingPuzzleLetter=i;
							// The letter index is set first because the new stage is built from
							// it.
							threeStageLetter.dispose();
							threeStageLetter=new PuzzleStage(camera);
							
						}
							xx+=2.125f;
							if(xx>13){
								xx=2f;
								yy+=1.75f;
							}								
					}					
				}
					
			}
			else if(GameGlobleVariable.stageThree==1){
				if((touchPoint.x>15f)&&(touchPoint.y>8.5f)){
					threeStageLetter.closeButtonTouch = true;
					threeStageLetter.hitBody = null;
					// testPoint holds the same vector as touchPoint, not a copy.
					threeStageLetter.testPoint=touchPoint;
					if (threeStageLetter.closeButtonTouch) {
						MouseJointDef def = new MouseJointDef();
						def.bodyA = threeStageLetter.circles.circleModels;
						def.bodyB = threeStageLetter.hitBody;
						def.collideConnected = true;
						def.target.set(threeStageLetter.testPoint.x,threeStageLetter.testPoint.y);
						def.maxForce = 100000000.0f;
						def.frequencyHz = 1500;
						def.dampingRatio = 0.0f;
						threeStageLetter.hitBody = threeStageLetter.close.closeModel;
						threeStageLetter.hitBody.setAwake(true);
						def.bodyA = threeStageLetter.circles.circleModels;
						def.bodyB = threeStageLetter.hitBody;
						threeStageLetter.mouseJoint = (MouseJoint) threeStageLetter.world
								.createJoint(def);
					}
				}
				
				else if(!threeStageLetter.puzzleLetter.letter_done){
					threeStageLetter.hitBody=null;
					threeStageLetter.testPoint=touchPoint;
					// A 0.2-unit box around the touch is queried; the code below relies on
					// puzzleSliceTouch, hitBody and puzzleSliceNumber as the stage's callback
					// leaves them.
					threeStageLetter.world.QueryAABB(threeStageLetter.callback, threeStageLetter.testPoint.x - 0.1f, threeStageLetter.testPoint.y - 0.1f, threeStageLetter.testPoint.x + 0.1f, threeStageLetter.testPoint.y + 0.1f);	
					
					
					
					if (threeStageLetter.puzzleSliceTouch) {
						
						MouseJointDef def = new MouseJointDef();
						def.bodyA = threeStageLetter.circles.circleModels;
						def.bodyB = threeStageLetter.hitBody;
						def.collideConnected = true;
						def.target.set(touchPoint.x,touchPoint.y);
						def.maxForce = 100000000.0f;
						def.frequencyHz = 1500;
						def.dampingRatio = 0.0f;
						threeStageLetter.hitBody = threeStageLetter.puzzleLetter.model[threeStageLetter.puzzleSliceNumber];
						threeStageLetter.hitBody.setAwake(true);
						def.bodyA = threeStageLetter.circles.circleModels;
						def.bodyB = threeStageLetter.hitBody;
						threeStageLetter.mouseJoint = (MouseJoint) threeStageLetter.world
								.createJoint(def);
						// Starts the red pulse on the grabbed slice's outline in rendreBG.
						GameGlobleVariable.blinking=true;
						GameGlobleVariable.blinkingPart=threeStageLetter.puzzleSliceNumber;
						
					}
				}
				else if((touchPoint.x>3)&&(touchPoint.x<12)&&(touchPoint.y>1)&&(touchPoint.y<9)){
					if(threeStageLetter.tweenPlay==PuzzleStage.TweenPlay.STOPPED){
					threeStageLetter.puzzleLetter.changeLetterColler();
					}
				}		
				else if((touchPoint.x<1.5)&&(touchPoint.y<1.5f)&&threeStageLetter.particleEffect.isComplete()&&(threeStageLetter.tweenPlay==PuzzleStage.TweenPlay.STOPPED)){
					GameGlobleVariable.nowPlawingPuzzleLetter++;
					if(GameGlobleVariable.nowPlawingPuzzleLetter==24){
						GameGlobleVariable.nowPlawingPuzzleLetter=0;
					}
					threeStageLetter.resetVaiables();
					threeStageLetter.destroyBody();
					threeStageLetter.puzzleLetter= new PuzzleLetter(threeStageLetter.world,threeStageLetter);						
				}
			
				
			}
		}

		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY,
			int pointer, int button) {

		if (pointer == 0) {			
			screenToWorld(screenX,screenY);
			if(GameGlobleVariable.stageThree==0){
				// Releasing the close button drops the joint, stops the body and snaps it back to
				// (15,8.5).
				if (threeStageAllLetter.closeButtonTouch) {
					threeStageAllLetter.world
							.destroyJoint(threeStageAllLetter.mouseJoint);
					threeStageAllLetter.hitBody.setAngularVelocity(0);
					threeStageAllLetter.hitBody.setLinearVelocity(0, 0);
					threeStageAllLetter.hitBody.setTransform(15, 8.5f, 0);
					threeStageAllLetter.closeButtonTouch = false;
				}
			}
			else if(GameGlobleVariable.stageThree==1){
				
				if (threeStageLetter.closeButtonTouch) {
					
					threeStageLetter.world
							.destroyJoint(threeStageLetter.mouseJoint);
					threeStageLetter.hitBody.setAngularVelocity(0);
					threeStageLetter.hitBody.setLinearVelocity(0, 0);
					threeStageLetter.hitBody.setTransform(15, 8.5f, 0);
					threeStageLetter.closeButtonTouch = false;
				
				}
				
				else if(!threeStageLetter.puzzleLetter.letter_done){
				
					if (threeStageLetter.puzzleSliceTouch) {
					
						// The joint is destroyed and the slice stopped before checkPosition, so
						// the check sees a body at rest.
						threeStageLetter.world.destroyJoint(threeStageLetter.mouseJoint);
						threeStageLetter.hitBody.setAngularVelocity(0);
						threeStageLetter.hitBody.setLinearVelocity(0, 0);
						threeStageLetter.checkPosition();
						// The flag is read again after checkPosition before the pulse stops and
						// the outline returns to gray.
						if (threeStageLetter.puzzleSliceTouch) {
							threeStageLetter.puzzleSliceTouch = false;
							GameGlobleVariable.blinking=false;
							threeStageLetter.puzzleLetter.akurubg[GameGlobleVariable.blinkingPart].setColor(Color.GRAY);
						}
					}
				}
				
				else if((threeStageLetter.puzzleLetter.letter_done)){
					// On a solved letter, the last grabbed outline takes the letter's colour.
					threeStageLetter.puzzleLetter.akurubg[GameGlobleVariable.blinkingPart].setColor(threeStageLetter.puzzleLetter.color);
				}
				
			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {


		if (pointer == 0) {
			screenToWorld(screenX,screenY);
			
			if(GameGlobleVariable.stageThree==0){

				if (threeStageAllLetter.closeButtonTouch) {
					// Dragging the close body left of x=6 switches to NOWSCREEN; otherwise the
					// joint target follows the finger.
					if (threeStageAllLetter.hitBody.getPosition().x < 6) {
						ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, 500);
					}
					else {
						threeStageAllLetter.hitBody.setAngularVelocity(0);
						// The stage's target vector is reused for each drag step, so no new vector
						// is made.
						threeStageAllLetter.mouseJoint.setTarget(threeStageAllLetter.target.set(touchPoint.x,touchPoint.y));
						threeStageAllLetter.hitBody.setAngularVelocity(0);
						threeStageAllLetter.hitBody.setLinearVelocity(0, 0);
					}
				}
			}
			else if(GameGlobleVariable.stageThree==1){


				if (threeStageLetter.closeButtonTouch) {
					if (threeStageLetter.hitBody.getPosition().x < 6) {
						ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, 600);
					}
					else {
						threeStageLetter.hitBody.setAngularVelocity(0);
						threeStageLetter.mouseJoint.setTarget(threeStageLetter.target.set(touchPoint.x,touchPoint.y));
						threeStageLetter.hitBody.setAngularVelocity(0);
						threeStageLetter.hitBody.setLinearVelocity(0, 0);
					}
				}

				else if(!threeStageLetter.puzzleLetter.letter_done){
					if (threeStageLetter.puzzleSliceTouch) {
						threeStageLetter.hitBody.setAngularVelocity(0);
						threeStageLetter.mouseJoint.setTarget(threeStageLetter.target.set(touchPoint.x,touchPoint.y));
						threeStageLetter.hitBody.setAngularVelocity(0);
						threeStageLetter.hitBody.setLinearVelocity(0, 0);
					}
				}
			}
		}

		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {

		return false;
	}

	/**
	 * Turns window pixels into world units, letterbox included, and stores them in the shared
	 * touchPoint that every handler reads.
	 */
	private void screenToWorld(float x, float y) {
		viewport.unproject(touchPoint.set(x, y, 0));
	}

	
}
