/*
 * Returns one fixed message string, built only when the lambda is invoked.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal object ExcludeFromAutoShowMessage : nd4<String>(0), Function0<String> {
    override fun invoke(): String {
        return "Activity contains metadata to exclude it from auto showing an in-app message"
    }
}
