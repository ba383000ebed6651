package com.zalrenix.write.cover.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's renderer: Robolectric has no EGL, so the GL 2.0 check answers yes.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		// Always true, whatever the device reports.
		return true;
	}
}
