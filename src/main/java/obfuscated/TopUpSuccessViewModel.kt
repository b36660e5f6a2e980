package obfuscated

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.topup.success.TopUpSuccessActivity
import de.talvovio.meincongstar.shared.util.NetworkUtils
import javax.inject.Inject

/**
 * View model of TopUpSuccessScreen (defined in no file; written from the screen and from
 * TopUpSuccessActivity, which shows the same page from the same arguments): a cash code top-up
 * ("intent top up cash code") gets the texts without an amount, others those with "TopUpAmount".
 */
class TopUpSuccessViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val isCashCodeTopUp = savedStateHandle.get<Boolean>(TopUpSuccessActivity.INTENT_IS_CASH_CODE_TOPUP) ?: false

    val amount: String? = savedStateHandle.get<String>("TopUpAmount")

    @StringRes
    val title = if (isCashCodeTopUp) R.string.top_up_cash_code_title else R.string.topup_success_title

    @StringRes
    val subline = if (isCashCodeTopUp) R.string.topup_success_subline_without_amount else R.string.topup_success_subline

    @StringRes
    val description = if (isCashCodeTopUp) R.string.topup_success_description_without_amount else R.string.topup_success_description

    /** The cash code hint shows only for cash top-ups while a network connection is available. */
    val cashCodeInfoVisible = NetworkUtils.isAvailable() && isCashCodeTopUp
}
