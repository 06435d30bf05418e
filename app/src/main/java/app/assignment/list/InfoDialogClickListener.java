/*
 * On click, builds and shows an information dialog for a generated lesson row: the stored title in
 * bold, one styled TextView per message, no close icon, and an uppercased okay button. The new
 * BaseDialog is stored in the owning LessonListAdapter's infoDialog field before it is shown. The
 * button's action reads that field when pressed, so it dismisses whichever dialog the adapter
 * remembers, and each click replaces that dialog.
 */
package app.assignment.list;

import android.view.View;
import android.widget.TextView;

import com.belriria.classroom.R;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;

import shared.ui.view.ext.TextViewStyler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class InfoDialogClickListener implements View.OnClickListener {
    /**
     * Raw list whose elements are cast to String while the dialog is built, so any other element
     * type throws ClassCastException on click.
     */
    public final List messages;
    public final String title;
    public final LessonListAdapter.GeneratedLessonViewHolder holder;

    public InfoDialogClickListener(LessonListAdapter.GeneratedLessonViewHolder generatedLessonViewHolder, String str, List list) {
        this.holder = generatedLessonViewHolder;
        this.title = str;
        this.messages = list;
    }

    @Override
    public final void onClick(View view) {
        DialogConfig.Builder builder = new DialogConfig.Builder();
        builder.title = this.title;
        builder.titleTextAppearance = R.style.RobotoBold20BlackGray;
        LessonListAdapter.GeneratedLessonViewHolder generatedLessonViewHolder = this.holder;
        List list = this.messages;
        // A null holder skips all building and reaches throw null at the end, which raises a
        // NullPointerException.
        if (generatedLessonViewHolder != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                TextView textView = new TextView(generatedLessonViewHolder.adapter.context);
                textView.setText((String) it.next());
                TextViewStyler.setTextAppearance(textView, R.style.RobotoRegular14MiddleGray);
                arrayList.add(textView);
            }
            builder.viewList = arrayList;
            builder.useCloseIcon = false;
            builder.usePositiveNegativeButtons = true;
            String string = this.holder.adapter.context.getResources().getString(R.string.okay);
            // Locale.ROOT keeps the uppercased label independent of the device language, such as
            // the Turkish dotted-i rules.
            Locale locale = Locale.ROOT;
            String upperCase = string.toUpperCase(locale);
            builder.positiveButtonText = upperCase;
            builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
            builder.positiveButtonIsEnable = true;
            builder.positiveButtonAction = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BaseDialog infoDialog = InfoDialogClickListener.this.holder.adapter.infoDialog;
                    if (infoDialog != null) {
                        infoDialog.dialog.dismiss();
                    }
                }
            };
            builder.dialogWidthMultiplier = 0.875d;
            DialogConfig build = builder.build();
            LessonListAdapter lessonListAdapter = this.holder.adapter;
            lessonListAdapter.infoDialog = new BaseDialog(lessonListAdapter.context, build, false, 0);
            BaseDialog baseDialog = this.holder.adapter.infoDialog;
            if (baseDialog != null) {
                baseDialog.dialog.show();
                return;
            }
            return;
        }
        throw null;
    }
}
