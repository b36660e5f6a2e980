/*
 * Draws the consumption bar for balance view models: each refreshEvent rebuilds the bar container
 * from the current totalAmount and usagePercent. The observer is registered after the parent's
 * onFinishInflate has started the model subscription.
 */
package de.talvovio.meincongstar.features.consumption

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import de.talvovio.meincongstar.R

abstract class BalanceConsumptionView<T : BalanceConsumptionViewModel>(context: Context, attrs: AttributeSet) : AbstractConsumptionView<T>(context, attrs) {
    private fun renderConsumptionBar() {
        val consumptionContainer = findViewById<ViewGroup>(R.id.consumption_bar_container)
        // Old children are removed first, so repeated refresh events replace the bar instead of
        // stacking copies; if either value is missing, the container stays empty.
        consumptionContainer.removeAllViews()
        val totalAmount = viewModel.totalAmount.value
        val usagePercent = viewModel.usagePercent.value
        // the bar is only drawn when both the total and the usage are known
        if (totalAmount != null && usagePercent != null) {
            consumptionContainer.addView(ConsumptionStepsViewGenerator.createView(context, totalAmount, usagePercent, true))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            renderConsumptionBar()
        }
    }
}
