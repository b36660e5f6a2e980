package obfuscated

import kotlin.jvm.functions.Function1

/**
 * A class that extends FunctionReference to implement the Function1 interface.
 * This lambda class is designed to handle boolean toggles related to focus state and update UI accordingly.
 *
 * @constructor
 * Initializes the lambda with the specified parameters.
 *
 * @param parameterCount The number of parameters the function takes.
 * @param receiver The receiver object.
 * @param ownerClass The class that owns the reference.
 * @param functionName The name of the function being referenced.
 * @param functionSignature The signature of the function being referenced.
 * @param flags Additional flags.
 */
internal class ToggleReceiverLambda(
    parameterCount: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    functionName: String,
    functionSignature: String,
    flags: Int,
) : FunctionReference(
    parameterCount,
    receiver,
    ownerClass,
    functionName,
    functionSignature,
    flags,
),
    Function1<Boolean, Unit> {

    /**
     * Invokes the lambda with the given boolean value.
     *
     * @param focusState A boolean value indicating the focus state.
     */
    override fun invoke(focusState: Boolean) {
        // Throws ClassCastException unless the bound receiver is a ClickableFocusNode.
        val fragment = receiver as ClickableFocusNode
        if (focusState) {
            // Handle gaining focus.
            fragment.onFocusGained()
        } else {
            // Handle losing focus.
            val cacheManager = fragment.interactionSource
            // On focus loss, each recorded press gets its own ClickableFocusEmitter launch, but
            // only when interactionSource is non-null; the presses are cleared either way before
            // onFocusLost.
            val contentFocusMap = fragment.pressInteractions
            if (cacheManager != null) {
                val storedKeys = contentFocusMap.elements
                val keyArray = contentFocusMap.metadata
                // Fewer than two metadata entries leaves nothing to walk.
                val tableSize = keyArray.size - 2
                // Walk the metadata groups of the set.
                if (tableSize >= 0) {
                    var tableIndex = 0
                    while (true) {
                        var bitGroup = keyArray[tableIndex]
                        // Only groups with at least one full slot.
                        if (bitGroup.inv().shl(7) and bitGroup and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // The last group is checked for 7 slots, all others for 8.
                            val entriesToCheck = 8 - (tableIndex - tableSize).inv().ushr(31)
                            // For entriesToCheck below the last group, (tableIndex - tableSize) is
                            // negative, its inverse is non-negative and ushr 31 gives 0, so 8; at
                            // the last group it gives 1, so 7.
                            for (i in 0 until entriesToCheck) {
                                // A full slot has its high bit clear.
                                if ((bitGroup and 0xFFL) < 128L) {
                                    // Group tableIndex, slot i maps to element (tableIndex shl 3)
                                    // + i; group 2, slot 5 is element 21.
                                    val focusKey = storedKeys[(tableIndex shl 3) + i] as UiEvent.Press
                                    CoroutineLauncher.launch(
                                        fragment.coroutineScope,
                                        null,
                                        null,
                                        ClickableFocusEmitter(
                                            fragment,
                                            focusKey,
                                            null,
                                        ),
                                        3,
                                    )
                                }
                                // Shifts the next slot's byte into the low 8 bits.
                                bitGroup = bitGroup shr 8
                            }
                            // Only the last group is partial, so the walk ends here.
                            if (entriesToCheck != 8) break
                        }
                        // Stop after the last group.
                        if (tableIndex == tableSize) break
                        tableIndex++
                    }
                }
            }

            // Cleared after the launches; each emitter already holds its own Press.
            contentFocusMap.clear()
            fragment.onFocusLost()
        }
    }
}
