/*
 * Hosts the telephony consumption card: once inflated, it builds its own layout, hands it the
 * telephony view model supplied by the base view, and ties data binding to the view's lifecycle
 * owner.
 */
package de.talvovio.meincongstar.features.consumption.telephony

import android.content.Context
import android.util.AttributeSet

import de.talvovio.meincongstar.features.consumption.BalanceConsumptionView

import databinding.TelephonyConsumptionViewBinding

class TelephonyConsumptionView(
    context: Context,
    attrs: AttributeSet
) : BalanceConsumptionView<TelephonyConsumptionViewModel>(context, attrs) {

    lateinit var binding: TelephonyConsumptionViewBinding

    override val viewModelType = TelephonyConsumptionViewModel::class

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TelephonyConsumptionViewBinding.inflate(layoutInflater, this, true)
        binding.viewModel = viewModel
        // Without a lifecycle owner the binding would not observe the view model's LiveData
        // updates.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
