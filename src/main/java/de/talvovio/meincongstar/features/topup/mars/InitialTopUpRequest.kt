/*
 * The base initial top-up request, which subclasses can extend. Its amount falls back to FIFTEEN
 * when none is passed.
 */
package de.talvovio.meincongstar.features.topup.mars

open class InitialTopUpRequest(val amount: TopUpAmountType = TopUpAmountType.FIFTEEN)
