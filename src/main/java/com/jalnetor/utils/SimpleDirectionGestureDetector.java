package com.jalnetor.utils;

import com.badlogic.gdx.input.GestureDetector;

/**
 * Gesture detector that reports a fling by its direction and hands every touch down on to the
 * listener.
 */
public class SimpleDirectionGestureDetector extends GestureDetector {

	public interface DirectionListener {
		void onLeft();

		void onRight();

		void onUp();

		void onDown();

		void touchDown(float x, float y, int pointer, int button);
	}

	public SimpleDirectionGestureDetector(DirectionListener directionListener) {
		super(new DirectionGestureListener(directionListener));
	}

	private static class DirectionGestureListener extends GestureAdapter {
		DirectionListener directionListener;

		public DirectionGestureListener(DirectionListener directionListener) {
			this.directionListener = directionListener;
		}

		@Override
		public boolean touchDown(float x, float y, int pointer, int button) {
			// The listener hears about every touch down before the detector starts tracking it,
			// whatever the gesture turns out to be.
			directionListener.touchDown(x, y, pointer, button);
			// GestureAdapter answers false, so the event is not marked as handled.
			return super.touchDown(x, y, pointer, button);
		}

		@Override
		public boolean fling(float velocityX, float velocityY, int button) {
			// Screen y grows downwards, so a positive y velocity is a fling down.
			if (Math.abs(velocityX) > Math.abs(velocityY)) {
				if (velocityX > 0) {
					directionListener.onRight();
				} else {
					directionListener.onLeft();
				}
			} else {
				if (velocityY > 0) {
					directionListener.onDown();
				} else {
					directionListener.onUp();
				}
			}
			// As with touchDown, the fling is not marked as handled.
			return super.fling(velocityX, velocityY, button);
		}
	}
}
