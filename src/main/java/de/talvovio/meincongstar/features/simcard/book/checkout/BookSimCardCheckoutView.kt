/*
 * Draws the checkout from two sources: uiState, which is null until the LiveData first delivers,
 * and the loading StateFlow. The address appears only once a customer is in the state, and the
 * price block only once any state exists. The order button needs both a customer and no running
 * load, and it hands the click to bookSimCard.
 */
package de.talvovio.meincongstar.features.simcard.book.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton

/** The checkout: shipping address, price and the order button, which books the SIM card. */
@Composable
internal fun BookSimCardCheckoutView(viewModel: BookSimCardCheckoutViewModel) {
    // observeAsState starts at null, so every read below is null-safe.
    val uiState by viewModel.uiState.observeAsState()
    val loading by viewModel.loading.collectAsState()
    ComposeMainTheme {
        Scaffold(topBar = ComposableSingletons.BookSimCardCheckoutViewKt.toolbarTitle) { _ ->
            Column(
                Modifier.padding(
                    horizontal = dimensionResource(R.dimen.default_horizontal_margin),
                    vertical = dimensionResource(R.dimen.default_vertical_margin),
                ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_vertical_margin)),
            ) {
                Text(stringResource(R.string.book_multisim_checkout_address_title), style = MaterialTheme.typography.h6)
                uiState?.customer?.let { customer ->
                    val address = customer.postalAddress
                    // Null parts are dropped, but a line whose parts are both null stays as an
                    // empty line. With street null and house number 5, the second line is just 5.
                    Text(
                        listOfNotNull(
                            customer.fullName,
                            listOfNotNull(address.street, address.houseNumber).joinToString(" "),
                            listOfNotNull(address.zip, address.city).joinToString(" "),
                        ).joinToString("\n"),
                        Modifier.testTag("book sim card checkout address"),
                    )
                }
                // For euros 4, cents 99 and label mtl., this shows 4,99 € mtl.; the cents are
                // inserted as they come.
                uiState?.let { state ->
                    Text(
                        "${state.priceEuros},${state.priceCents} € ${state.priceLabel}",
                        Modifier.testTag("book sim card checkout price"),
                        style = MaterialTheme.typography.h6,
                    )
                    // The original price line appears only when one is set.
                    state.originalPrice?.let { Text(it) }
                    // priceDescription fills the placeholder of the additional_price string.
                    Text(stringResource(R.string.additional_price, state.priceDescription))
                }
                // Disabled while loading is true, so a second tap cannot start another booking
                // during a running one.
                PrimaryButton(
                    textId = R.string.book_sim_card_button,
                    testTag = "book sim card checkout order button",
                    modifier = Modifier.fillMaxWidth(),
                    isEnabled = uiState?.customer != null && !loading,
                    onClick = { viewModel.bookSimCard() },
                )
            }
        }
    }
}
