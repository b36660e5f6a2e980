/*
 * Semantics callback that sets the receiver's contentDescription to the string captured at
 * construction.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class ContentDescriptionSemanticsLambda(private val contentDescription: String) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.contentDescription = this.contentDescription
    }
}
