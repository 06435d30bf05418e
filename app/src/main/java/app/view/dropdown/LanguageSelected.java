/*
 * Applies a language picked from a language drop-down. It redraws the drop-down's first row with
 * that language and stores it as selectedLanguage. It then notifies onLanguageSelected if set,
 * toggles the expanded state and rebuilds the adapter's list so the choice heads it. The steps run
 * in that order, so the callback already sees selectedLanguage set.
 */
package app.view.dropdown;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;
import language.LanguageAdapter;
import language.LanguageItemView;

import com.belriria.classroom.model.language.Language;
import com.belriria.classroom.view.custom.dropdown.LanguageDropDownList;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LanguageSelected extends Lambda<Unit> implements Function1<Language, Unit> {
    public final LanguageDropDownList dropDown;
    /**
     * The filter passed on to the first row when it is rebound; despite its name it is not a
     * callback.
     */
    public final LanguageFilter onSelect;

    public LanguageSelected(LanguageDropDownList languageDropDownList, LanguageFilter languageFilter) {
        super(1);
        this.dropDown = languageDropDownList;
        this.onSelect = languageFilter;
    }

    @Override
    public final Unit invoke(Language language) {
        LinearLayout linearLayout = (LinearLayout) this.dropDown.findCachedView(ViewIds.languageDropdownList);
        View firstChild = linearLayout != null ? linearLayout.getChildAt(0) : null;
        // If the container is missing or its first child is not a LanguageItemView, the header row
        // stays as it was while the rest still runs.
        if (!(firstChild instanceof LanguageItemView)) {
            firstChild = null;
        }
        LanguageItemView languageItemView = (LanguageItemView) firstChild;
        if (languageItemView != null) {
            LanguageItemView.bindLanguage$default(languageItemView, language, false, null, this.onSelect, 6);
        }
        LanguageDropDownList languageDropDownList = this.dropDown;
        languageDropDownList.selectedLanguage = language;
        Function1 onLanguageSelected = languageDropDownList.onLanguageSelected;
        if (onLanguageSelected != null) {
            onLanguageSelected.invoke(language);
        }
        LanguageDropDownList.toggleExpanded(this.dropDown);
        LanguageDropDownList languageDropDownList2 = this.dropDown;
        LanguageAdapter languageAdapter = languageDropDownList2.languageAdapter;
        // The selected language goes first, the rest follow sorted by name.
        List selectedList = kotlin.collections.CollectionsKt.listOf(language);
        LanguageAdapter languageAdapter2 = languageDropDownList2.languageAdapter;
        Iterable iterable = languageAdapter2.languages;
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            // Removal is by identity, so only the very instance passed in is dropped; [German,
            // English, French] with French selected becomes [French, English, German] once the
            // rest are sorted by display name.
            if (((Language) next != language ? true : null) != null) {
                arrayList.add(next);
            }
        }
        List reordered = kotlin.collections.CollectionsKt.plus(selectedList, kotlin.collections.CollectionsKt.sortedWith(arrayList, new LanguageComparator(languageDropDownList2)));
        languageAdapter.languages = reordered;
        RecyclerView.Adapter<?> recyclerAdapter = languageDropDownList2.languageAdapter;
        // The whole list changed order, so the adapter rebinds every row.
        recyclerAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
