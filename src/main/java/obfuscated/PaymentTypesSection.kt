/*
 * Composables for the payment-types area: a help block that hands its click callback to wrapped
 * content, and a row of four fixed payment icons. Each icon goes through PaymentTypeIcon, which
 * draws the painter with its content description and a modifier built from the caller's modifier
 * and the shared icon dimension. The row centers icons vertically and spaces them by a shared
 * spacing value. Test tags on the row and on each icon let UI tests find them.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

@Composable
fun PaymentTypesHelp(
    onHelpClick: () -> Unit
) {
    // The callback is captured in PaymentTypesHelpContent, which is what ContentWrapper receives.
    ContentWrapper(
        PaymentTypesHelpContent(onHelpClick)
    )
}

@Composable
fun PaymentTypeIcon(
    painter: Painter,
    contentDescription: String,
    modifier: Modifier
) {
    PainterImage(
        painter,
        contentDescription,
        modifier = androidx.compose.foundation.layout.o0.e(modifier, AppDimens.dimens.paymentIconDimen)
    )
}

@Composable
fun PaymentTypesRow(
    modifier: Modifier
) {
    // These tag strings contain a trailing space and double spaces; UI tests must match them
    // exactly.
    Row(
        modifier = modifier.testTag("top up comfort payment types "),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.dimens.paymentIconSpacing)
    ) {
        // Icons appear in this order from start to end, each taking its drawable and description
        // from resources.
        PaymentTypeIcon(
            painterResource(R.drawable.ic_pay_mastercard),
            stringResource(R.string.content_description_mastercard),
            modifier = Modifier.testTag("top up comfort payment type  MasterCard")
        )
        PaymentTypeIcon(
            painterResource(R.drawable.ic_pay_visa),
            stringResource(R.string.content_description_visa),
            modifier = Modifier.testTag("top up comfort payment type  Visa")
        )
        PaymentTypeIcon(
            painterResource(R.drawable.ic_pay_klarna),
            stringResource(R.string.content_description_klarna),
            modifier = Modifier.testTag("top up comfort payment type  Klarna")
        )
        PaymentTypeIcon(
            painterResource(R.drawable.ic_pay_paypal),
            stringResource(R.string.content_description_paypal),
            modifier = Modifier.testTag("top up comfort payment type  PayPal")
        )
    }
}
