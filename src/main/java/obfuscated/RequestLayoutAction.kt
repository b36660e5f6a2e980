/*
 * Zero-argument action that casts its receiver to ToolingView and calls requestLayout.
 */
package obfuscated

internal class RequestLayoutAction protected constructor() :
    FunctionReferenceBase(
        adaptability = 0,
        receiver = null,
        receiverClass = null,
        functionName = null,
        functionSignature = 0
    ), Function0<Unit> {
    override fun invoke(): Unit = (this.receiver as ToolingView).requestLayout()
}
