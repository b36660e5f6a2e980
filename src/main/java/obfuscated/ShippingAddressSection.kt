/*
 * Shows a shipping address block in a left-aligned Column: a heading title, an explanatory line,
 * the address itself and a button that hands control to the caller through onChangeAddress.
 * Colors, text styles and spacing come from AppTheme, and each element carries a fixed test tag so
 * UI tests can find it.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import de.talvovio.meincongstar.R

@Composable
fun ShippingAddressSection(address: String, onChangeAddress: () -> Unit) {
    // Needed because the semantics block below is not composable, so stringResource cannot be
    // called inside it.
    val context = LocalContext.current
    val typography = AppTheme.typography
    val colors = AppTheme.colors
    val spacing = AppTheme.spacing

    Column(
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .semantics { heading() }
                .testTag("shipping address title"),
            text = stringResource(R.string.book_multisim_checkout_address_title),
            style = typography.title.copy(color = colors.titleText)
        )

        AppSpacer(spacing.medium)

        Text(
            modifier =
            Modifier.testTag("shipping address text"),
            text = stringResource(R.string.book_multisim_checkout_address_info),
            style = typography.body.copy(color = colors.bodyText)
        )

        AppSpacer(spacing.medium)

        Text(
            modifier = Modifier
                .testTag("shipping address content")
                .semantics {
                    // Screen readers get a formatted string with address as its argument instead
                    // of the raw address text.
                    contentDescription = context.getString(
                        R.string.cc_shipping_address,
                        address
                    )
                },
            text = address,
            style = typography.content.copy(color = colors.bodyText)
        )

        IconTextButton(
            testTag = "change address button",
            text = stringResource(R.string.book_sim_card_change_address),
            icon = TextButtonIcons.standard(),
            onClick = { onChangeAddress() }
        )
    }
}
