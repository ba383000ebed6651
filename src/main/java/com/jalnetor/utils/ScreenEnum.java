/*
 * Maps a numeric screen code to a fresh screen instance through the single constant NOWSCREEN,
 * also recording the code in GameGlobleVariable.screen_number. The codes are 100 loading, 200
 * activation loading, 300 credits, 500 main menu, 600 puzzle, 700 trace and 900 activation.
 */
package com.jalnetor.utils;

import com.jalnetor.helper.GameGlobleVariable;
import com.jalnetor.parts.one.PuzzleScreen;
import com.jalnetor.parts.two.TraceScreen;
import com.jalnetor.screens.MainMenuScreen;
import com.jalnetor.screens.activation.ActivationScreen;
import com.jalnetor.screens.activation.LoadingScreenActivation;
import com.jalnetor.screens.credits.CreditsScreen;
import com.jalnetor.screens.loading.LoadingScreen;

public enum ScreenEnum {
	
	NOWSCREEN {
		@Override
		public AbstractScreen getScreen(int number) {
			// Any other number returns null and leaves screen_number unchanged. Each matching call
			// constructs a new screen object.
			AbstractScreen screen = null;
			if (number == 100) {
				screen = new LoadingScreen();
				GameGlobleVariable.screen_number = 100;
			} else if (number == 200) {
				screen = new LoadingScreenActivation();
				GameGlobleVariable.screen_number = 200;
			} else if (number == 300) {
				screen = new CreditsScreen();
				GameGlobleVariable.screen_number= 300;
			}
			else if (number == 500) {
				screen = new MainMenuScreen();
				GameGlobleVariable.screen_number= 500;
			
			}
			else if (number == 600) {
				screen = new PuzzleScreen();
				GameGlobleVariable.screen_number= 600;
			}
			else if (number == 700) {
				screen = new TraceScreen();
				GameGlobleVariable.screen_number= 700;
			}
			else if (number == 900) {
				screen = new ActivationScreen();
				GameGlobleVariable.screen_number= 900;
			}
			return screen;
		}

	};
	public abstract AbstractScreen getScreen(int id);
}
