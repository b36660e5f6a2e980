/*
 * Closed set of top-up actions: picking an amount or continuing.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest

sealed class TopUpAction {
  data class TopUpAmountClick(val amount: TopUpRequest.Amount) : TopUpAction()

  data object OnContinueClick : TopUpAction()
}
