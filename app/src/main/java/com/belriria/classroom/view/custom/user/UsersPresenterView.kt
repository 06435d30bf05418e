/*
 * Shows an overlapping row of circular student avatars inside the usersRoot container, followed by
 * a tile counting the students not shown. On inflation it fills the row with three gray
 * placeholder circles. showStudents removes every child of usersRoot and rebuilds the row from the
 * given list, loading each avatar with Glide. Every circle after the first gets a negative start
 * margin so that neighbors overlap. Both init and showStudents reach usersRoot through
 * findCachedView's lazily built map.
 */
package com.belriria.classroom.view.custom.user

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.belriria.classroom.R
import com.belriria.network.entities.Student

import androidx.appcompat.widget.AppCompatTextView as a0_2

import de.hdodenhof.circleimageview.CircleImageView

import app.resources.ids.ViewIds

import com.bumptech.glide.Glide

import kotlin.math.roundToInt

class UsersPresenterView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Size of the last list given to showStudents; the overflow tile's count is computed from it.
     */
    private var studentCount: Int = 0
    private var viewCache: HashMap<Int, View>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.users_presenter_view, this)

        (0..2).forEach {
            // Three placeholder circles, for indices 0 to 2, stay in the row until showStudents
            // replaces them.
            val imageView = CircleImageView(context)
            // The MATCH_PARENT sizes are overwritten right away with a fixed 24sdp square.
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .apply {
                    height = context.resources.getDimension(R.dimen._24sdp).roundToInt()
                    width = context.resources.getDimension(R.dimen._24sdp).roundToInt()
                }.apply {
                    // Only circles after the first are pulled back by 5sdp, so each overlaps the
                    // one before it.
                    if (it != 0) {
                        setMarginStart(-context.resources.getDimension(R.dimen._5sdp).roundToInt())
                    }
                }

            imageView.background = ContextCompat.getDrawable(context, R.drawable.gray_circle_background)
            imageView.layoutParams = layoutParam
            imageView.requestLayout()

            (findCachedView(ViewIds.usersRoot) as LinearLayout?)?.addView(imageView, layoutParam)
        }

    }

    fun showStudents(students: List<Student>, visibleUsersNumber: Int, imageSize: Int) {
        val studentsToShow = arrayListOf<Student>()

        (findCachedView(ViewIds.usersRoot) as LinearLayout?)?.removeAllViews()

        studentCount = students.size

        // Indices below visibleUsersNumber become avatars and index visibleUsersNumber becomes the
        // overflow tile, while later students add nothing; e.g. 7 students with 3 visible give 3
        // avatars and a tile for 4, and 3 or fewer students give no tile.
        students.forEachIndexed { index: Int, student: Student ->
            if (index < visibleUsersNumber) {
                val imageView = CircleImageView(context)
                // The avatar sits in a FrameLayout so that the student_overlay drawable can be
                // drawn as the wrapper's foreground over it.
                val wrapper = FrameLayout(context)
                val layoutParam = LinearLayout.LayoutParams(imageSize, imageSize)
                    .apply {
                        height = imageSize
                        width = imageSize
                    }

                val imageViewLayoutParams = FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                    // The image is 1sdp smaller than its wrapper in each dimension and centered,
                    // leaving a thin margin of wrapper around it.
                    height = imageSize - context.resources.getDimension(R.dimen._1sdp).roundToInt()
                    width = imageSize - context.resources.getDimension(R.dimen._1sdp).roundToInt()
                    gravity = Gravity.CENTER
                }

                if (index != 0) {
                    layoutParam.setMarginStart(-context.resources.getDimension(R.dimen._5sdp).roundToInt())
                }

                wrapper.layoutParams = layoutParam
                wrapper.foreground = ContextCompat.getDrawable(context, R.drawable.student_overlay)

                imageView.layoutParams = imageViewLayoutParams
                imageView.requestLayout()

                wrapper.addView(imageView)

                (findCachedView(ViewIds.usersRoot) as LinearLayout?)?.addView(wrapper)

                // Glide shows circle_image_placeholder in the avatar until the profile image
                // loads.
                Glide.with(context)
                    .load(student.profileImageUrl)
                    .placeholder(R.drawable.circle_image_placeholder)
                    .into(imageView)

            } else if (index == visibleUsersNumber) {
                val textView = a0_2(context, null)
                    .apply {
                        // The text view's own context is shadowed inside apply, so this is
                        // qualified to take the string from the outer view's context.
                        text = this@UsersPresenterView.context.resources
                            .getString(R.string.friends_on_card_view_more_friends_text, (studentCount - visibleUsersNumber).toString())
                        gravity = Gravity.CENTER
                        TextViewCompat.setTextAppearance(this, R.style.RobotoMedium11Blue)
                    }

                val textViewLayoutParam =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                        .apply {
                            height = imageSize
                            width = imageSize
                        }
                        .apply {
                            context.resources.getDimension(R.dimen._25sdp).roundToInt()
                            gravity = Gravity.CENTER
                            // Unlike an avatar, the tile gets the negative start margin even when
                            // it is the first child, which happens when visibleUsersNumber is 0.
                            setMarginStart(-context.resources.getDimension(R.dimen._5sdp).roundToInt())
                        }
                textView.layoutParams = textViewLayoutParam
                textView.background = ContextCompat.getDrawable(context, R.drawable.more_users_background)
                textView.requestLayout()

                (findCachedView(ViewIds.usersRoot) as LinearLayout?)?.addView(textView)
            }
        }
    }

    // Looks up child views by id, caching each result.
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)

        if (view == null) {
            // A missing id stores null and is searched again on each call; usersRoot itself
            // survives removeAllViews, so its cached entry stays valid across rebuilds.
            view = findViewById<View>(id)
            viewCache?.put(id, view)
        }

        return view
    }
}
