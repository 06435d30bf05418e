/*
 * Binds a stats card from a list of SkillRating values and swaps between a shimmer and the
 * content. A caller may first call setLoading(true), then calls bind directly or through the
 * static bind/bind$default pair, which fill in defaults from a bit mask. bind stores the type and
 * refresh callback in fields, fills the title, info listener and assign-practice button, rebuilds
 * the rating list as RatingLayout rows or a SkillStatEmptyLayout placeholder, builds the refresh
 * line, and finally shows the content. The onRefreshClick field is shared with
 * SkillStatRetryAction, which reads it when invoked. Every child view is reached through
 * _$_findCachedViewById, so lookups happen once per id.
 */
package skill.stat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ids.ViewIds;
import app.dialog.button.ButtonBuilder;
import app.ui.text.SpanHighlighter;
import app.ui.text2.TimeAgoKt;
import app.ui.text2.DateFormatter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belriria.classroom.R;
import com.belriria.classroom.model.StringForSpan;
import com.belriria.classroom.view.custom.button.CustomButton;
import com.belriria.network.entities.SkillRating;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card with a title, an info button, a ranked list of skill ratings or an empty placeholder, and a
 * refresh line. A shimmer stands in for the content while loading.
 */
public final class SkillStatView extends FrameLayout {
    /**
     * Created lazily by the first lookup and never cleared, so a view found once is returned for
     * the life of this instance. Keys are boxed view ids.
     */
    public HashMap _$_findViewCache;
    /**
     * Overwritten on every bind, including with null, so a null argument also drops the callback
     * from an earlier bind.
     */
    public Function0<Unit> onRefreshClick;
    /**
     * Null until the first bind. bind writes it from a parameter that has already passed a
     * non-null check.
     */
    public SkillStatType skillStatType;

    /**
     * attributeSet and i are not used. Passing null to super means XML attributes do not apply to
     * this frame. Inflating into this attaches the layout as children, which is what lets the id
     * lookups below resolve.
     */
    public SkillStatView(Context context, AttributeSet attributeSet, int i) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.skill_stat_layout, this);
    }

    /**
     * Returns the cached view when one exists. Otherwise it searches the children and stores the
     * result. A null result is also stored, but get returns it as null, so a missing id is
     * searched again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Content and shimmer are always swapped together, so exactly one of them is visible when both
     * exist.
     */
    private final void setLoadingVisibility(boolean loadingVisibility) {
        // Visibility values are the Android constants: 8 is GONE and 0 is VISIBLE. A missing
        // container is skipped, so only the one that exists is toggled.
        if (loadingVisibility) {
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.contentContainer);
            if (constraintLayout != null) {
                constraintLayout.setVisibility(8);
            }
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) _$_findCachedViewById(ViewIds.loadingContainer);
            if (shimmerFrameLayout != null) {
                shimmerFrameLayout.setVisibility(0);
            }
        } else {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(ViewIds.contentContainer);
            if (constraintLayout2 != null) {
                constraintLayout2.setVisibility(0);
            }
            ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) _$_findCachedViewById(ViewIds.loadingContainer);
            if (shimmerFrameLayout2 != null) {
                shimmerFrameLayout2.setVisibility(8);
            }
        }
    }

    /**
     * Binds only when both a builder and the button exist. In every other case the button is
     * hidden. This method never makes the button visible itself.
     */
    private final void setAssignPracticeButton(ButtonBuilder assignPracticeButton) {
        // unit is set only when the button was found and bound, and that case returns early. A
        // null builder or a missing button falls through to the hiding step.
        Unit unit;
        if (assignPracticeButton != null) {
            CustomButton customButton = (CustomButton) _$_findCachedViewById(ViewIds.assignPracticeButton);
            if (customButton != null) {
                customButton.bind(assignPracticeButton);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit != null) {
                return;
            }
        }
        CustomButton customButton2 = (CustomButton) _$_findCachedViewById(ViewIds.assignPracticeButton);
        if (customButton2 != null) {
            customButton2.setVisibility(8);
        }
    }

    /**
     * Mask bits choose defaults: 4 gives no button, 16 gives against false, 64 gives showRefresh
     * false, 128 gives lastRefresh null and 256 gives onRefreshClick null. All other arguments are
     * always passed through.
     */
    // bind$default under the name the skill section calls it by.
    public static void bind(SkillStatView skillStatView, String str, OnClickListener onClickListener, ButtonBuilder buttonBuilder, List list, boolean z, SkillStatType skillStatType, boolean z2, String str2, Function0 function0, int i) {
        // Passes every argument, mask included, straight to bind$default.
        bind$default(skillStatView, str, onClickListener, buttonBuilder, list, z, skillStatType, z2, str2, function0, i);
    }

    public static void bind$default(SkillStatView skillStatView, String str, OnClickListener onClickListener, ButtonBuilder buttonBuilder, List list, boolean z, SkillStatType skillStatType, boolean z2, String str2, Function0 function0, int i) {
        // The mask is checked only for bits 4, 16, 64, 128 and 256. For example, a mask of 20 (4 +
        // 16) drops the builder and forces against to false, while showRefresh, lastRefresh and
        // the callback keep the values given.
        if ((i & 4) != 0) {
            buttonBuilder = null;
        }
        // Calls the instance bind on skillStatView, so that argument must not be null.
        skillStatView.bind(str, onClickListener, buttonBuilder, list, (i & 16) != 0 ? false : z, skillStatType, (i & 64) != 0 ? false : z2, (i & 128) != 0 ? null : str2, (i & 256) != 0 ? null : function0);
    }

    public final void bind(String title, OnClickListener infoButtonAction, ButtonBuilder assignPracticeButton, List<SkillRating> ratings, boolean against, SkillStatType skillStatType, boolean showRefresh, String lastRefresh, Function0<Unit> onRefreshClick) {
        ImageView imageView;
        // These checks throw for a null info listener or a null type before any view is touched.
        // title, the builder, ratings, lastRefresh and the callback may all be null.
        Intrinsics.checkNotNullParameter(infoButtonAction, "infoButtonAction");
        Intrinsics.checkNotNullParameter(skillStatType, "skillStatType");
        // Stored before the empty-state branch, which reads the field rather than the parameter.
        this.skillStatType = skillStatType;
        this.onRefreshClick = onRefreshClick;
        // Like the other lookups here, a missing view is skipped without error, and bind
        // continues.
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.skillType);
        if (textView != null) {
            textView.setText(title);
        }
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds.infoButton);
        if (frameLayout != null) {
            frameLayout.setOnClickListener(infoButtonAction);
        }
        // This must run before the empty check. With no ratings the button is then hidden again,
        // even if a builder was just bound.
        setAssignPracticeButton(assignPracticeButton);
        // Rows of an earlier bind are dropped, so a refresh does not list them twice.
        LinearLayout ratingList = (LinearLayout) _$_findCachedViewById(ViewIds.ratingList);
        if (ratingList != null) {
            ratingList.removeAllViews();
        }
        // A null list and an empty list take the same path.
        if (ratings == null || ratings.isEmpty()) {
            CustomButton customButton = (CustomButton) _$_findCachedViewById(ViewIds.assignPracticeButton);
            if (customButton != null) {
                customButton.setVisibility(8);
            }
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // A fresh placeholder is built on each bind. The list was cleared above, so only one
            // placeholder is present at a time.
            final SkillStatEmptyLayout skillStatEmptyLayout = new SkillStatEmptyLayout(context, null, 2);
            SkillStatType skillStatType2 = this.skillStatType;
            // Always true at this point, because the field was just assigned from a checked
            // parameter.
            if (skillStatType2 != null) {
                String str;
                // Ordinals 0 and 1 use the grammar icon and 2 and 3 the vocabulary icon. The label
                // string is formatted into skill_stat_empty_description.
                int i2 = skillStatType2.ordinal();
                if (i2 == 0) {
                    imageView = (ImageView) skillStatEmptyLayout._$_findCachedViewById(ViewIds.skillStatEmptyIcon);
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_grammar_stat_empty);
                    }
                    str = skillStatEmptyLayout.getContext().getResources().getString(R.string.strongest_grammar);
                    Intrinsics.checkNotNullExpressionValue(str, "when(it) {\n             \u2026          }\n            }");
                } else if (i2 == 1) {
                    imageView = (ImageView) skillStatEmptyLayout._$_findCachedViewById(ViewIds.skillStatEmptyIcon);
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_grammar_stat_empty);
                    }
                    str = skillStatEmptyLayout.getContext().getResources().getString(R.string.weakest_grammar);
                    Intrinsics.checkNotNullExpressionValue(str, "when(it) {\n             \u2026          }\n            }");
                } else if (i2 == 2) {
                    imageView = (ImageView) skillStatEmptyLayout._$_findCachedViewById(ViewIds.skillStatEmptyIcon);
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_vocabulary_stat_empty);
                    }
                    str = skillStatEmptyLayout.getContext().getResources().getString(R.string.strongest_vocabulary);
                    Intrinsics.checkNotNullExpressionValue(str, "when(it) {\n             \u2026          }\n            }");
                } else if (i2 == 3) {
                    imageView = (ImageView) skillStatEmptyLayout._$_findCachedViewById(ViewIds.skillStatEmptyIcon);
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_vocabulary_stat_empty);
                    }
                    str = skillStatEmptyLayout.getContext().getResources().getString(R.string.weakest_vocabulary);
                    Intrinsics.checkNotNullExpressionValue(str, "when(it) {\n             \u2026          }\n            }");
                } else {
                    // Any ordinal outside 0 to 3 throws here. bind then ends before the
                    // placeholder is added and before the refresh line and content state are set.
                    throw new NoWhenBranchMatchedException();
                }
                // The icon is already set even when the description view is missing. The label
                // picked above is only used for this text.
                TextView textView2 = (TextView) skillStatEmptyLayout._$_findCachedViewById(ViewIds.skillStatEmptyDescription);
                if (textView2 != null) {
                    Context context2 = skillStatEmptyLayout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    textView2.setText(context2.getResources().getString(R.string.skill_stat_empty_description, new Object[]{str}));
                }
            }
            // The placeholder is added after its icon and text are filled in.
            LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.ratingList);
            if (linearLayout != null) {
                linearLayout.addView(skillStatEmptyLayout);
            }
        } else {
            // The rank shown is 1-based and follows list order: the first rating displays "1".
            int i3 = 1;
            // i4 holds the next rank. It is assigned back to i3 at the end of each pass, so three
            // ratings show 1, 2 and 3.
            for (SkillRating skillRating : ratings) {
                int i4 = i3 + 1;
                Context context3 = getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                // A new row is built for each rating. The trailing 2 is ignored by the
                // RatingLayout constructor.
                RatingLayout ratingLayout = new RatingLayout(context3, null, 2);
                String name = skillRating.getName();
                Float rate = skillRating.getRate();
                // A missing rate shows as 0.
                float floatValue = rate != null ? rate.floatValue() : 0.0f;
                TextView textView3 = (TextView) ratingLayout._$_findCachedViewById(ViewIds.positionValue);
                if (textView3 != null) {
                    textView3.setText(String.valueOf(i3));
                }
                // against true draws the rank with a red circle and red text. Otherwise both are
                // green.
                FrameLayout frameLayout2 = (FrameLayout) ratingLayout._$_findCachedViewById(ViewIds.positionBackground);
                if (against) {
                    if (frameLayout2 != null) {
                        Context context4 = ratingLayout.getContext();
                        Intrinsics.checkNotNullExpressionValue(context4, "context");
                        frameLayout2.setBackground(context4.getResources().getDrawable(R.drawable.red_circle_background, null));
                    }
                    TextView textView4 = (TextView) ratingLayout._$_findCachedViewById(ViewIds.positionValue);
                    if (textView4 != null) {
                        textView4.setTextColor(androidx.core.content.ContextCompat.getColor(ratingLayout.getContext(), R.color.colorRed));
                    }
                } else {
                    if (frameLayout2 != null) {
                        Context context5 = ratingLayout.getContext();
                        Intrinsics.checkNotNullExpressionValue(context5, "context");
                        frameLayout2.setBackground(context5.getResources().getDrawable(R.drawable.green_circle_background, null));
                    }
                    TextView textView5 = (TextView) ratingLayout._$_findCachedViewById(ViewIds.positionValue);
                    if (textView5 != null) {
                        textView5.setTextColor(androidx.core.content.ContextCompat.getColor(ratingLayout.getContext(), R.color.colorGreen));
                    }
                }
                // The name is set as given. A null name leaves the field with empty text.
                TextView textView6 = (TextView) ratingLayout._$_findCachedViewById(ViewIds.typeValue);
                if (textView6 != null) {
                    textView6.setText(name);
                }
                // roundToInt rounds to the nearest whole number. For example, a rate of 0.666
                // gives 66.6, which is shown as 67.
                TextView textView7 = (TextView) ratingLayout._$_findCachedViewById(ViewIds.rateValue);
                if (textView7 != null) {
                    // The rate is a fraction scaled by 100 before formatting. For example, 0.5
                    // becomes 50.
                    textView7.setText(ratingLayout.getContext().getString(R.string.success_rate, new Object[]{Integer.valueOf(kotlin.math.MathKt.roundToInt(floatValue * 100.0f))}));
                }
                // Width is MATCH_PARENT (-1) and height WRAP_CONTENT (-2).
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                // The first item gets a larger top margin than the following ones
                int dimension = kotlin.math.MathKt.roundToInt(i3 == 1 ? getContext().getResources().getDimension(R.dimen._16sdp) : getContext().getResources().getDimension(R.dimen._12sdp));
                LinearLayout.LayoutParams layoutParams2 = layoutParams;
                // Only the top margin is set. With two ratings, the first row is spaced by _16sdp
                // and the second by _12sdp.
                layoutParams2.setMargins(0, dimension, 0, 0);
                // Params are set before addView, so the row joins the vertical list with full
                // width and this margin.
                ratingLayout.setLayoutParams(layoutParams2);
                LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(ViewIds.ratingList);
                if (linearLayout2 != null) {
                    linearLayout2.addView(ratingLayout);
                }
                // Advances the rank used by the next row and by the first-row margin test.
                i3 = i4;
            }
        }
        // Stays null unless a date is parsed below. The branch under showRefresh reads this null.
        String renderTimeAgo = null;
        // If lastRefresh cannot be turned into a date, renderTimeAgo stays null. The refresh line
        // then shows up_to_date instead of a clickable refresh.
        Date date = DateFormatter.INSTANCE.parse(lastRefresh);
        // The parsed date is converted to epoch milliseconds before being formatted.
        if (date != null) {
            long time = date.getTime();
            Context context9 = getContext();
            Intrinsics.checkNotNullExpressionValue(context9, "context");
            // The result depends on the device's current time when bind runs. It is not refreshed
            // later unless bind is called again.
            renderTimeAgo = TimeAgoKt.formatTimeAgo(time, context9);
        }
        // This style is applied on every bind, before the showRefresh branch decides what the text
        // shows.
        androidx.core.widget.TextViewCompat.setTextAppearance((TextView) _$_findCachedViewById(ViewIds.refreshButton), R.style.RobotoRegular12MiddleGray60Alpha);
        // The refresh line is shown only when showRefresh is true, and its content then depends on
        // whether a time-ago text exists.
        if (showRefresh) {
            TextView textView8 = (TextView) _$_findCachedViewById(ViewIds.refreshButton);
            if (textView8 != null) {
                // This expression always gives VISIBLE. A line hidden by an earlier bind is shown
                // again here.
                textView8.setVisibility(true ? View.VISIBLE : View.GONE);
            }
            if (renderTimeAgo != null) {
                // The full refresh_skill_stat text shows the time-ago value. Only the "refresh"
                // substring is styled blue in medium font, and its action calls onRefreshClick.
                SpanHighlighter.Highlighter highlighter = SpanHighlighter.highlighter;
                // Unlike the other lookups, this one is not null-checked before use.
                TextView textView9 = (TextView) _$_findCachedViewById(ViewIds.refreshButton);
                // If the refresh view is missing, this throws and bind ends before the content is
                // shown.
                Intrinsics.checkNotNullExpressionValue(textView9, "refreshButton");
                Context context6 = getContext();
                Intrinsics.checkNotNullExpressionValue(context6, "context");
                // The time-ago text fills the placeholder in refresh_skill_stat. The refresh
                // string below must appear inside this result for the highlight to have something
                // to match.
                String string = context6.getResources().getString(R.string.refresh_skill_stat, new Object[]{renderTimeAgo});
                Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026_skill_stat, lastRefresh)");
                Context context7 = getContext();
                Intrinsics.checkNotNullExpressionValue(context7, "context");
                String string2 = context7.getResources().getString(R.string.refresh);
                Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getString(R.string.refresh)");
                // The span action is a new RefreshSpanAction holding the onRefreshClick parameter
                // of this bind. It does not read the field at click time, so a later bind creates
                // a new span rather than updating this one.
                highlighter.highlight(textView9, string, kotlin.collections.CollectionsKt.listOf(new StringForSpan(string2, R.color.colorBlue, new RefreshSpanAction(this, renderTimeAgo, onRefreshClick), Integer.valueOf(R.font.roboto_medium), false)));
            } else {
                TextView textView10 = (TextView) _$_findCachedViewById(ViewIds.refreshButton);
                if (textView10 != null) {
                    Context context8 = getContext();
                    Intrinsics.checkNotNullExpressionValue(context8, "context");
                    // setText replaces any highlighted text left from an earlier bind with the
                    // plain up_to_date string.
                    textView10.setText(context8.getResources().getString(R.string.up_to_date));
                }
            }
        } else {
            TextView textView11 = (TextView) _$_findCachedViewById(ViewIds.refreshButton);
            if (textView11 != null) {
                // This expression always gives GONE, so showRefresh false removes the line from
                // the layout.
                textView11.setVisibility(false ? View.VISIBLE : View.GONE);
            }
        }
        // Every bind ends in the content state, whether or not setLoading(true) was called before.
        setLoadingVisibility(false);
    }

    /**
     * The public way to show the shimmer before data arrives. Any later bind switches back to the
     * content, so setLoading(true) only lasts until the next bind.
     */
    public final void setLoading(boolean loadingVisibility) {
        setLoadingVisibility(loadingVisibility);
    }
}
