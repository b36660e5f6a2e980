/*
 * Runs the bank account step as a screen that hosts the Compose content. Each time the screen is
 * shown, it sends a tracking view event whose last segment is the product name from the view
 * model's saved state.
 */
package de.talvovio.meincongstar.features.productchange.bankaccount

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen

class ProductChangeBankAccountScreen(
    arguments: Bundle
) : BaseScreen(arguments) {
    val viewModel by viewModels<ProductChangeBankAccountViewModel>()

    override fun onShow() {
        // The fixed path segments come first, and the product name is appended last; it is an
        // empty string when no name was saved.
        tracking.trackViewEvent(
            listOf(
                "vertrag",
                "tarifwechsel",
                "bankdateneingabe",
                viewModel.productName.value,
            )
        )
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        return composeView(ComposableSingletons.ProductChangeBankAccountScreenKt.content)
    }
}
