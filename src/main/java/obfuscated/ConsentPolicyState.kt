/*
 * Holds a consent validator with a command handler and exposes the validator's label as its tag;
 * equality compares labels by value but handlers by identity, and hashing mirrors those two
 * fields.
 */
package obfuscated

internal class ConsentPolicyState(
    val consentState: LayoutValidator,
    val commandHandler: Function1<*, *>
) : Tagged {

    override val tag: Any? = consentState.label

    override fun equals(other: Any?): Boolean {
        return (other is ConsentPolicyState
                    && consentState.label == other.consentState.label
                    && commandHandler === other.commandHandler)
    }

    override fun hashCode(): Int {
        var result = consentState.label.hashCode()
        result = 31 * result + commandHandler.hashCode()
        return result
    }

}
