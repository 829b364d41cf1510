/*
 * Builds a hidden overlay at construction time. The constructor inflates a layout, looks up each
 * required child view by ID, and wraps those views in a RadioFormBinding. It then attaches the
 * layout's root to the given parent group and leaves it hidden until a caller shows it.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.binding.RadioFormBinding

import com.airbnb.lottie.LottieAnimationView
import com.drabetia.prod.R

/**
 * The FrameLayout itself never receives children here; the inflated layout is added to group, not
 * to this view.
 */
class CongratulationsView(context: Context, group: ViewGroup) : FrameLayout(context, null, 0) {
    /**
     * Assigned once in init, so it is ready as soon as construction returns; callers reach the
     * child views through it.
     */
    lateinit var binding: RadioFormBinding
    var isAnimating = false

    init {
        // Inflated with no parent, so the root's layout params are not applied against a parent
        // yet; the root is attached to group below.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_refer_congratulations, null, false)
        // Each lookup throws NullPointerException naming the missing ID, so a layout that lacks
        // any required child fails at construction rather than later.
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView))
        val imageView2 = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView2))
        // ivHoloLight is only checked for presence; its view is not kept in the binding.
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivHoloLight)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivHoloLight))
        val ivTick = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_tick)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_tick))
        val lottieAnimationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieAnimationView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lottieAnimationView))
        val tvAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_amount)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_amount))
        val tvSubtext = ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtext)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_subtext))
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        binding = RadioFormBinding(
            view as ConstraintLayout,
            imageView,
            imageView2,
            ivTick,
            lottieAnimationView,
            tvAmount,
            tvSubtext
        )
        // The root is added to group before it is hidden, so it already has its place in the
        // parent but stays invisible until a caller makes it visible.
        group.addView(binding.root)
        binding.root.visibility = View.GONE
    }
}
