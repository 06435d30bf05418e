package util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.events.TrackingEvent;
import app.base.localization.ActivityHost;
import kotlin.jvm.internal.Intrinsics;

/**
 * The instruction sequences R8 outlined (GeneratedOutlineSupport) out of the classroom screens,
 * written back once as plain helpers: resource strings of a screen, running an animator, the
 * analytics bundle and debug log of an event, toString builders and item inflation.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** The string resource, read through the screen's host activity. */
    public static String getString(ActivityHost view, int resId) {
        return view.getHostActivity().getResources().getString(resId);
    }

    /** Runs the animator at once in a set of its own. */
    public static void playTogether(AnimatorSet animatorSet, Animator animator) {
        animatorSet.playTogether(animator);
        animatorSet.start();
    }

    /** Sets the event's category and returns an empty bundle for its parameters. */
    public static Bundle createEventBundle(TrackingEvent event, String category, Object checked, String name) {
        Intrinsics.checkNotNullParameter(checked, name);
        event.withCategory(category);
        return new Bundle();
    }

    public static Bundle createBundle(TrackingEvent event, String category, Object checked, String name) {
        return createEventBundle(event, category, checked, name);
    }

    /** Debug log of an analytics event and its bundle. */
    public static void logEvent(Object event, StringBuilder builder, String nameLabel, String tag, Bundle bundle, String bundleTag) {
        builder.append(event).append(nameLabel).append(event instanceof Enum ? ((Enum<?>) event).name() : String.valueOf(event));
        Log.d(tag, builder.toString());
        Log.d(bundleTag, String.valueOf(bundle));
    }

    public static void logAnalyticsEvent(Object event, StringBuilder builder, String nameLabel, String tag, Bundle bundle, String bundleTag) {
        logEvent(event, builder, nameLabel, tag, bundle, bundleTag);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static View inflate(ViewGroup parent, int layoutResId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, root, attachToRoot);
    }

    /*
     * The same helpers under the outline names some screens call them by.
     */

    public static StringBuilder M(String start) {
        return newBuilder(start);
    }

    public static void a0(Object event, StringBuilder builder, String nameLabel, String tag, Bundle bundle, String bundleTag) {
        logEvent(event, builder, nameLabel, tag, bundle, bundleTag);
    }

    public static Bundle I(TrackingEvent event, String category, Object checked, String name) {
        return createEventBundle(event, category, checked, name);
    }

    public static String G(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String o(ActivityHost view, int resId) {
        return getString(view, resId);
    }

    /** Iterates the children of a view group (the receivers are only null-checked). */
    public static java.util.Iterator<View> childrenIterator(ViewGroup group, String childrenName, ViewGroup receiver, String iteratorName, ViewGroup iterated) {
        Intrinsics.checkNotNullParameter(group, childrenName);
        Intrinsics.checkNotNullParameter(receiver, iteratorName);
        return androidx.core.view.ViewGroupKt.iterator(iterated);
    }
}
