/*
 * A language dropdown built on ConstraintLayout: a header row shows the chosen language, and a
 * RecyclerView of languages opens below it when expanded. The constructor inflates the layout,
 * applies the title and description attributes, and hooks the icon and click trap to
 * toggleExpanded. populateList must then be called to add the header row and the list.
 * toggleExpanded flips the expanded flag, animates the container height between 0 and
 * expandedHeight, rotates the icon and swaps margins. Every child lookup goes through
 * findCachedView, which keeps findViewById results keyed by id.
 */
package com.belriria.classroom.view.custom.dropdown

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.data.repository.ApiRepository
import app.resources.ids.StyleableIds
import app.resources.ids.ViewIds
import app.ui.animation.CallbackAnimatorListener
import app.ui.animation.DualAnimationListener
import app.ui.animation.HeightAnimatorListener
import language.LanguageAdapter
import language.LanguageItemView
import app.view.dropdown.LanguageFilter

import com.belriria.classroom.R
import com.belriria.classroom.model.language.Language

import kotlin.math.roundToInt

class LanguageDropDownList(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Set by populateList to the same callback that is handed to the adapter.
     */
    @JvmField
    var onLanguageSelected: ((Language) -> Unit)? = null

    /**
     * Created lazily on the first findCachedView call. A null result is stored too, but it does
     * not stop a later lookup, because a null from the map falls through to findViewById again.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var expanded = false
    /**
     * The open height in pixels: 150dp times the density. At density 2.0 this is 300px.
     * populateList may lower it, but only for APP_LANGUAGE.
     */
    private var expandedHeight = (150 * resources.displayMetrics.density).roundToInt()

    init {
        // Inflation must come before setAttributes, because setTitle and setDescription look up
        // the inflated child views.
        inflate(context, R.layout.language_dropdown_list, this)
        setAttributes(attrs)


        (findCachedView(ViewIds.dropdownIcon) as? ImageView)?.setOnClickListener {
            toggleExpanded()
        }
        findCachedView(ViewIds.expandClickTrap)?.setOnClickListener {
            toggleExpanded()
        }
    }

    @JvmField
    var selectedLanguage: Language? = null

    @JvmField
    var languageAdapter: LanguageAdapter? = null

    fun populateList(
        selected: String? = null,
        languageSelectedCallback: (Language) -> Unit,
        languageListType: LanguageFilter
    ) {
        if (languageListType == LanguageFilter.APP_LANGUAGE) {
            // Each row counts as 40dp, rounded to pixels before multiplying. With 3 app languages
            // at density 2.0 this gives 3 * 80 = 240, which is below 300, so the list opens to
            // 240px instead of leaving empty space.
            val listHeight = Language.appLanguageList.size * (40 * resources.displayMetrics.density).roundToInt()
            if (listHeight < expandedHeight) {
                expandedHeight = listHeight
            }
        }

        onLanguageSelected = languageSelectedCallback


        //Add selected item
        if (selected != null && selected.isNotEmpty()) {
            selectedLanguage = Language.from(selected)
            LanguageItemView(context, null, 0).run {
                LanguageItemView.`bindLanguage$default`(this, selectedLanguage, false, null, null, 14)
                (findCachedView(ViewIds.languageDropdownList) as? LinearLayout)?.addView(
                    this,
                    0
                )
            }
        } else {
            LanguageItemView(context, null, 0).run {
                LanguageItemView.`bindLanguage$default`(this, null, true, null, null, 9)
                (findCachedView(ViewIds.languageDropdownList) as? LinearLayout)?.addView(
                    this,
                    0
                )
            }
        }

        //Add Rv to expandable area
        (RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Turning off splitting means the RecyclerView does not spread the pointers of one
            // multi-touch gesture across different rows.
            isMotionEventSplittingEnabled = false
        })?.also { rv ->
            val languageList = when (languageListType) {
                LanguageFilter.TAUGHT_LANGUAGE -> {
                    Language.taughtList
                }
                LanguageFilter.ALL_LANGUAGE -> {
                    Language.getLanguageList(ApiRepository.clientId).sortedWith(compareBy { it.id })
                }
                LanguageFilter.APP_LANGUAGE -> {
                    if (selectedLanguage == null) {
                        listOf()
                    } else {
                        listOf(selectedLanguage!!) + Language.appLanguageList
                            .filter { it.id != selectedLanguage?.id }
                            .sortedWith(compareBy { it.id })
                    }
                }
            }

            // The adapter calls the languageSelectedCallback parameter directly, not the
            // onLanguageSelected field.
            languageAdapter =
                LanguageAdapter(languageList, { language -> languageSelectedCallback(language) }, languageListType)
            rv.adapter = languageAdapter

            (findCachedView(ViewIds.expandableItemContainer) as? LinearLayout)?.addView(rv)
        }
    }

    private fun setAttributes(attributeSet: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attributeSet,
            StyleableIds.LanguageDropDownList,
            0,
            0
        ).apply {
            // Index 1 of the styleable array is read as the title and index 0 as the description.
            // The finally block recycles the TypedArray even if a setter throws.
            try {
                setTitle(getString(1))
                setDescription(getString(0))
            } finally {
                recycle()
            }
        }
    }

    private fun setDescription(description: String?) {
        // A missing attribute hides the view with GONE, so it takes no space in the layout.
        if (description != null) {
            (findCachedView(ViewIds.languageDropdownDescription) as? TextView)?.text = description
            (findCachedView(ViewIds.languageDropdownDescription) as? TextView)?.visibility =
                View.VISIBLE
        } else {
            (findCachedView(ViewIds.languageDropdownDescription) as? TextView)?.visibility =
                View.GONE
        }
    }

    private fun setTitle(title: String?) {
        if (title != null) {
            (findCachedView(ViewIds.languageDropdownTitle) as? TextView)?.text = title
            (findCachedView(ViewIds.languageDropdownTitle) as? TextView)?.visibility = View.VISIBLE
        } else {
            (findCachedView(ViewIds.languageDropdownTitle) as? TextView)?.visibility = View.GONE
        }
    }

    /**
     * If the dropdown is open it collapses, otherwise it expands. Both paths edit the margin
     * LayoutParams objects in place and assign them back at the end. Assigning layoutParams makes
     * the views lay out again, which is what applies the new margins.
     */
    fun toggleExpanded() {

        val layoutParamsDropDownList =
            (findCachedView(ViewIds.languageDropdownList) as? LinearLayout)?.layoutParams as? LayoutParams
        val layoutParamsIconContainer =
            (findCachedView(ViewIds.dropdownIconContainer) as? FrameLayout)?.layoutParams as? LayoutParams

        if (expanded) {
            // Collapsing restores the 7sdp side and 6sdp vertical margins around the header list
            // and clears the icon's top margin.
            layoutParamsDropDownList?.setMargins(
                (resources.getDimension(R.dimen._7sdp)).roundToInt(),
                (resources.getDimension(R.dimen._6sdp)).roundToInt(),
                (resources.getDimension(R.dimen._7sdp)).roundToInt(),
                (resources.getDimension(R.dimen._6sdp)).roundToInt()
            )

            layoutParamsIconContainer?.setMargins(0, 0, 0, 0)

            // Collapse the expandable area
            val expandableContainer = findCachedView(ViewIds.expandableItemContainer) as LinearLayout?
            val heightAnimator = ValueAnimator.ofInt(expandedHeight, 0).setDuration(100L)
            // The animator runs from expandedHeight down to 0 over 100ms, and each frame's value
            // goes to HeightAnimatorListener along with the container.
            heightAnimator.addUpdateListener(HeightAnimatorListener(expandableContainer))
            heightAnimator.addListener(CallbackAnimatorListener({}, {}))
            AnimatorSet().apply {
                play(heightAnimator)
                start()
            }

            val dropdownIcon = findCachedView(ViewIds.dropdownIcon) as ImageView
            val rotation = RotateAnimation(
                180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotation.interpolator = LinearInterpolator()
            rotation.duration = 100L
            // fillAfter keeps the icon at its final angle. The next toggle therefore starts from
            // where this one stopped: 180 to 0 when collapsing, 0 to 180 when expanding.
            rotation.fillAfter = true
            rotation.setAnimationListener(DualAnimationListener({}, {}))
            dropdownIcon.startAnimation(rotation)

            ((findCachedView(ViewIds.languageDropdownList) as? LinearLayout)?.get(0) as? LanguageItemView)?.visibility =
                View.VISIBLE
            // The flag is set together with the visual changes, so the next call takes the other
            // branch.
            expanded = false
            // The click trap is visible only while collapsed, so a tap on the collapsed area opens
            // the list. While expanded the trap is GONE and only the icon's listener toggles.
            findCachedView(ViewIds.expandClickTrap)?.visibility = View.VISIBLE


        } else {

            // Expanding removes the vertical margins of the header list and pushes the icon down
            // by 5sdp.
            layoutParamsDropDownList?.setMargins(
                (resources.getDimension(R.dimen._7sdp)).roundToInt(),
                (0),
                (resources.getDimension(R.dimen._7sdp)).roundToInt(),
                (0)
            )

            layoutParamsIconContainer?.setMargins(0, (resources.getDimension(R.dimen._5sdp)).roundToInt(), 0, 0)

            // Expand the expandable area
            val expandableContainer = findCachedView(ViewIds.expandableItemContainer) as LinearLayout?
            val heightAnimator = ValueAnimator.ofInt(0, expandedHeight).setDuration(100L)
            heightAnimator.addUpdateListener(HeightAnimatorListener(expandableContainer))
            heightAnimator.addListener(CallbackAnimatorListener({}, {}))
            AnimatorSet().apply {
                play(heightAnimator)
                start()
            }

            val dropdownIcon = findCachedView(ViewIds.dropdownIcon) as ImageView
            val rotation = RotateAnimation(
                0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotation.interpolator = LinearInterpolator()
            rotation.duration = 100L
            rotation.fillAfter = true
            rotation.setAnimationListener(DualAnimationListener({}, {}))
            dropdownIcon.startAnimation(rotation)

            ((findCachedView(ViewIds.languageDropdownList) as? LinearLayout)?.get(0) as? LanguageItemView)?.visibility =
                View.GONE
            expanded = true
            findCachedView(ViewIds.expandClickTrap)?.visibility = View.GONE
        }
        (findCachedView(ViewIds.dropdownIconContainer) as? FrameLayout)?.layoutParams =
            layoutParamsIconContainer
        (findCachedView(ViewIds.languageDropdownList) as? LinearLayout)?.layoutParams =
            layoutParamsDropDownList


    }

    companion object {
        /**
         * A static entry point that lets Java code toggle a given dropdown. It only forwards to
         * the instance method.
         */
        @JvmStatic
        fun toggleExpanded(dropDown: LanguageDropDownList) {
            dropDown.toggleExpanded()
        }
    }

    /**
     * Returns the cached view for the id, or looks it up with findViewById and stores the result.
     * Because this runs from init, the cache cannot be set up in a field initializer that depends
     * on the order of construction.
     */
    fun findCachedView(id: Int): View? {
        //lazy init
        if (viewCache == null)
            viewCache = hashMapOf()

        val view = viewCache!![id]

        return view ?: findViewById<View?>(id).also {
            viewCache!![id] = it
        }
    }
}
