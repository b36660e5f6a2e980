/*
 * Shows the state's payment info in a column with the theme background, with spacing padding on
 * the start, top and end but none at the bottom. PaymentInfo receives the info and a callback that
 * wraps onChangeState.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun PaddedColumnContent(
    state: ChangeBankAccountUiState,
    onChangeState: (ActionContract.Effect) -> Unit
) {
    val spacing = AppSpacing.current
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background, AppShapes.rectangle)
            .padding(
                start = spacing.horizontalPadding,
                top = spacing.topPadding,
                end = spacing.horizontalPadding
            )
    ) {
        val paymentInfo = state.paymentInfo
        // remember keyed on onChangeState keeps the same ForwardingCallback across recompositions
        // and builds a new one only when onChangeState changes.
        val onPaymentInfoChange = remember(onChangeState) {
            ForwardingCallback(22, onChangeState)
        }
        PaymentInfo(
            paymentInfo,
            onPaymentInfoChange,
            Modifier.fillMaxSize()
        )
    }
}
