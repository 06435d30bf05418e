/*
 * Shows a short toast confirming that an image was saved. It uses the application context of the
 * host action's activity both to build the toast and to load its text.
 */
package app.chat.imageviewer;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.valvolor.chat.demo.imageviewer.SaveImageAction;

import app.chat.constants.StringIds;

import kotlin.jvm.internal.Intrinsics;

public final class SaveImageRunnable implements Runnable {
	public final SaveImageAction host;
	public SaveImageRunnable(SaveImageAction saveImageAction) {
		this.host = saveImageAction;
	}

	@Override
	public final void run() {

		Context applicationContext = host.activity.getApplicationContext();
		Context applicationContext1 = host.activity.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext1, "applicationContext");
		Resources resources = applicationContext1.getResources();
		// A duration of 0 is Toast.LENGTH_SHORT.
		Toast.makeText(applicationContext, resources.getString(StringIds.chat_image_saved), 0).show();
	}
}
