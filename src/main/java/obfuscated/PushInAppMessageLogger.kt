/*
 * Builds a log message naming the in-app payload from a push. It reads the shared reference at
 * call time, so it shows the latest value.
 */
package obfuscated

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class PushInAppMessageLogger(private val legacyInAppMessage: Ref.ObjectRef<InAppMessagePayload>) :
    Function0<String> {
    override fun invoke(): String {
        return "Received a Push with an in-app message " + this.legacyInAppMessage.element + ')'
    }
}
