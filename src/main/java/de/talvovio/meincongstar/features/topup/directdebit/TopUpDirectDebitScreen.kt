package de.talvovio.meincongstar.features.topup.directdebit

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen

/**
 * The direct-debit top-up: the user picks an amount, which the confirm screen then books.
 */
class TopUpDirectDebitScreen(arguments: Bundle) : BaseScreen(arguments) {
    override fun onCreateView(savedInstanceState: Bundle?): View = createComposeView { TopUpDirectDebitView() }
}
