/*
 * Queues a StartActivation action with the contract id on the view model's action channel.
 */
package obfuscated

internal suspend fun ESimViewModel.handleFabClickCoroutine(contractId: String) {
    actionsChannel.send(ESimViewModel.Action.StartActivation(contractId))
}
