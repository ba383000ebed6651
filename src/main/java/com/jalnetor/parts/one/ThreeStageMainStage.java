/*
 * Serves as the base for stages in this package: it owns a zero-gravity Box2D world, the camera
 * passed in, a sprite batch and a shape renderer, and it creates the circles and the close button
 * in that world. Subclasses draw their own content and then call renderCloseButton. hitBody,
 * mouseJoint and testPoint are protected so subclasses can share touch state with their query
 * callbacks.
 */
package com.jalnetor.parts.one;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.jalnetor.parts.Circles;
import com.jalnetor.parts.Close;

public class ThreeStageMainStage extends Stage{
	Background background;
	protected Body hitBody = null;
	protected MouseJoint mouseJoint = null;
	
	Vector3 screenPoint = new Vector3();
	Vector3 diamention = new Vector3();
	Vector2 target = new Vector2();
	
	boolean closeButtonTouch= false;
	
	protected Vector3 testPoint = new Vector3();
	OrthographicCamera camera;   
	World world;
	
	protected SpriteBatch batch;
	ShapeRenderer shapeRenderer;
	
	Circles circles;
	Close close;
	
	public ThreeStageMainStage(OrthographicCamera mainCamera){
		this.camera = mainCamera;
		// Zero gravity, with sleeping allowed for bodies at rest.
		world = new World(new Vector2(0.0f,0.0f), true);
		camera.update();
		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
		circles = new Circles();
		circles.createCircles(world, 30f, 20f);
		close = new Close(world);
	}

	@Override
	public void dispose(){
		super.dispose();
		// The world goes after the stage; none of its bodies may be touched once this runs.
		world.dispose();
		batch.dispose();
		shapeRenderer.dispose();
	}

	public void act(float delta){
	}
	public void render(float delta){
		world.step(1f / 60f, 5, 8);
		batch.setProjectionMatrix(camera.combined);
		world.clearForces();
		GL20 gl = Gdx.graphics.getGL20();
		gl.glClearColor(0, 0, 0, 0);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		background.rendreBG(batch);
	}
	
	protected void renderCloseButton() {
		// While the close button is touched, a 75%-opaque black rectangle over world area 16.5 by
		// 10 dims the screen before the close dialog is drawn; blending is on only for that fill.
		if(closeButtonTouch){
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(0, 0, 0, 0.75f);
			worldtoScreenF(0, 0, 16.5f, 10f);
			shapeRenderer.rect(screenPoint.x, screenPoint.y, diamention.x, diamention.y);
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
			close.rendreClose(batch);
		}else{
			close.rendreBG(batch);
		}
	}
	/**
	 * The shape renderer's projection is never set here, so world units are converted to screen
	 * coordinates first; the projected far corner serves as the size, which matches the region
	 * only while world (0, 0) maps to screen (0, 0).
	 */
	private void worldtoScreenF(float x, float y, float width, float height){
		camera.project(screenPoint.set(x, y,0));
		camera.project(diamention.set(width,height,0));
	}
	
	
}
