package app.pelmetro.view;

import android.view.View;

import com.belriria.network.entities.Lesson;

import app.resources.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click actions of the sample task button: kind 0 starts the sample task of the lesson,
 * kind 1 hands the tooltip parent of the item view to the limitation callback.
 */
public final class SampleTaskClickAction extends Lambda implements Function1 {
    public final int kind;
    public final Object holder;
    public final Object argument;

    public SampleTaskClickAction(final int kind, final Object holder, final Object argument) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.argument = argument;
    }

    /**
     * holder must be a LessonViewHolder. Kind 0 needs a Lesson as argument and kind 1 the item
     * View. Callbacks are read from the adapter at click time.
     */
    @Override
    public final Object invoke(final Object o) {
        if (kind != 0) {
            if (kind != 1) {
                // Any other kind ends in a NullPointerException.
                throw null;
            }
            final Function1 callback = ((LessonListAdapter.LessonViewHolder) holder).adapter.onSampleTaskWithLimitClick;
            final View tooltipParent = ((View) argument).findViewById(ViewIds.tooltipParent);
            callback.invoke(tooltipParent);
            return Unit.INSTANCE;
        }
        ((LessonListAdapter.LessonViewHolder) holder).adapter.onSampleTaskClick.invoke((Lesson) argument, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
