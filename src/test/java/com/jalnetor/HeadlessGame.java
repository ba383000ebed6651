package com.jalnetor;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.jalnetor.screens.MainMenuScreen;
import com.jalnetor.utils.ScreenEnum;
import com.jalnetor.utils.ScreenManager;

import java.nio.IntBuffer;

/**
 * Runs the game headless: a GL20 stand-in that compiles and links every shader, a 990x600 screen
 * and an input that keeps the processor the screens set. Touches are given in world units. Each
 * frame runs the posted runnables first, as the backends do.
 */
public class HeadlessGame {

	public static MartianRun game;
	static InputProcessor processor;
	static int left;

	public static void start(NetworkStat network, DeviceInfo device) {
		// One application per JVM. Gdx.app stays set between tests, so later starts reuse it.
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// A negative rate means the backend never calls render itself; frames come only from
			// render here.
			config.updatesPerSecond = -1;
			new HeadlessApplication(new ApplicationAdapter() {
			}, config);
		}
		((HeadlessApplication) Gdx.app).executeRunnables();
		// Undoes any earlier widen.
		left = 0;
		GL20 gl = mock(GL20.class);
		// Handles must be nonzero, because ShaderProgram treats 0 as a failed create.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Argument 1 is the queried parameter and argument 2 is the result buffer.
		doAnswer(call -> status(call.getArgument(1), GL20.GL_COMPILE_STATUS, call.getArgument(2))).when(gl)
				.glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
		doAnswer(call -> status(call.getArgument(1), GL20.GL_LINK_STATUS, call.getArgument(2))).when(gl)
				.glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(990);
		when(graphics.getHeight()).thenReturn(600);
		when(graphics.getBackBufferWidth()).thenReturn(990);
		when(graphics.getBackBufferHeight()).thenReturn(600);
		// Fixed step: render(120) is two seconds of game time.
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		when(graphics.getGL20()).thenReturn(gl);
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = graphics;
		// Keeps the processor instead of installing it, so down, drag and up reach whatever the
		// latest screen set.
		Gdx.input = new MockInput() {
			@Override
			public void setInputProcessor(InputProcessor inputProcessor) {
				processor = inputProcessor;
			}
		};
		// Every test starts with empty preferences; the new-device case in ScreensTest relies on
		// this.
		for (String name : new String[] { "Setup", "Gmail", "Expiary", "Activate" }) {
			Gdx.app.getPreferences(name).clear();
			Gdx.app.getPreferences(name).flush();
		}
		// create is not called here. Tests that need the start-up choice call it themselves.
		game = new MartianRun(network, device);
		ScreenManager.getInstance().initialize(game);
	}

	/**
	 * Only the wanted status query gets 1; any other query leaves the buffer as it was.
	 */
	private static Object status(int name, int wanted, IntBuffer result) {
		if (name == wanted) {
			result.put(0, 1);
		}
		return null;
	}

	/** Runs the game loader until the menu shows, so every asset is in. */
	public static void loadAssets() {
		ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN, 100);
		renderUntil(MainMenuScreen.class);
	}

	public static void renderUntil(Class<?> screen) {
		// Gives up after a minute instead of hanging, and the caller's assertions then fail.
		long end = System.currentTimeMillis() + 60000;
		while (!screen.isInstance(game.getScreen()) && System.currentTimeMillis() < end) {
			render(1);
		}
	}

	public static void render(int frames) {
		for (int i = 0; i < frames; i++) {
			((HeadlessApplication) Gdx.app).executeRunnables();
			game.render();
		}
	}

	/** Widens the screen to 1400x600, so the 990x600 picture stands 205 pixels from the left. */
	public static void widen() {
		when(Gdx.graphics.getWidth()).thenReturn(1400);
		when(Gdx.graphics.getBackBufferWidth()).thenReturn(1400);
		game.resize(1400, 600);
		// FitViewport centres the 990x600 picture: (1400 - 990) / 2 = 205.
		left = 205;
	}

	public static void down(float x, float y) {
		processor.touchDown(px(x), py(y), 0, 0);
	}

	public static void drag(float x, float y) {
		processor.touchDragged(px(x), py(y), 0);
	}

	public static void up(float x, float y) {
		processor.touchUp(px(x), py(y), 0, 0);
	}

	public static void tap(float x, float y) {
		down(x, y);
		up(x, y);
	}

	/** Drags the close knob of a part from its corner to the left of x 6. */
	public static void dragCloseKnob() {
		down(15.75f, 9.25f);
		drag(5, 9.25f);
		render(10);
		drag(5, 9.25f);
	}

	private static int px(float x) {
		// 60 pixels per world unit plus the letterbox offset. For example, x 8.5 becomes 510, or
		// 715 once widened.
		return left + Math.round(x * 60);
	}

	private static int py(float y) {
		// Screen y grows downward from the top edge. For example, y 5 becomes 300 and y 9.25
		// becomes 45.
		return Math.round(600 - y * 60);
	}
}
