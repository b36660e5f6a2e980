/*
 * Renders the payment info card as a header with an edit icon wired to state.onEditIconClick,
 * followed by one body chosen by the ordinal of the state's type: an action, the details or extra
 * info.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R

@Composable
internal fun PaymentInfoContent(
    state: PaymentInformationCardUiState,
    onEdit: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.sectionGap)) {
        val type = state.type
        EditableSectionHeader(
            R.string.profile_payment_info_title,
            "payment info title",
            "edit payment info icon",
            null,
            state.onEditIconClick,
        )
        val details = state.details
        // Branches follow the declaration order of the payment info type entries
        when (type.ordinal) {
            // The action is enabled only when isAvailable is exactly true, so null counts as
            // false.
            0 -> PaymentInfoAction(details.isAvailable == true, onEdit)
            1 -> PaymentInfoDetails(details)
            2 -> PaymentInfoExtra(state.extraInfo, onEdit)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
