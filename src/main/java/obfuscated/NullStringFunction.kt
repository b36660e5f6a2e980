/*
 * Function from String that returns null for every input; NULL_RESULT is one shared instance to
 * reuse.
 */
package obfuscated

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class NullStringFunction :
    Lambda<String>(1),
    Function1<String, String?> {

    public override fun invoke(s: String): String? = null

    companion object {
        val NULL_RESULT = NullStringFunction()
    }
}
