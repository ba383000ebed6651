package com.jalnetor.game;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Reads a physics body editor file: rigid bodies by name, each with an origin and polygons whose
 * points are in units of the image width.
 */
public class BodyEditorLoader {

	private final JsonValue rigidBodies;

	public BodyEditorLoader(FileHandle file) {
		// Only the rigidBodies array is kept; every lookup below walks it by name.
		rigidBodies = new JsonReader().parse(file).get("rigidBodies");
	}

	/**
	 * The origin is stored in image-width units; for example (0.5, 0) with scale 4 gives (2, 0).
	 */
	public Vector2 getOrigin(String name, float scale) {
		JsonValue origin = getRigidBody(name).get("origin");
		return new Vector2(origin.getFloat("x"), origin.getFloat("y")).scl(scale);
	}

	/**
	 * Adds one fixture a polygon, its points scaled and moved by the scaled origin, so that the
	 * body position is the origin of the image.
	 */
	public void attachFixture(Body body, String name, FixtureDef fd, float scale) {
		Vector2 origin = getOrigin(name, scale);
		for (JsonValue polygon : getRigidBody(name).get("polygons")) {
			// Two floats per point, x then y, in the order the file lists the points.
			float[] vertices = new float[polygon.size * 2];
			int i = 0;
			for (JsonValue point : polygon) {
				vertices[i++] = point.getFloat("x") * scale - origin.x;
				vertices[i++] = point.getFloat("y") * scale - origin.y;
			}
			PolygonShape shape = new PolygonShape();
			shape.set(vertices);
			fd.shape = shape;
			body.createFixture(fd);
			// The fixture keeps its own copy of the shape, so the shape can be freed once
			// createFixture returns.
			shape.dispose();
		}
	}

	private JsonValue getRigidBody(String name) {
		// Linear search: the first body with a matching name wins, and an unknown name throws.
		for (JsonValue rigidBody : rigidBodies) {
			if (name.equals(rigidBody.getString("name"))) {
				return rigidBody;
			}
		}
		throw new RuntimeException("Name '" + name + "' was not found.");
	}
}
