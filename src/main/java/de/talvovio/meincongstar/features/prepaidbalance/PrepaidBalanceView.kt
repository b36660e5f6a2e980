/*
 * Shows the prepaid balance as a custom view: binding a toolbar screen inflates the data-bound
 * layout and hands it the view model, and each resume asks the view model to load again.
 */
package de.talvovio.meincongstar.features.prepaidbalance

import android.content.Context
import android.util.AttributeSet
import de.talvovio.meincongstar.core.ui.BaseCustomView
import de.talvovio.meincongstar.core.ui.ToolbarScreen
import de.talvovio.meincongstar.databinding.PrepaidBalanceBinding

internal class PrepaidBalanceView(
    context: Context,
    attrs: AttributeSet,
) : BaseCustomView<PrepaidBalanceViewModel>(context, attrs) {
    override val viewModelType = PrepaidBalanceViewModel::class

    override val sharedViewModelName = "prepaid-balance"

    override fun bindScreen(screen: ToolbarScreen) {
        super.bindScreen(screen)
        // Inflated straight into this view, so the layout becomes its child.
        val binding = PrepaidBalanceBinding.inflate(layoutInflater, this, true)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }

    override fun onResumed() {
        viewModel.onResume()
    }
}
