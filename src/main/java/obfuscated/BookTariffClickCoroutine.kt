/*
 * Sets bookTariffRequested only when trackBookTariffClick, given the possibly null book-tariff
 * link and a tracking description, returns true.
 */
package obfuscated

import de.talvovio.meincongstar.R

private suspend fun NoContractsViewModel.bookTariffClickCoroutine() {
    if (trackBookTariffClick(customerState.value?.links?.bookTariffLink,
        resources.getString(R.string.no_contracts_book_tariff_tracking_description)
    )) {
        bookTariffRequested = true
    }
}
