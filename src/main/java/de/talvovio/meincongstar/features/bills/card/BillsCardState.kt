package de.talvovio.meincongstar.features.bills.card

import androidx.annotation.StringRes
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceModel
import obfuscated.BillMonthBar

/** What the dashboard's bills card shows. */
sealed class BillsCardState {
    /** Not shown (prepaid contracts). */
    data object Hidden : BillsCardState()

    data object Loading : BillsCardState()

    /** The latest bill's month and amount, and the last months as bars. */
    data class Content(val month: String, val price: FairPriceModel, val bars: List<BillMonthBar>) : BillsCardState()

    data class Error(@StringRes val titleRes: Int?, @StringRes val subtitleRes: Int?) : BillsCardState()
}
