package aurelienribon.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lets the tween engine animate a sprite; type 3 is its scale on x and y.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {

	public static final int SCALE_XY = 3;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			// Reports two values, so the engine passes setValues an array whose slots 0 and 1 hold
			// x and y.
			return 2;
		default:
			// Any other type reports -1, and setValues then leaves the sprite unchanged.
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		}
	}
}
