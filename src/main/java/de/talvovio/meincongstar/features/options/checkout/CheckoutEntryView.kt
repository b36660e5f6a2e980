/*
 * Hosts one checkout entry row: it inflates its data-binding layout into itself and has
 * dependencies injected everywhere but the layout editor. It exposes the bound view model's
 * prepaid-mixer flag as a custom drawable state, so drawables and colour state lists can react to
 * it.
 */
package de.talvovio.meincongstar.features.options.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.CheckoutEntryBinding
import de.talvovio.meincongstar.injection.Injector

class CheckoutEntryView(context: Context) : RelativeLayout(context) {

    val dataBinding: CheckoutEntryBinding =
        CheckoutEntryBinding.inflate(LayoutInflater.from(context), this, true)

    /* DI Container */

    init {
        if (!isInEditMode) {
            Injector.fromContext(context).inject(this)
        }
    }

    /* Public API */

    fun setViewModel(viewModel: CheckoutEntryViewModel) {
        dataBinding.viewModel = viewModel
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested because exactly one state is merged in, and
        // View.mergeDrawableStates writes into the base array's trailing free space.
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
        val update: CheckoutEntryViewModel? = dataBinding.viewModel
        // Without a bound view model the negated attribute is added, so the view reports the
        // non-prepaid state.
        val state: IntArray = if (update != null && update.madeira) {
            PREPAID_MIXER_STATE
        } else {
            POSTPAID_MIXER_STATE
        }
        return mergeStates(drawableState, state)
    }

    /* Internal statics */

    companion object {

        private val PREPAID_MIXER_STATE: IntArray = intArrayOf(
            R.attr.state_mixer_prepaid
        )

        private val POSTPAID_MIXER_STATE: IntArray = intArrayOf(
            -R.attr.state_mixer_prepaid
        )

        fun mergeStates(baseStates: IntArray?, additionalStates: IntArray?): IntArray {
            return View.mergeDrawableStates(baseStates, additionalStates)
        }
    }
}
