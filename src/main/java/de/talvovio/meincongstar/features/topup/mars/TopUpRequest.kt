/*
 * A plain top-up request with a required amount and no default; it has no generated equals or
 * copy.
 */
package de.talvovio.meincongstar.features.topup.mars

class TopUpRequest(val amount: TopUpAmountType)
