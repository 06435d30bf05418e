/*
 * Declares what a classroom screen must supply: title, subtitle, header, footer, content and empty
 * views, a language spinner, a login provider button, loading and skeleton states, and the landing
 * screen's own members. The default methods at the end hold no state and add no logic. Each one
 * only forwards, under a second name, to an abstract member here or to a getter from a parent
 * interface. An implementer therefore only has to provide the abstract methods.
 */
package app.classroom.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belriria.classroom.model.language.Language;

import androidx.activity.result.ActivityResultRegistry;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.LoginProvider;
import app.onboarding.landing.LandingViewProperties;
import app.spinner.LanguageSpinnerAdapter;

/**
 * Screen contract for the classroom page. It extends ActivityHost, so any implementer must also
 * serve as the activity host.
 */
public interface ClassroomView extends ActivityHost, LandingViewProperties {

    TextView getTitleView();

    TextView getSubtitleView();

    View getHeaderView();

    View getFooterView();

    View getContentView();

    View getEmptyView();

    /**
     * Typed as an ActivityResultRegistry, but getViewScope below does not call it; getViewScope
     * calls getActivityResultRegistry from a parent interface.
     */
    ActivityResultRegistry getDisposable();

    /**
     * No default links this to setupLanguageSpinner, so an implementer must provide both.
     */
    void setLanguageSpinner(AdapterView.OnItemSelectedListener onItemSelectedListener, LanguageSpinnerAdapter languageSpinnerAdapter);

    void setLanguage(Language language);

    void setTitleRes(int resId);

    void showButton(ButtonBuilder buttonBuilder);

    void refreshLanguages();

    void showEmptyState();

    void showSkeleton();

    void setLoading(boolean loading);

    void setLoginProvider(LoginProvider loginProvider, View.OnClickListener onClickListener);

    // The landing screen's own members (AuthenticationFragment).

    void setKretaButtonLoading(boolean loading);

    void setKretaButtonStyle(LoginProvider loginProvider, View.OnClickListener onClickListener);

    void bindContactButton(ButtonBuilder buttonBuilder);

    void setupLanguageSpinner(AdapterView.OnItemSelectedListener onItemSelectedListener, LanguageSpinnerAdapter languageSpinnerAdapter);

    void updateLanguageSpinnerValue(Language language);

    void setLanguageSelection(int index);

    void applyLocalizedStrings();

    void applyTitleConstraints();

    void applyTextStyles();

    TextView getAlreadyHaveAccountView();

    View inflateNotchContainer();

    View getBottomContainer();

    // The names LandingPresenter and its helpers call them by.

    default View getContentContainer() {
        // Each call goes to inflateNotchContainer, so whatever that does when called repeatedly
        // also happens here.
        return inflateNotchContainer();
    }

    default View getRootContainer() {
        // getRootContainer and getCtaView both return getBackgroundImage, so callers of either
        // name get the same view.
        return getBackgroundImage();
    }

    // The view KeyboardOffsetListener lifts and widens (negative side margins) when the title would
    // start above its bottom: the background image, which ends at backgroundImageGuideline.
    default View getCtaView() {
        return getBackgroundImage();
    }

    default View getLogoView() {
        // Returns the background image guideline, so code that treats the logo view as an image
        // gets that guideline instead.
        return getBackgroundImageGuideline();
    }

    default TextView getSignInTextView() {
        return getAlreadyHaveAccountView();
    }

    default TextView getAppTitleTextView() {
        return getAppName();
    }

    /**
     * selectLanguage and updateSelectedLanguage are two names for one call; neither calls
     * setLanguage or setLanguageSelection.
     */
    default void selectLanguage(Language language) {
        updateLanguageSpinnerValue(language);
    }

    default void updateSelectedLanguage(Language language) {
        updateLanguageSpinnerValue(language);
    }

    default void setupLoginButton(LoginProvider loginProvider, View.OnClickListener onClickListener) {
        setKretaButtonStyle(loginProvider, onClickListener);
    }

    default void setupCreateAccountButton(ButtonBuilder buttonBuilder) {
        bindContactButton(buttonBuilder);
    }

    /**
     * refreshTexts, prepareCompactLayout and applyCompactLayout map one to one onto
     * applyLocalizedStrings, applyTitleConstraints and applyTextStyles; callers must make the
     * calls in the order they need.
     */
    default void refreshTexts() {
        applyLocalizedStrings();
    }

    default void prepareCompactLayout() {
        applyTitleConstraints();
    }

    default void applyCompactLayout() {
        applyTextStyles();
    }

    /**
     * showLoading and setTouchable both pass their flag unchanged to setKretaButtonLoading.
     */
    default void showLoading(boolean loading) {
        setKretaButtonLoading(loading);
    }

    default void setTouchable(boolean touchable) {
        setKretaButtonLoading(touchable);
    }

    default ActivityResultRegistry getViewScope() {
        return getActivityResultRegistry();
    }
}
