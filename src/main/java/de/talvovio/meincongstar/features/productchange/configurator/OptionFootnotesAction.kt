/*
 * Shows the footnote dialog for one option, passing the option's footnotes as they are, together
 * with the view model's link color.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailDataOld

@Suppress("UNCHECKED_CAST")
internal class OptionFootnotesAction(
    private val viewModel: ProductChangeConfiguratorViewModelOld,
    private val option: ProductChangeDetailDataOld.ProductOptionGroup.ProductOption
): () -> Unit {

    override fun invoke() {
        viewModel.showFootnoteDialog(option.footnotes, viewModel.linkColor)

    }

}
