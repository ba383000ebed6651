/*
 * Runs a frame loop on a Swing panel: a repeating timer ticks about every 16 ms, works out the
 * milliseconds since the previous tick, and hands them first to the subclass's update and then to
 * the optional callback.
 */
package aurelienribon.utils.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

public abstract class DrawingCanvas extends JPanel {
	public static interface Callback {
		public void onUpdate(int deltaMillis);
	}

	private Callback callback;
	private long lastMillis;
	private final Timer timer;
	private final ActionListener loop = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			long millis = System.currentTimeMillis();
			// start resets lastMillis, so the first delta after a restart leaves out the time
			// spent stopped.
			long delta = millis - lastMillis;
			lastMillis = millis;

			update((int)delta);
			if (callback != null) callback.onUpdate((int)delta);
		}
	};

	public DrawingCanvas() {
		this.timer = new Timer(16, loop);
		this.timer.setRepeats(true);
	}

	public DrawingCanvas start() {
		lastMillis = System.currentTimeMillis();
		timer.start();
		return this;
	}

	public void stop() {
		timer.stop();
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	protected abstract void update(int deltaMillis);
}
