package app.chat.timeout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task associated with a response timeout object.
 *
 */
public final class TimeoutTask extends TimerTask {

	public final TimedCallback owner;

	public TimeoutTask(TimedCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		final Object[] errorPayload = {"No Ack"};

		// Setting timedOut before the callback runs means the error payload is delivered at most
		// once.
		if (!owner.timedOut) {
			owner.timedOut = true;
			Timer timer = owner.timer;
			if (timer != null) {
				// Cancelling the owner's timer ends its background thread once the timeout has
				// fired.
				timer.cancel();
			}
			// Invoke callback to pass error object
			owner.call(new Object[]{errorPayload});
		}
	}
}
