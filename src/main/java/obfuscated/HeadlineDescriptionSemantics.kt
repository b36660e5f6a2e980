/*
 * Semantics block that sets the live region to the value 0 and uses the captured headline
 * description as the content description of the receiver.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class HeadlineDescriptionSemantics(private val headlineDescription: String) :
    LambdaBase<Unit>(1),
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(fm: SemanticsPropertyReceiver) {
        SemanticsKt.setLiveRegion(fm, 0)
        SemanticsKt.setContentDescription(fm, headlineDescription)
    }
}
