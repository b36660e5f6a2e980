/*
 * Switches the mixer screen between the current mix and a new mix with show and hide animations.
 * Two LiveData streams from MixerViewModel, observed in onCreateView, drive the switch.
 * updatePrepaidInfo records whether the prepaid info text takes part. onMixStateChanged animates
 * the new-mix panel and that text, and once the panel's animation ends, AnimationEndHandler swaps
 * the current-mix views and restores the actions. showingNewMix holds the last state, so only real
 * changes animate.
 */
package de.talvovio.meincongstar.features.options.mixer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.fragment.app.viewModels

import obfuscated.AnimationAdapter as DefaultAnimationListener

import databinding.MixerFragmentBinding

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.main.BaseFragment
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView
import de.talvovio.meincongstar.shared.util.ActivityLookup

class MixerFragment : BaseFragment() {

    lateinit var binding: MixerFragmentBinding

    private val viewModel: MixerViewModel by viewModels()

    private var prepaidInfoShown = false
    private var animationDuration = 0
    private var showingNewMix = false

    private fun updatePrepaidInfo(isMadeira: Boolean?) {
        // Only a true value enables the prepaid text, while null counts as false and hides it at
        // once.
        prepaidInfoShown = isMadeira == true
        if (!prepaidInfoShown) {
            view?.findViewById<InfoTextView>(ViewIds.prepaidAccountInfoText)!!.visibility = View.GONE
        }
    }

    private fun animateVisibility(view: View, visible: Boolean, listener: Animation.AnimationListener?) {
        // The wrapping listener sets visibility around the animation and forwards every callback
        // to the given listener, which may be null.
        val animation = (if (visible) ActivityLookup.showAnimation(view, animationDuration) else ActivityLookup.hideAnimation(view, animationDuration))
                .apply { setAnimationListener(DelegatingAnimationListener(listener, visible, view)) }
        view.startAnimation(animation)
    }

    fun onMixStateChanged(newMix: Boolean?) {
        val isNewMix = newMix ?: false
        // Null counts as false. Because onCreateView resets showingNewMix to false, a first false
        // emission changes nothing.
        if (isNewMix == showingNewMix) {
            return
        }
        showingNewMix = isNewMix
        if (prepaidInfoShown) {
            animateVisibility(binding.prepaidAccountInfoText, isNewMix, null)
        }
        // The actions stay hidden during the transition, and AnimationEndHandler shows them again
        // when the panel animation ends.
        binding.mixerActions.visibility = View.GONE
        val listener = AnimationEndHandler(isNewMix, this)
        animateVisibility(requireView().findViewById(R.id.mixer_new_mix)!!, isNewMix, listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MixerFragmentBinding.inflate(inflater)
        showingNewMix = false
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        val v = binding.root
        animationDuration = ActivityLookup.getInteger(v, R.integer.default_animation_time)
        viewModel.isMadeira.observe(viewLifecycleOwner) { updatePrepaidInfo(it) }
        viewModel.newMix.isActive().observe(viewLifecycleOwner) { onMixStateChanged(it) }
        return v
    }

    private class DelegatingAnimationListener(internal var listener: Animation.AnimationListener?, internal var visible: Boolean, internal var view: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            if (listener != null) {
                listener!!.onAnimationStart(animation)
            }
            // A view being shown must turn visible at the start so the animation can be seen.
            if (visible) {
                view.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animation) {
            if (listener != null) {
                listener!!.onAnimationEnd(animation)
            }
            // A view being hidden turns GONE only at the end, so it stays visible while animating
            // out.
            if (!visible) {
                view.visibility = View.GONE
            }
        }

        override fun onAnimationRepeat(animation: Animation) {
            listener?.onAnimationRepeat(animation)
        }
    }

    private class AnimationEndHandler(private val showingNewMix: Boolean, private val fragment: MixerFragment) : DefaultAnimationListener() {

        override fun onAnimationEnd(animation: Animation) {
            // The current-mix title and details take the opposite state of the new-mix panel:
            // showingNewMix=true hides them and false shows them again.
            val visibility = if (showingNewMix) View.GONE else View.VISIBLE
            fragment.binding.currentMixTitle.visibility = visibility
            fragment.binding.currentMixDetails.visibility = visibility
            fragment.binding.mixerActions.visibility = View.VISIBLE
        }
    }
}
