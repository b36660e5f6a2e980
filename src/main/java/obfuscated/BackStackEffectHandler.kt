/*
 * Turns address-picker actions into a result on the back-stack entry of the BackStackController
 * held as receiver. On dismissal it also navigates back.
 */
package obfuscated

internal class BackStackEffectHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), (AddressOption.Action) -> Unit {
    override fun invoke(action: AddressOption.Action) {
        val controller = receiver as BackStackController
        when (action) {
            is AddressOption.Action.AddressSelected -> {
                val selected = action.address
                // Matching is by display text. The fixed label maps to the controller's original
                // address with flag false. Any other text takes the first suggestion with equal
                // text, flagged true. If no suggestion matches, first throws.
                val storedAddress = when {
                    selected.displayText == "original address" ->
                        ValidatedAddress(controller.originalAddress, false)
                    else ->
                        ValidatedAddress(
                            controller.suggestions.first { it.displayText == selected.displayText },
                            true
                        )
                }
                controller.backStackEntry.result = BackStackState(storedAddress)
            }
            is AddressOption.Action.BottomSheetDismissed -> {
                val entry = controller.backStackEntry
                // A result is written only when none exists, so a selection made before dismissal
                // survives.
                if (entry.result == null) {
                    entry.result = BackStackState(null)
                }
                navigateBack(controller.navigator)
            }
        }
    }
}
