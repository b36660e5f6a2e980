/*
 * A RelativeLayout that inflates its own detail layout, optionally fills its text view from a
 * styled attribute resource, and shows or hides itself with an animation. The init block reads the
 * text resource id before inflating, and onFinishInflate applies it once the children exist.
 * setShowDetailsContainer picks an expand or collapse animation sized from the measured height,
 * switches visibility at the animation's start or end, and starts it on this view.
 */
package de.talvovio.meincongstar.features.topup.addbankaccount

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import de.talvovio.meincongstar.R
import obfuscated.AnimationAdapter
import obfuscated.CollapseAnimation
import obfuscated.ExpandAnimation

class BankAccountDetailInformation(
    context: Context,
    attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet) {

    // Default animation time scaled by the system animator duration scale
    private val animationDuration =
        context.resources.getInteger(R.integer.default_animation_time).toFloat()
            .times(
                Settings.Global.getFloat(
                    context.contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1f
                )
            ).toInt()
    private val textResId: Int

    init {
        textResId = context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.BankAccountDetailInformation, 0, 0
        ).run {
            try {
                // Index 0 is the first attribute of the BankAccountDetailInformation styleable.
                // The value -1 marks it as unset, which onFinishInflate checks before calling
                // setText.
                getResourceId(0, -1)
            } finally {
                // Recycling in finally returns the TypedArray even if the read throws.
                recycle()
            }
        }

        View.inflate(context, R.layout.bank_account_detail_information, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (textResId != -1) findViewById<TextView>(R.id.initial_topup_bankaccount_detail_text)?.setText(
            textResId
        )
    }

    fun setShowDetailsContainer(visible: Boolean) {
        val animation = if (visible) {
            // Measure the full height at the parent's width before expanding
            val parent = parent as View
            measure(
                MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            // With an EXACTLY width and an UNSPECIFIED height, measuredHeight is the height the
            // content wants, not the height currently on screen.
            val initialHeight: Int = measuredHeight
            ExpandAnimation(initialHeight, this).apply {
                duration = animationDuration.toLong()
            }
        } else {
            // There is no measure call here, so the collapse starts from the height of the last
            // measure pass.
            val initialHeight: Int = measuredHeight
            CollapseAnimation(initialHeight, this).apply {
                duration = animationDuration.toLong()
            }
        }

        animation.setAnimationListener(object : AnimationAdapter() {

            override fun onAnimationStart(animation: Animation) {
                // Visibility becomes VISIBLE when expanding starts and GONE only after collapsing
                // ends, so the view stays visible for the whole animation either way.
                if (visible) visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                if (!visible) visibility = GONE
            }
        })

        startAnimation(animation)
    }
}
