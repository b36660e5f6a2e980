/*
 * Context callback that ignores the context and always returns an empty list.
 */
package obfuscated

import android.content.Context

private object NoOpContextCallback : (Context) -> List<Nothing> {
    override fun invoke(context: Context): List<Nothing> {
        return emptyList<Nothing>()
    }
}
