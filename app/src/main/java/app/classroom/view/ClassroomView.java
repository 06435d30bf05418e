package app.classroom.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belriria.classroom.model.language.Language;

import d0.a.e.e_2;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.LoginProvider;
import app.spinner.LanguageSpinnerAdapter;

/**
 * Screen contract for the classroom page. It extends ActivityHost, so any implementer must also
 * serve as the activity host.
 */
public interface ClassroomView extends ActivityHost {

    TextView getTitleView();

    TextView getSubtitleView();

    View getHeaderView();

    View getFooterView();

    View getContentView();

    View getEmptyView();

    e_2 getDisposable();

    void setLanguageSpinner(AdapterView.OnItemSelectedListener onItemSelectedListener, LanguageSpinnerAdapter languageSpinnerAdapter);

    void setLanguage(Language language);

    void setTitleRes(int resId);

    void showButton(ButtonBuilder buttonBuilder);

    void refreshLanguages();

    void showEmptyState();

    void showSkeleton();

    void setLoading(boolean loading);

    void setLoginProvider(LoginProvider loginProvider, View.OnClickListener onClickListener);
}
