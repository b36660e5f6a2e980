/*
 * Hosts the SMS consumption card: once inflated, it builds its own layout, hands it the SMS view
 * model supplied by the base view, and ties data binding to the view's lifecycle owner.
 */
package de.talvovio.meincongstar.features.consumption.sms

import android.content.Context
import android.util.AttributeSet

import de.talvovio.meincongstar.features.consumption.BalanceConsumptionView

import databinding.SmsConsumptionViewBinding

class SmsConsumptionView(
    context: Context,
    attrs: AttributeSet
) : BalanceConsumptionView<SmsConsumptionViewModel>(context, attrs) {

    lateinit var binding: SmsConsumptionViewBinding

    override val viewModelType = SmsConsumptionViewModel::class

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SmsConsumptionViewBinding.inflate(layoutInflater, this, true)
        binding.viewModel = viewModel
        // Without a lifecycle owner the binding would not observe the view model's LiveData
        // updates.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
