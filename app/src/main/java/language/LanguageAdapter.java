/*
 * Binds a list of Language items into language_item rows of a RecyclerView, with listType deciding
 * how rows look and react. Ordinal 0 dims and disables unavailable languages, gives available ones
 * a tag-1 LanguageItemClickListener, and shows the taught description when there is one. Ordinals
 * 1 and 2 make every row clickable through a tag-0 listener and show the plain language name. Any
 * other ordinal throws NoWhenBranchMatchedException. Each bind also rewrites the row's margins and
 * icon, because RecyclerView reuses rows across positions.
 */
package language;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;
import app.view.dropdown.LanguageFilter;

import com.belriria.classroom.R;
import com.belriria.classroom.model.language.Language;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.LanguageItemClickListener;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by getItemCount and onBindViewHolder; positions index straight into it.
     */
    public List<? extends Language> languages;
    /**
     * Kept for the row click path; this class never calls it itself.
     */
    public Function1<? super Language, Unit> onLanguageSelected;
    /**
     * Read on every bind, so changing it and then rebinding switches the behavior of the rows.
     */
    public LanguageFilter listType;

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public LanguageViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }

        // The adapter the row belongs to, whose listener a row click reaches.
        public LanguageAdapter getAdapter() {
            return LanguageAdapter.this;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int languageResId;
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        // Holders of another type are nulled and left unbound.
        if (!(viewHolder instanceof LanguageViewHolder)) {
            viewHolder = null;
        }
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        if (languageViewHolder != null) {
            Language language = this.languages.get(i);
            Intrinsics.checkParameterIsNotNull(language, "language");
            // Worked example: position 0 gets zero margins, and position 2 gets a top margin of
            // _8sdp rounded to whole pixels. Setting zero explicitly matters because a recycled
            // row may arrive with a top margin from an earlier position.
            if (i == 0) {
                View view = languageViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                // Width MATCH_PARENT (-1), height WRAP_CONTENT (-2).
                ViewGroup.MarginLayoutParams marginLayoutParams = new RecyclerView.LayoutParams(-1, -2);
                marginLayoutParams.setMargins(0, 0, 0, 0);
                view.setLayoutParams(marginLayoutParams);
            } else {
                View view2 = languageViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
                Context context = view2.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                int p3 = kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._8sdp));
                View view3 = languageViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
                ViewGroup.MarginLayoutParams marginLayoutParams2 = new RecyclerView.LayoutParams(-1, -2);
                marginLayoutParams2.setMargins(0, p3, 0, 0);
                view3.setLayoutParams(marginLayoutParams2);
            }
            // The icon is set before the name view check, so it is bound even when the row has no
            // name view.
            View view4 = languageViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
            ((ImageView) view4.findViewById(ViewIds.countryIcon)).setImageResource(language.getImgResId());
            View view5 = languageViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
            TextView textView = (TextView) view5.findViewById(ViewIds.languageName);
            // Everything below, the click listener included, is skipped when the row has no name
            // view.
            if (textView != null) {
                int ordinal = this.listType.ordinal();
                if (ordinal == 0) {
                    // Only available languages are clickable; the rest are dimmed
                    if (language.isAvailable()) {
                        // Alpha is reset to full because a recycled row may still be dimmed from
                        // an unavailable language.
                        ImageView availableIcon = (ImageView) languageViewHolder.itemView.findViewById(ViewIds.countryIcon);
                        if (availableIcon != null) {
                            availableIcon.setAlpha(1.0f);
                        }
                        View view6 = languageViewHolder.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(view6, "itemView");
                        androidx.core.widget.TextViewCompat.setTextAppearance((TextView) view6.findViewById(ViewIds.languageName), com.belriria.classroom.R.style.RobotoMedium13MiddleGray);
                        View view7 = languageViewHolder.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(view7, "itemView");
                        ConstraintLayout constraintLayout = (ConstraintLayout) view7.findViewById(ViewIds.languageRootContainer);
                        if (constraintLayout != null) {
                            // Tag 1 marks the listener used for this list type; the holder it
                            // receives exposes getAdapter.
                            constraintLayout.setOnClickListener(new LanguageItemClickListener(1, languageViewHolder, language));
                        }
                    } else {
                        View view8 = languageViewHolder.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(view8, "itemView");
                        ImageView imageView = (ImageView) view8.findViewById(ViewIds.countryIcon);
                        if (imageView != null) {
                            imageView.setAlpha(0.3f);
                        }
                        ConstraintLayout disabledContainer = (ConstraintLayout) view8.findViewById(ViewIds.languageRootContainer);
                        if (disabledContainer != null) {
                            // Clearing the listener and clickability stops a recycled row from
                            // keeping a handler it got while showing an available language.
                            disabledContainer.setOnClickListener(null);
                            disabledContainer.setClickable(false);
                        }
                        View view9 = languageViewHolder.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(view9, "itemView");
                        androidx.core.widget.TextViewCompat.setTextAppearance((TextView) view9.findViewById(ViewIds.languageName), com.belriria.classroom.R.style.DisabledTaughtLanguage);
                    }
                    // Example: a language with a taught description resource shows that string;
                    // one without falls back to its name resource.
                    Resources resources2 = languageViewHolder.itemView.getContext().getResources();
                    Integer taughtLanguageDescription = language.getTaughtLanguageDescription();
                    if (taughtLanguageDescription != null) {
                        languageResId = taughtLanguageDescription;
                    } else {
                        languageResId = language.getLanguageResId();
                    }
                    textView.setText(resources2.getString(languageResId));
                    // Returning here ends the ordinal-0 path, so the code below for ordinals 1 and
                    // 2 never runs for it.
                    return;
                }
                // Only ordinals 0, 1 and 2 are handled; a list type with any other ordinal fails
                // here during bind.
                if (ordinal != 1 && ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                View view10 = languageViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view10, "itemView");
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view10.findViewById(ViewIds.languageRootContainer);
                if (constraintLayout2 != null) {
                    // Tag 0 listener; in this path every row is clickable and availability is
                    // ignored.
                    constraintLayout2.setOnClickListener(new LanguageItemClickListener(0, languageViewHolder, language));
                }
                Resources resources3 = languageViewHolder.itemView.getContext().getResources();
                int languageResId2 = language.getLanguageResId();
                textView.setText(resources3.getString(languageResId2));
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    /**
     * All three arguments must be non-null; the list reference is stored as given.
     */
    public LanguageAdapter(List<? extends Language> list, Function1<? super Language, Unit> function1, LanguageFilter languageFilter) {
        Intrinsics.checkParameterIsNotNull(list, "dataSet");
        Intrinsics.checkParameterIsNotNull(function1, "languageSelectedCallback");
        Intrinsics.checkParameterIsNotNull(languageFilter, "languageListType");
        this.languages = list;
        this.onLanguageSelected = function1;
        this.listType = languageFilter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "itemView");
        return new LanguageViewHolder(inflate);
    }
}
