// Stand-in for the PhysicsEditor body loader, which no registry serves.
package com.codeandweb.physicseditor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.XmlReader;

/**
 * Stand-in for the PhysicsEditor body loader, which no registry serves. It reads a shape file of
 * the form
 * <pre>
 * &lt;bodydef&gt;&lt;bodies&gt;&lt;body name="0"&gt;
 *   &lt;fixture&gt;&lt;polygon&gt;x,y, x,y, ...&lt;/polygon&gt;&lt;/fixture&gt; ...
 * &lt;/body&gt;&lt;/bodies&gt;&lt;/bodydef&gt;
 * </pre>
 * and builds a named body with one fixture a polygon, in file order, its points scaled.
 */
public class PhysicsShapeCache {

	private final XmlReader.Element bodies;

	public PhysicsShapeCache(String internalPath) {
		bodies = new XmlReader().parse(Gdx.files.internal(internalPath)).getChildByName("bodies");
	}

	public Body createBody(String name, World world, float scaleX, float scaleY) {
		XmlReader.Element bodyElement = null;
		for (XmlReader.Element element : bodies.getChildrenByName("body")) {
			if (name.equals(element.getAttribute("name"))) {
				bodyElement = element;
			}
		}
		if (bodyElement == null) {
			throw new IllegalArgumentException("No body named " + name);
		}
		Body body = world.createBody(new BodyDef());
		// Fixtures keep Box2D's defaults here, whereas the PhysicsEditor loader also sets density,
		// friction and restitution from the file.
		for (XmlReader.Element fixture : bodyElement.getChildrenByName("fixture")) {
			for (XmlReader.Element polygon : fixture.getChildrenByName("polygon")) {
				String[] numbers = polygon.getText().trim().split("\\s*,\\s*|\\s+");
				float[] vertices = new float[numbers.length];
				for (int i = 0; i < numbers.length; i++) {
					vertices[i] = Float.parseFloat(numbers[i]) * (i % 2 == 0 ? scaleX : scaleY);
				}
				PolygonShape shape = new PolygonShape();
				shape.set(vertices);
				FixtureDef fixtureDef = new FixtureDef();
				fixtureDef.shape = shape;
				body.createFixture(fixtureDef);
				shape.dispose();
			}
		}
		return body;
	}
}
