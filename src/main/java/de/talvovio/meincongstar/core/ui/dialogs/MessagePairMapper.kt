/*
 * Holds one fixed message and, for each flag passed in, returns a Pair of that flag with it.
 */
package de.talvovio.meincongstar.core.ui.dialogs

internal class MessagePairMapper(
    private val message: CharSequence
) : (Boolean) -> Pair<Boolean, CharSequence> {
    override fun invoke(flag: Boolean): Pair<Boolean, CharSequence> {
        return Pair(flag, message)
    }
}
