/*
 * Custom FrameLayout that inflates language_item into itself and shows either one Language or the
 * please_select_language placeholder. bindLanguage$default does the work. In placeholder mode it
 * hides the flag frame and shows the prompt in a light style. Otherwise it shows the frame and,
 * when a language is given, sets its icon, style, name text and a click listener. The filter
 * decides which text resource is used. Child views are found through the lazy id cache in
 * findCachedView.
 */
package language;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ids.ViewIds;
import app.view.dropdown.LanguageFilter;

import com.belriria.classroom.R;
import com.belriria.classroom.model.language.Language;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageItemView extends FrameLayout {
    public HashMap viewCache;

    public LanguageItemView(Context context) {
        this(context, null, 0);
    }

    public LanguageItemView(Context context, AttributeSet attributeSet, int i) {
        // Attributes are not passed to super, so XML attributes given to this view are not applied
        // through this constructor.
        super(context, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.language_item, this);
    }

    // Caches view lookups by id
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null lookup is cached as null and therefore looked up again on the next call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void bindLanguage(Language language) {
        // Mask 14 sets bits 2, 4 and 8, so the flag becomes false and the filter null, and the
        // language is shown with its plain name. The callback is passed directly as null.
        bindLanguage$default(this, language, false, null, null, 14);
    }

    public final void bindLanguage(Language language, boolean isPlaceholder) {
        // Mask 12 sets only bits 4 and 8, so isPlaceholder is kept: true shows the placeholder,
        // false shows the language with its plain name.
        bindLanguage$default(this, language, isPlaceholder, null, null, 12);
    }

    // Bits of the mask select default values for the arguments
    public static void bindLanguage$default(LanguageItemView languageItemView, Language language, boolean z, Function1 function1, LanguageFilter languageFilter, int i) {
        String str;
        // Bit 1 would clear the language, but neither overload sets it.
        if ((i & 1) != 0) {
            language = null;
        }
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 8) != 0) {
            languageFilter = null;
        }
        // Placeholder mode does not use the language argument.
        if (z) {
            FrameLayout frameLayout = (FrameLayout) languageItemView.findCachedView(ViewIds.countryImage);
            if (frameLayout != null) {
                // 8 is View.GONE, so the flag frame takes no space; the other branch sets 0, which
                // is View.VISIBLE.
                frameLayout.setVisibility(8);
            }
            androidx.core.widget.TextViewCompat.setTextAppearance((TextView) languageItemView.findCachedView(ViewIds.languageName), com.belriria.classroom.R.style.RobotoMedium14LightGray);
            TextView textView = (TextView) languageItemView.findCachedView(ViewIds.languageName);
            if (textView != null) {
                Context context = languageItemView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                textView.setText(context.getResources().getString(com.belriria.classroom.R.string.please_select_language));
            }
        } else {
            FrameLayout frameLayout2 = (FrameLayout) languageItemView.findCachedView(ViewIds.countryImage);
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(0);
            }
            // With no language, only the frame visibility changes, and the icon, text and listener
            // stay as they were.
            if (language != null) {
                ((ImageView) languageItemView.findCachedView(ViewIds.countryIcon)).setImageResource(language.getImgResId());
                androidx.core.widget.TextViewCompat.setTextAppearance((TextView) languageItemView.findCachedView(ViewIds.languageName), com.belriria.classroom.R.style.RobotoMedium13MiddleGray);
                TextView textView2 = (TextView) languageItemView.findCachedView(ViewIds.languageName);
                if (textView2 != null) {
                    // Only TAUGHT_LANGUAGE prefers the taught description, falling back to the
                    // name resource when that is null; any other filter, or null, shows the name.
                    if (languageFilter == LanguageFilter.TAUGHT_LANGUAGE) {
                        Context context2 = languageItemView.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                        Integer taughtLanguageDescription = language.getTaughtLanguageDescription();
                        str = context2.getResources().getString(taughtLanguageDescription != null ? taughtLanguageDescription.intValue() : language.getLanguageResId());
                    } else {
                        Context context3 = languageItemView.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                        str = context3.getResources().getString(language.getLanguageResId());
                    }
                    textView2.setText(str);
                }
                // Each bind sets a new listener, replacing any earlier one on the container.
                ConstraintLayout constraintLayout = (ConstraintLayout) languageItemView.findCachedView(ViewIds.languageRootContainer);
                if (constraintLayout != null) {
                    // The callback passed in function1 is handed to the listener for this row.
                    constraintLayout.setOnClickListener(new LanguageClickListener(language, languageItemView, language, languageFilter, function1));
                }
            }
        }
    }
}
