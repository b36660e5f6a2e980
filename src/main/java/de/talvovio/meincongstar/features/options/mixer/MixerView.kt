/*
 * A scroll view that, once inflated, reads the platform's medium animation time, receives its
 * dependencies by injection and binds its data-binding layout to a MixerViewModel held by the
 * hosting activity. Callers then push two flags. setShowPrepaidInfo decides whether the prepaid
 * info text may take part in later transitions. setHasCheckoutItems animates the new-mix
 * container, and that prepaid text, open or shut. Both go through showAnimated, which changes
 * visibility at the right end of each animation, so setShowPrepaidInfo has to be called before
 * setHasCheckoutItems for the prepaid text to be animated.
 */
package de.talvovio.meincongstar.features.options.mixer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.MixerBinding
import de.talvovio.meincongstar.injection.Injector
import de.talvovio.meincongstar.shared.ui.animation.AnimationListenerAdapter
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView
import de.talvovio.meincongstar.shared.util.ViewUtility

import javax.inject.Inject

/**
 * UI for the options mixer.
 */
class MixerView : ScrollView {

    /**
     * Filled by Injector in onFinishInflate, which must happen before bindViewModel reads it.
     */
    @Inject
    lateinit var mixerViewModelFactory: MixerViewModel.Factory

    /**
     * Last applied value; because it starts false, a first call with false or null returns early
     * and runs no animation.
     */
    private var hasCheckoutItems: Boolean = false

    /**
     * Stays 0 until onFinishInflate loads it; passed to every expand and collapse animation.
     */
    private var animationDuration: Int = 0
    internal var showPrepaidInfo: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Injection has to come before bindViewModel, because binding needs mixerViewModelFactory.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        animationDuration = context.resources.getInteger(android.R.integer.config_mediumAnimTime)
        Injector.fromContext(context).inject(this)

        bindViewModel()
    }

    fun bindViewModel() {

        val binding = DataBindingUtil.bind<MixerBinding>(this)
        val baseActivity = ViewUtility.findBaseActivity(this)
        // The !! throws a NullPointerException if bind found no generated binding for this view.
        binding!!.setLifecycleOwner(baseActivity)

        // The model is scoped to the activity, so it outlives configuration changes and is shared
        // by anyone asking that activity for MixerViewModel; the cast throws if the activity is
        // not a FragmentActivity.
        val viewModel = ViewModelProviders
                .of(baseActivity!! as FragmentActivity, mixerViewModelFactory)
                .get(MixerViewModel::class.java)

        binding.setViewModel(viewModel)
    }

    fun setHasCheckoutItems(hasCheckoutItems: Boolean?) {
        // Null counts as false, so null after false changes nothing.
        var localHasCheckoutItems = hasCheckoutItems
        if (localHasCheckoutItems == null) {
            localHasCheckoutItems = false
        }

        // Repeating the current value returns here, so an animation is never replayed.
        if (localHasCheckoutItems == this.hasCheckoutItems) {
            return
        }

        this.hasCheckoutItems = localHasCheckoutItems

        // Only takes effect if setShowPrepaidInfo(true) came earlier.
        if (showPrepaidInfo) {
            val prepaidAccountInfoText = findViewById<InfoTextView>(R.id.prepaid_account_info_text)
            showAnimated(prepaidAccountInfoText, localHasCheckoutItems, null)
        }

        // Hidden while the animation runs and shown again in its end callback, whichever direction
        // it went.
        findViewById<Button>(R.id.continue_order_button).visibility = View.GONE
        val mixerNewMixContainer = findViewById<LinearLayout>(R.id.mixer_new_mix_container)

        // Having checkout items expands the container; having none collapses it.
        showAnimated(mixerNewMixContainer, localHasCheckoutItems, object : AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation) {
                // The no-change texts take the opposite state: hidden when items exist, visible
                // when none do.
                val visibility = if (localHasCheckoutItems) View.GONE else View.VISIBLE

                findViewById<TextView>(R.id.mixer_no_change_info_text).visibility = visibility
                findViewById<TextView>(R.id.mixer_no_change_info_title).visibility = visibility

                findViewById<Button>(R.id.continue_order_button).visibility = View.VISIBLE

            }
        })
    }

    fun setShowPrepaidInfo(showPrepaidInfo: Boolean?) {
        // Null and false both give false.
        this.showPrepaidInfo = showPrepaidInfo == true

        // Hides the text at once, with no animation; passing true shows nothing until a later
        // expansion.
        if (!this.showPrepaidInfo) {
            findViewById<InfoTextView>(R.id.prepaid_account_info_text).visibility = View.GONE
        }
    }

    /**
     * Wraps the caller's listener and forwards to it before changing the view's own visibility.
     */
    private fun showAnimated(view: View, expanding: Boolean, animationListener: Animation.AnimationListener?) {
        val animation = if (expanding)
            ViewUtility.createExpandViewAnimation(view, animationDuration)
        else
            ViewUtility.createCollapseViewAnimation(view, animationDuration)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (animationListener != null) {
                    animationListener.onAnimationStart(animation)
                }

                if (expanding) {
                    // Made visible at the start so the growing view is drawn.
                    view.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (animationListener != null) {
                    animationListener.onAnimationEnd(animation)
                }

                if (!expanding) {
                    // Set to GONE only at the end, so the shrink stays visible until done.
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
                if (animationListener != null) {
                    animationListener.onAnimationRepeat(animation)
                }
            }
        })
        view.startAnimation(animation)
    }
}
