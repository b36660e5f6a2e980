package obfuscated

import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.features.options.checkout.CheckboxState
import de.talvovio.meincongstar.features.options.checkout.CheckoutDialogAction
import de.talvovio.meincongstar.features.options.checkout.OrderButtonState
import de.talvovio.meincongstar.features.options.checkout.PaymentState

/** What the option checkout shows: its order button, both checkboxes, the price, the order lines and an open error dialog. */
data class CheckoutViewState(
    val orderButton: OrderButtonState,
    val termsCheckBox: CheckboxState,
    val withdrawalCheckBox: CheckboxState,
    val payment: PaymentState,
    val orderItems: List<String>,
    val dialog: ContentState.ErrorState<CheckoutDialogAction>?,
)
