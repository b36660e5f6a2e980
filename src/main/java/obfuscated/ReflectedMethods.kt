/*
 * Groups three reflected Method objects; the companion object declares nothing.
 */
package obfuscated

import java.lang.reflect.Method

class ReflectedMethods(
    @JvmField val firstMethod: Method,
    @JvmField val secondMethod: Method,
    @JvmField val thirdMethod: Method
) {
    companion object
}
