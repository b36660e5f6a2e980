/*
 * Packs a boolean flag and a message into a Pair, exposed as a singleton two-argument function
 * object.
 */
package de.talvovio.meincongstar.core.ui.dialogs

internal object FlagMessagePair : (Boolean, CharSequence) -> Pair<Boolean, CharSequence> {
    override fun invoke(flag: Boolean, message: CharSequence): Pair<Boolean, CharSequence> {
        return Pair(flag, message)
    }
}
