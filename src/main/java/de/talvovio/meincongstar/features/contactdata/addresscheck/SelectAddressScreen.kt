/*
 * Shows the address selection as a Compose view with no toolbar, using the shared lambda for its
 * content.
 */
package de.talvovio.meincongstar.features.contactdata.addresscheck

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen

class SelectAddressScreen(arguments: Bundle) : BaseScreen(arguments, false, 6) {

    override val isToolbarVisible = false

    private val viewModel: SelectAddressViewModel by viewModels()

    override fun trackScreen() {
        // A view event is sent only when the view model has one; otherwise nothing is tracked.
        viewModel.viewEvent?.let {
            trackingUtils.sendViewEvent(it)
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // The host is assigned before the Compose view is created, so it is already set when the
        // content is built.
        viewModel.screenHost = screenHost
        return createComposeView(ComposableSingletons.SelectAddressScreenKt.screenContent)
    }

    companion object
}
