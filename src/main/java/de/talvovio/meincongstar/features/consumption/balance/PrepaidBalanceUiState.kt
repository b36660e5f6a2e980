package de.talvovio.meincongstar.features.consumption.balance

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import de.talvovio.meincongstar.R

/**
 * What the prepaid balance card shows: the balance details (or an error), and whether the card is
 * shown at all.
 */
data class PrepaidBalanceUiState(
    val details: PrepaidBalanceDetails?,
    val visible: Boolean,
)

sealed class PrepaidBalanceDetails {
    /**
     * The amount split into whole units and cents, the time of the last update, an optional hint
     * (low balance) and whether the top-up row is offered.
     */
    data class Details(
        val priceMainLabel: String,
        val priceSmallFractionLabel: String,
        val lastUpdatedLabel: String,
        val hint: String? = null,
        val topUpAvailable: Boolean = true,
        val lowBalance: Boolean = false,
    ) : PrepaidBalanceDetails()

    data class Error(val headline: String, val description: String) : PrepaidBalanceDetails()
}

/**
 * The card's arrow opens the connection data; its top-up button opens the top-up.
 */
sealed class PrepaidBalanceEvent {
    data object ConnectionData : PrepaidBalanceEvent()
    data object Topup : PrepaidBalanceEvent()
}

object PrepaidBalanceIcons {
    val arrow: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_fair_arrow_right), contentDescription = null)
    }
}
