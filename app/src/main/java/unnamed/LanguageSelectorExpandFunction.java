/*
 * No-argument function that shows or hides the expandable item container, or its first child,
 * inside the LanguageSelectorActivity held in dropDownList. Id 0 hides the first child, 1 hides
 * the container, 2 shows the container and 3 shows the first child. The container is looked up on
 * every call through ViewIds.expandableItemContainer. Each case returns Unit and silently does
 * nothing when the container or child is absent.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.belriria.classroom.view.custom.language.LanguageSelectorActivity;

import app.resources.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguageSelectorExpandFunction
extends Lambda<Unit>
implements Function0<Unit> {
    // Selects which merged lambda body runs.
    public final int id;
    public final Object dropDownList;

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 0: {
                // A null from findViewById, as when the container is not in the activity's layout,
                // makes the case a no-op.
                LinearLayout linearLayout = (LinearLayout)((LanguageSelectorActivity)this.dropDownList).findViewById(ViewIds.expandableItemContainer);
                if (linearLayout != null) {
                    // getChildAt(0) returns null for an empty container, so the inner check covers
                    // a layout with no children.
                    View view = linearLayout.getChildAt(0);
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LinearLayout linearLayout = (LinearLayout)((LanguageSelectorActivity)this.dropDownList).findViewById(ViewIds.expandableItemContainer);
                if (linearLayout != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE here and in the cases below.
                    linearLayout.setVisibility(8);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LinearLayout linearLayout = (LinearLayout)((LanguageSelectorActivity)this.dropDownList).findViewById(ViewIds.expandableItemContainer);
                if (linearLayout != null) {
                    linearLayout.setVisibility(0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                LinearLayout linearLayout = (LinearLayout)((LanguageSelectorActivity)this.dropDownList).findViewById(ViewIds.expandableItemContainer);
                if (linearLayout != null) {
                    View view = linearLayout.getChildAt(0);
                    if (view != null) {
                        view.setVisibility(0);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public LanguageSelectorExpandFunction(int id, Object dropDownList) {
        // Arity 0 is passed to Lambda to match Function0.
        super(0);
        this.id = id;
        this.dropDownList = dropDownList;
    }
}
