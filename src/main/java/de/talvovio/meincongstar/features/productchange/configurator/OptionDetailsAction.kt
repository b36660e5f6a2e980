/*
 * Opens the full-screen dialog for one product option. The option's title and content, a tracked
 * view event and the view model's link color are packed into a Bundle, and the call then navigates
 * to full_screen_dialog through the view model's nav controller. The tracking params are
 * option-details and the option title, followed by the view model's own view params.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import android.os.Bundle
import de.talvovio.libs.navigation.navigate
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailDataOld

@Suppress("UNCHECKED_CAST")
internal class OptionDetailsAction(
    private val viewModel: ProductChangeConfiguratorViewModelOld,
    private val option: ProductChangeDetailDataOld.ProductOptionGroup.ProductOption
): () -> Unit {

    override fun invoke() {
        val arg = Bundle().apply {
            putString("fullscreen dialog title", option.title)
            putString("fullscreen dialog content", option.content)
            putParcelable(
                "fullscreen dialog tracked view event",
                Tracking.ViewEvent(
                    listOf("option-details", option.title) + viewModel.tracking.viewParams
                )
            )
            putInt(
                "fullscreen dialog link color",
                viewModel.linkColor
            )
        }
        navigate(viewModel.navController, "full_screen_dialog", arg)
    }

}
