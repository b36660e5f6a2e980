/*
 * Provides one shared semantics callback that sets role 0 on the receiver it is given, through
 * SemanticsSetters.
 */
package obfuscated

internal class PanelResetAction : Function1<SemanticsPropertyReceiver?, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver?) {
        SemanticsSetters.setRole(receiver, 0)
    }

    companion object {
        val INSTANCE: PanelResetAction = PanelResetAction()
    }
}
