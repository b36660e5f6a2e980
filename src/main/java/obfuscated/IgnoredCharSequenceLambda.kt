/*
 * A four-argument text callback with an empty body, so every call is ignored.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

object IgnoredCharSequenceLambda : Lambda<Unit>(4), (CharSequence, Int, Int, Int) -> Unit {
    override fun invoke(text: CharSequence, start: Int, before: Int, count: Int) {
    }
}
