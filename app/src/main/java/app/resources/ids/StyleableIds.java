package app.resources.ids;

import com.belriria.classroom.R;

/**
 * The attribute arrays of the custom views, as the views read them with
 * obtainStyledAttributes. Each array holds its attributes in the order res/values/attrs_views.xml
 * declares them, which is the index order the views use.
 */
public final class StyleableIds {
    public static final int[] CheckBoxWithText = R.styleable.CheckBoxWithText;
    public static final int[] CustomToolbar = R.styleable.CustomToolbar;
    public static final int[] DropDownWithCheckboxList = R.styleable.DropDownWithCheckboxList;
    public static final int[] LanguageDropDownList = R.styleable.LanguageDropDownList;

    private StyleableIds() {
    }
}
