/*
 * Lambda that builds a message naming an embedded view and the size of its pending list in
 * EmbeddedViewStore.
 */
package obfuscated

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class EmbeddedViewDescription protected constructor() : Lambda<String>(0),
    Function0<String> {
    var embeddedViewId: String? = null

    override fun invoke(): String {
        // A null id or a missing entry prints as "null".
        return "Embedded view '" + embeddedViewId + "' has " +
            (EmbeddedViewStore.pendingViews[embeddedViewId] as List<*>?)?.size + " pending"
    }
}
