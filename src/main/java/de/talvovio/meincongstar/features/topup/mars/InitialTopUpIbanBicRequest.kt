/*
 * An initial top-up request carrying an IBAN and BIC, whose amount is always the inherited default
 * FIFTEEN.
 */
package de.talvovio.meincongstar.features.topup.mars

data class InitialTopUpIbanBicRequest(
        val iban: String,
        val bic: String
) : InitialTopUpRequest()
