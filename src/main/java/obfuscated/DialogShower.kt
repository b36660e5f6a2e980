package obfuscated

/** Shows the dialog when invoked and returns a handle bound to it. */
@SerializationVersion
internal class ShowOnSubscriptionDialogRx2Observable(@JvmField val dialog: ManagedDialog) : (EffectScope) -> EffectHandle {
    /**
     * The observer is unused; showing happens on every invocation, and the returned handle
     * dismisses the dialog.
     */
    override fun invoke(observer: EffectScope): EffectHandle {
        dialog.show()
        return DialogDismissHandle(dialog)
    }
}
