/*
 * Builds a signature string as the name, then each parameter's descriptor inside parentheses with
 * no separators, then the return type's descriptor.
 */
package obfuscated

import java.lang.reflect.Method

object MethodSignatures {
    @JvmStatic
    fun signature(method: Method): String {
        return method.name + method.parameterTypes.joinToString(separator = "", prefix = "(", postfix = ")", transform = { ClassDescriptors.descriptor(it) }) + ClassDescriptors.descriptor(method.returnType)
    }
}
