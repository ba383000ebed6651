/*
 * Creates a dynamic sensor body at (15, 8.5) and three sprites taken from Asset.close, then draws
 * them on request. The faded close sprite follows the body's x each frame while its y stays at
 * 8.5. Each render method begins and ends the batch itself, so callers must not already have the
 * batch open, because SpriteBatch.begin throws if drawing is already in progress.
 */
package com.jalnetor.parts;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.jalnetor.helper.Asset;

public class Close {

	public Body closeModel;
	Sprite close[] = new Sprite[2];
	Sprite arrow;
	World world;
	float arrow_size = 13.5f;
	float close_size = 1.5f;

	public Close(World world) {
		this.world = world;
		Vector2 pos = new Vector2(15, 8.5f);
		closeModel = createModel(pos);
		createBackgroundSprites();
	}

	/**
	 * Stores this object as the body's user data so contact code can get the Close back from the
	 * body. Fixed rotation keeps the body upright.
	 */
	private Body createModel(Vector2 modelTile) {
		Body body;
		BodyDef nodeBodyDefinition = new BodyDef();
		nodeBodyDefinition.type = BodyDef.BodyType.DynamicBody;
		nodeBodyDefinition.position.set(modelTile.x, modelTile.y);
		nodeBodyDefinition.fixedRotation = true;

		float density = 10000;

		body = world.createBody(nodeBodyDefinition);
		body.setUserData(this);

		CircleShape shape = new CircleShape();
		shape.setRadius(0.75f);
		// Shifting the circle by its radius puts its centre 0.75 right and up of the body
		// position. That matches the 1.5-unit sprite, whose bottom-left corner is placed at the
		// body position.
		shape.setPosition(new Vector2(0.75f, 0.75f));
		FixtureDef nodeFixtureDefinition = createFixtureDefinition(density,
				shape);

		body.createFixture(nodeFixtureDefinition);
		shape.dispose();
		return body;
	}

	/**
	 * Marks the fixture as a sensor, so it reports overlaps without a collision response. Density
	 * 100 still gives the dynamic body mass: about 100 × π × 0.75² ≈ 176.7.
	 */
	private static FixtureDef createFixtureDefinition(float density,
			Shape shape) {
		FixtureDef nodeFixtureDefinition = new FixtureDef();
		nodeFixtureDefinition.friction = 1000f;
		nodeFixtureDefinition.density = 100f;
		nodeFixtureDefinition.restitution = .1f;
		nodeFixtureDefinition.shape = shape;
		nodeFixtureDefinition.isSensor = true;

		return nodeFixtureDefinition;
	}

	private void createBackgroundSprites() {

		for (int i = 0; i < 2; i++) {
			close[i] = new Sprite(Asset.close[i]);
			close[i].setOrigin(close_size / 2, close_size / 2);
			// Keeps the texture's aspect ratio; for example, a 100×50 texture becomes 1.5 wide and
			// 0.75 tall.
			close[i].setSize(close_size, close_size * close[i].getHeight()
					/ close[i].getWidth());
		}
		close[0].setPosition(15, 8.5f);
		close[1].setPosition(0, 8.5f);

		arrow = new Sprite(Asset.close[2]);
		arrow.setOrigin(arrow_size / 2, arrow_size / 2);
		arrow.setPosition(1.50f, 8.6f);
		arrow.setSize(arrow_size, arrow_size * arrow.getHeight()
				/ arrow.getWidth());
	}

	public void rendreClose(SpriteBatch batch) {
		batch.begin();
		arrow.draw(batch);
		close[1].draw(batch);
		close[0].setPosition(closeModel.getPosition().x, 8.5f);
		// Drawn at 35% alpha.
		close[0].draw(batch, 0.35f);
		batch.end();
	}
	
	public void rendreBG(SpriteBatch batch) {
		batch.begin();
		close[0].setPosition(closeModel.getPosition().x, 8.5f);
		close[0].draw(batch, 0.35f);
		batch.end();
	}
}
