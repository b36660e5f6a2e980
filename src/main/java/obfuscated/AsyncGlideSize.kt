/*
 * Data class that holds an asyncSize function as a GlideSize subtype and passes 0 to the GlideSize
 * constructor.
 */
package obfuscated

@ModelMarker
data class AsyncGlideSize(
    val asyncSize: Function1<*, *>,
) : GlideSize(0)
