package obfuscated

import de.talvovio.meincongstar.core.ui.components.ContentState

/**
 * What the profile screen shows: the loading/error state, the payment info, a hint, the
 * customer's contact data and the Legi PIN card. Only the payment info, hint and contact data
 * may be null.
 */
@DataClassAnnotation
data class ProfileUIState(
    val layoutState: ContentState,
    val paymentInfoState: PaymentInfoUiState?,
    val alert: ProfileHint?,
    val customerData: CustomerData?,
    val showCommunicationSettings: Boolean,
    val legiPinState: LegiPinState,
)
