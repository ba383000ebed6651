/*
 * Builds one static Box2D sensor circle in a given world and keeps its body in a public field for
 * other code to read. The circle is tagged with the string "one" as user data.
 */
package com.jalnetor.parts;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Circles extends Actor {

	private static final float CIRCLE_RADIUS = 1.3f;
	public Body circleModels;

	public World world;

	public void createCircles(World world, float posX, float posY) {

		this.world = world;

		BodyDef ballBodyDef = new BodyDef();
		ballBodyDef.type = BodyDef.BodyType.StaticBody;
		ballBodyDef.position.set(18, posY);

		CircleShape shape = new CircleShape();
		shape.setRadius(CIRCLE_RADIUS);

		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.density = 0;
		// Category 16 with mask 6 (bits 2 and 4) lets this fixture meet only fixtures whose
		// category includes 2 or 4 and whose own mask includes 16.
		fd.filter.categoryBits = 16;
		fd.filter.maskBits = 6;
		// As a sensor it reports overlaps but gets no collision response.
		fd.isSensor = true;

		setCircleModels(world.createBody(ballBodyDef));

		getCircleModels().createFixture(fd);

		// Box2D copies the shape into the fixture, so the native shape can be freed here and must
		// be freed to avoid leaking it.
		shape.dispose();
		getCircleModels().setUserData("one");
	}

	public Body getCircleModels() {
		return circleModels;
	}

	public void setCircleModels(Body circleModels) {
		this.circleModels = circleModels;
	}

}
