/*
 * Declares what a feedback-style screen exposes to its presenter: its title, subtitle and input
 * text, and switches for input, hint, divider, progress and submit. It also offers error and
 * status display and callbacks for text, input and focus changes. Buttons and actions are attached
 * through builders or a LoginProvider paired with a click listener. Because it extends
 * ActivityHost, an implementer also supplies the host activity.
 */
package feedback.view;

import android.view.View;
import android.widget.TextView;

import com.belriria.classroom.model.inputwitherror.InputStatus;

import androidx.activity.result.ActivityResultRegistry;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.LoginProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FeedbackView extends ActivityHost {

     // The screen's context (the fragment's), which the login helpers read resources from.
     android.content.Context getContext();

     String getText();

     /**
      * Adds an item built from the text, the drawable resource and the listener; the two flags are
      * passed through as given.
      */
     void addActionItem(String text, int drawableId, View.OnClickListener listener, boolean actionEnable, boolean valueVisibility);

     void setHintVisible(boolean hintVisible);

     void setInputEnabled(boolean b);

     void showInputError(InputStatus status, String message, String description);

     void showInputStatus(InputStatus status, String message);

     void setSubmitEnabled(boolean enabled);

     void addButton(ButtonBuilder buttonBuilder);

     void setButtonAction(LoginProvider loginProvider, View.OnClickListener clickListener);

     void setProgressVisible(boolean b);

     /**
      * Takes the changed text and returns Unit, so a Kotlin lambda can be passed directly.
      */
     void setInputChangeListener(Function1<? super String, Unit> l);

     TextView getSubtitleView();

     void setTextChangeListener(Function1<? super String, Unit> l);

     /**
      * The listener receives the new focus state as a Boolean.
      */
     void setFocusChangeListener(Function1<? super Boolean, Unit> listener);

     TextView getTitleView();

     void clearInput();

     String getInputText();

     /**
      * Returns an ActivityResultRegistry, which can register launchers for activity results.
      */
     ActivityResultRegistry getKeyboardHelper();

     void setDividerVisible(boolean showDivider);

     void setSecondaryAction(LoginProvider loginProvider, View.OnClickListener clickListener);

     void setPrimaryAction(LoginProvider provider, View.OnClickListener clickListener);

}
