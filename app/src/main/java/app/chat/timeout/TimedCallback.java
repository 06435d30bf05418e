package app.chat.timeout;

import java.util.Timer;

/**
 * Callback object that can be passed on to asynchronous calls. If no response arrives within a specified timeout,
 * the callback receives a payload telling the client that the event wasn't acknowledged.
 *
 */
public abstract class TimedCallback implements io.socket.client.Ack {

	public Timer timer;
	public long timeoutMillis;
	public boolean timedOut;

	/**
	 * Constructor for TimedCallback.
	 *
	 * @param duration - response duration within which the server is expected to respond to an event.
	 */
	public TimedCallback(long duration) {
		// A non-positive duration schedules nothing, so timer stays null and this callback never
		// times out.
		if (duration <= 0) {
			return;
		}
		this.timeoutMillis = duration;
		timer = new Timer();
		// The task fires once, timeoutMillis after construction, holding this callback.
		timer.schedule(new TimeoutTask(this), timeoutMillis);
	}

	@Override
	public abstract void call(Object... argsOut);
}
