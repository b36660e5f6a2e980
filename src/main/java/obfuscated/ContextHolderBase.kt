/*
 * Sealed base with one subtype that carries a Context and an optional listener.
 */
package obfuscated

import android.content.Context

@AnnotationC
sealed class ContextHolderBase {

    @AnnotationC
    class ContextConfig(
        val context: Context,
        val listener: UrlItem?,
    ) : ContextHolderBase()

}
