/*
 * Game entry point: keeps the platform's network and device hooks in static fields, then on create
 * picks the first screen from the stored activation state and shows it.
 */
package com.jalnetor;

import com.badlogic.gdx.Game;
import com.jalnetor.helper.GameGlobleVariable;
import com.jalnetor.utils.ScreenEnum;
import com.jalnetor.utils.ScreenManager;
import com.jalnetor.utils.SharedPref;

public class MartianRun extends Game {
    public static NetworkStat networkStat;
    public static DeviceInfo deviceInfo;

	public MartianRun (NetworkStat networkState,DeviceInfo getDevice) {
		this.networkStat = networkState;
		this.deviceInfo = getDevice;
	}

	@Override
	public void create () {
        ScreenManager.getInstance().initialize(this);
        try {
            /**
             * Choose the start screen from the stored activation state
             */
		if( SharedPref.getExpiary()==0)
        {
            // A zero expiry also clears the activation flag, so the two stored values agree.
            SharedPref.setActivate(0);
            GameGlobleVariable.screen_number=200;
        }
       else if( SharedPref.getActivate()==1){
            GameGlobleVariable.screen_number =100;
        }else
        {
            GameGlobleVariable.screen_number=200;
        }


        } catch (Exception e) {

        }

        // If SharedPref throws, screen_number keeps whatever value it held before.
        ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, GameGlobleVariable.screen_number);
	}
}
