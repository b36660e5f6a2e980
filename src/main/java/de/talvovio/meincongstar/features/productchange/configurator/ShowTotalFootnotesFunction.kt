/*
 * Forwards the call to the view model's showTotalFootnotes, taking no arguments.
 */
package de.talvovio.meincongstar.features.productchange.configurator

@Suppress("UNCHECKED_CAST")
internal class ShowTotalFootnotesFunction(
    private val receiver: ProductChangeConfiguratorViewModelOld
): () -> Unit {

    override fun invoke() {
        receiver.showTotalFootnotes()
    }

}
