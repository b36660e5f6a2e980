/*
 * Base for consumption views that ties the view's lifecycle to its view model: after inflation the
 * details button follows expandedState and the model subscription starts, and each resume asks the
 * model to reload.
 */
package de.talvovio.meincongstar.features.consumption

import android.content.Context
import android.util.AttributeSet
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseCustomView
import de.talvovio.meincongstar.shared.ui.customviews.MoreDetailButton

abstract class AbstractConsumptionView<T : ConsumptionViewModel>(context: Context, attrs: AttributeSet) : BaseCustomView<T>(context, attrs) {
    override fun onViewResumed() {
        super.onViewResumed()
        viewModel.refreshData()
    }

    /**
     * toggle() flips the button's state, so it is called only when the states differ; calling it
     * every time would invert a button that already matches.
     */
    fun updateMoreDetailButton(detailsVisible: Boolean) {
        val button = findViewById<MoreDetailButton>(R.id.consumption_more_details)
        if (detailsVisible != button.isExpanded) {
            button.toggle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewModel.expandedState.observe(viewLifecycleOwner) { expanded: Boolean ->
            updateMoreDetailButton(expanded)
        }
        viewModel.subscribeToModel()
    }
}
