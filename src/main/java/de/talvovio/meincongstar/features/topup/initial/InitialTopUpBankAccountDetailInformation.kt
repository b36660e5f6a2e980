/*
 * Custom detail view that inflates its own layout, reads a title string and a text colour from XML
 * attributes, and animates itself open and closed. Attributes are read in init before inflation,
 * and the text is applied in onFinishInflate. setExpanded switches visibility around an expand or
 * collapse animation.
 */
package de.talvovio.meincongstar.features.topup.initial

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import de.talvovio.meincongstar.R
import obfuscated.AnimationAdapter as AnimationListenerAdapter
import de.talvovio.meincongstar.shared.ui.customviews.DetailView
import de.talvovio.meincongstar.shared.util.ViewUtility

/**
 * A [DetailView] that shows an expandable detail text.
 */
class InitialTopUpBankAccountDetailInformation(context: Context, attrs: AttributeSet) :
    DetailView(context, attrs) {

    /**
     * Holds -1 when the attribute is missing, and the layout's own text is then left unchanged.
     */
    @StringRes
    private val titleResId: Int
    @ColorInt
    private val textColor: Int
    /**
     * Read after inflation and used for both the expand and the collapse animation.
     */
    private val animationDuration: Int

    init {
        val typedArray = context
            .theme
            .obtainStyledAttributes(attrs, R.styleable.InitialTopUpBankAccountDetailInformation, 0, 0)
        // The finally block recycles the typed array even if reading an attribute throws.
        try {
            titleResId = typedArray.getResourceId(1, -1)
            // Falls back to gray when no colour attribute is set.
            textColor = typedArray.getColor(0, Color.GRAY)
        } finally {
            typedArray.recycle()
        }

        inflate(context, R.layout.initial_topup_bankaccount_details, this)
        animationDuration = context.resources.getInteger(R.integer.default_animation_time)
    }

    override fun setExpanded(expanded: Boolean) {
        val animation: Animation = if (expanded) {
            ViewUtility.createExpandAnimation(this, animationDuration)
        } else {
            ViewUtility.createCollapseAnimation(this, animationDuration)
        }

        // Visibility changes at opposite ends of the animation. The view is made visible before
        // expanding starts and hidden only after collapsing ends, so both animations stay on
        // screen while they play.
        viewAnimation.startAnimation(this, animation,
            object : AnimationListenerAdapter() {
                override fun onAnimationStart(animation: Animation) {
                    if (expanded)
                        visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    if (!expanded)
                        visibility = View.GONE
                }
            })

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (titleResId != -1) {
            (findViewById<View>(R.id.initial_topup_bankaccount_detail_text) as TextView).setText(titleResId)
        }
        (findViewById<View>(R.id.initial_topup_bankaccount_detail_text) as TextView).setTextColor(
            textColor
        )
    }
}
