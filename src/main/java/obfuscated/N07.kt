/*
 * Text provider that ignores both arguments and always returns its stored string.
 */
package obfuscated

import android.content.res.Resources

internal class ConstantCharSequenceProvider(
    private val orShowError: String,
) : (Any?, Resources) -> CharSequence {
    override fun invoke(p1: Any?, p2: Resources) = orShowError
}
