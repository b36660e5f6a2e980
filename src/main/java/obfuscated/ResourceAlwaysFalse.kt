/*
 * Function that ignores the given Resources and returns false.
 */
package obfuscated

import android.content.res.Resources

private object ResourceAlwaysFalse : (Resources) -> Boolean {
    override fun invoke(p1: Resources) = false
}
