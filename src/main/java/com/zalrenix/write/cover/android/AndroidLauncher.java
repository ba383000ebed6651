/*
 * Starts the game on Android. It stores this activity as the shared context, then hands the game a
 * network checker and a device-information helper that are both bound to this activity.
 */
package com.zalrenix.write.cover.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.jalnetor.MartianRun;
import com.jalnetor.game.GetInfor;
import com.jalnetor.game.GlobalVariables;
import com.jalnetor.game.interfaces.AndroidNetworkSrate;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalVariables.context = this;
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new MartianRun(new AndroidNetworkSrate(this), new GetInfor(this)), config);
	}
}
