/*
 * Shows a circular image that Glide loads from a URL, with a shimmer animation playing over it
 * while it loads. The constructor inflates the layout into this frame and wraps the shimmer layout
 * in a RentaTixTarget. loadImage sets up and starts each shimmer layout before it starts the Glide
 * request. stopShimmer and showDrawable end the shimmer.
 */
package com.belriria.classroom.view.custom.imagewithshimmer.circularimage

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.belriria.classroom.R

import app.resources.ids.ViewIds
import app.ui.shimmer.ShimmerLayoutHolder
import rentatix.CircularImageLoadListener
import rentatix.RentaTixTarget

/**
 * Inflates its own layout and wraps the shimmer layout in a RentaTixTarget, so a shimmer can
 * play over the image while Glide fetches it.
 */
class CircularImageView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Built once in init, and only after inflation, because finding the shimmer layout needs the
     * inflated children to exist.
     */
    private var shimmerLoader: ShimmerLayoutHolder

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.profile_circular_image,
            this
        )
        shimmerLoader = RentaTixTarget(
            this,
            findViewById<ShimmerFrameLayout>(ViewIds.circularImageShimmerLayout)
        )
    }

    fun loadImage(imageUrl: String?) {
        shimmerLoader.shimmerLayouts.forEach {
            // A base alpha of 1 with a highlight alpha of 0.2 sweeps a faint highlight over fully
            // opaque content every 1500 ms. A new shimmer is built on each call because
            // stopShimmer clears the old one to null.
            val shimmer = Shimmer.AlphaHighlightBuilder().setBaseAlpha(1f).setHighlightAlpha(0.2f).setDuration(1500)
            shimmer.setAutoStart(false)

            it.setShimmer(shimmer.build())
            // start the shimmer animation unless it is already running or not attached
            it.startShimmer()
        }

        val imageView = findViewById<ImageView>(ViewIds.circularImage)
        if (imageView != null) {
            Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.circle_image_placeholder)
                .listener(CircularImageLoadListener(this, imageUrl))
                .into(imageView)
        }
    }

    fun stopShimmer() {
        shimmerLoader.shimmerLayouts.forEach {
            it.stopShimmer()
            it.setShimmer(null)
            it.clearAnimation()
        }
    }


    fun showDrawable(drawable: Drawable) {
        // Stopping first keeps the highlight from running over the final drawable once it is
        // shown.
        stopShimmer()
        val imageView = findViewById<ImageView>(ViewIds.circularImage)
        imageView?.setImageDrawable(drawable)
    }

    fun setAction(clickListener: OnClickListener) {
        findViewById<ImageView>(ViewIds.circularImage)?.setOnClickListener(clickListener)
    }

}
