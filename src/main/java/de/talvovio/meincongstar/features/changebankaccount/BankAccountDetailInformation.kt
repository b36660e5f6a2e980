/*
 * Provides a collapsible detail panel that inflates its own layout and can show a text resource
 * given as a styled attribute. Expand and collapse animations run for a default duration scaled by
 * the system animator duration scale. setShowDetailsContainer measures the target height for
 * expanding, or takes the current height for collapsing. CollapseListener then makes the view
 * visible when an expand starts and hides it with GONE when a collapse ends. This keeps the view
 * from disappearing before the collapse has been seen.
 */
package de.talvovio.meincongstar.features.changebankaccount

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import de.talvovio.meincongstar.R
import obfuscated.AnimationAdapter as AnimationListenerAdapter
import obfuscated.CollapseAnimation
import obfuscated.ExpandAnimation

class BankAccountDetailInformation(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    /**
     * A value of -1 means the attribute was not set, and onFinishInflate then leaves the text
     * untouched.
     */
    @StringRes
    private var initialTextResId: Int = -1
    private var animationDuration: Int

    init {
        // For example, a default of 300 with a scale of 0.5 gives 150, and a scale of 0 gives 0,
        // so the animations finish at once.
        val defaultAnimationDuration = context.resources.getInteger(R.integer.default_animation_time)
        // Scale the default duration by the system animator duration scale
        animationDuration =
            (defaultAnimationDuration * Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)).toInt()

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BankAccountDetailInformation, 0, 0)
        try {
            // Index 0 is the first attribute of the styleable, and the default of -1 is returned
            // when the attribute is absent.
            initialTextResId = typedArray.getResourceId(0, -1)
        } finally {
            // Recycling in finally returns the typed array even if reading it throws.
            typedArray.recycle()
        }
        // The children are attached in the constructor, so the text view exists by the time
        // onFinishInflate runs.
        inflate(context, R.layout.bank_account_detail_information, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (initialTextResId != -1) {
            // The !! throws if the inflated layout has no view with this id.
            findViewById<TextView>(R.id.initial_topup_bankaccount_detail_text)!!
                .setText(initialTextResId)
        }
    }

    fun setShowDetailsContainer(show: Boolean) {
        val duration = animationDuration

        val transformationAnimation: Animation = if (show) {
            // Measuring with the parent's exact width and an unspecified height gives the full
            // content height even while collapsed. The parent must be a View that has already been
            // laid out.
            measure(
                View.MeasureSpec.makeMeasureSpec(
                    (parent as View).width,
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val targetHeight = measuredHeight

            val animation = ExpandAnimation(targetHeight, this).apply {
                this.duration = duration.toLong()
            }

            animation
        } else {
            // A collapse starts from the last measured height.
            val initialHeight = measuredHeight
            CollapseAnimation(initialHeight, this).apply {
                this.duration = duration.toLong()
            }
        }

        transformationAnimation.setAnimationListener(CollapseListener(show, this))

        startAnimation(transformationAnimation)
    }

    class CollapseListener(
        private val show: Boolean,
        private val information: BankAccountDetailInformation,
    ) : AnimationListenerAdapter() {

        /**
         * The view is hidden only after the collapse has finished, so the shrinking stays visible.
         */
        override fun onAnimationEnd(animation: Animation) {
            if (!show) {
                information.visibility = GONE
            }
        }

        /**
         * The view becomes visible before the expand runs, so it can grow out of GONE.
         */
        override fun onAnimationStart(animation: Animation) {
            if (show) {
                information.visibility = VISIBLE
            }
        }
    }
}
