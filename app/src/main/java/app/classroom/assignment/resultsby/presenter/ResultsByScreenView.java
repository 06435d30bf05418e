/*
 * View contract for a form screen. Its presenter toggles message, name, pattern and error
 * indicators, and fills switch and checkbox rows with callbacks. It also sets up start and end
 * date pickers and binds the primary and secondary buttons. It can show an error, a summary or a
 * snackbar. It exposes the scroll view and the header, settings, options and footer layouts, plus
 * layout-listener, keyboard and scroll-to-top helpers, so the presenter can adjust layout
 * directly.
 */
package app.classroom.assignment.resultsby.presenter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.belriria.network.entities.CheckboxItemData;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ResultsByScreenView extends ActivityHost {

    void setMessageVisible(boolean message);

    void resetForm();

    /**
     * The two callbacks take a Date and return Unit as Kotlin functions, one for the start picker
     * and one for the end picker.
     */
    void setUpDatePickers(String str, String str2, String str3, Function1<? super Date, Unit> onStartChange, Function1<? super Date, Unit> onEndChange);

    void bindPrimaryButton(ButtonBuilder buttonBuilder);

    void bindSecondaryButton(ButtonBuilder buttonBuilder);

    void setDescription(String str);

    void showCheckboxList(boolean z, List<? extends CheckboxItemData> list, boolean z2);

    void showInfoMessage(boolean message);

    void setHeaderTitle(String message);

    void setOnStartClickListener(View.OnClickListener listener);

    void setOnEndClickListener(View.OnClickListener listener);

    void showSummary(String str, String str2, int i);

    void showError(String message);

    void setPatternVisibility(boolean patternVisibility);

    void setNameVisible(boolean name);

    void setNameErrorVisible(boolean name);

    void addSwitchItem(String str, boolean z, Function1<? super Boolean, Unit> onItemSelected);

    void addCheckboxItem(String str, boolean z, Function1<? super Boolean, Unit> onItemSelected, boolean z2);

    void setSecondaryPatternVisibility(boolean patternVisibility);

    void setNameEnabled(boolean name);

    void addGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener);

    void setMaxErrorVisible(boolean maxError);

    void setErrorMessageVisible(boolean message);

    void clearSelection();

    void closeScreen();

    void scrollToTop();

    void setContentVisible(boolean visibility);

    void showSnackbar(String str, View.OnClickListener onClick, int messageId);

    void hideKeyboard();

    /**
     * Lets the presenter check the form input before acting. The checking rules live in the
     * implementation.
     */
    boolean isInputValid();

    NestedScrollView getScrollView();

    LinearLayout getHeaderLayout();

    LinearLayout getSettingsLayout();

    LinearLayout getOptionsLayout();

    LinearLayout getFooterLayout();
}
