/*
 * Ignores its data argument and returns the string resource whose id was captured at construction.
 */
package obfuscated

import android.content.res.Resources

internal class ResourceStringResolver(@JvmField val orShowError: Int) : (Any?, Resources) -> CharSequence {
    override fun invoke(data: Any?, resources: Resources): CharSequence {
        return resources.getString(orShowError)
    }
}
