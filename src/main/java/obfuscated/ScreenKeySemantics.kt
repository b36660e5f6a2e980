package obfuscated

/**
 * Sets ScreenKeys.key to Unit, so the key's presence alone carries meaning.
 */
internal object ScreenKeySemantics : (SemanticsReceiver) -> Unit {
    override fun invoke(receiver: SemanticsReceiver) {
        receiver.set(ScreenKeys.key, Unit)
    }
}
