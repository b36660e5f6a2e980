/*
 * Records and reads suppressed exceptions on a Throwable through methods looked up by reflection.
 * If a method is not found, recording does nothing and reading returns EmptyList.
 */
package obfuscated

import java.lang.reflect.Method

@GeneratedMarker
open class SuppressedExceptionHelper {

    open fun recordSuppressed(
        cause: Throwable,
        exception: Throwable
    ) {
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun readSuppressed(exception: Throwable): List<Throwable> {
        val methodResult = ReflectionCache.getSuppressedMethod
            ?.invoke(exception)

        return if (methodResult != null) {
            ArrayUtils.asList(methodResult as Array<Throwable>)
        } else {
            EmptyList
        }
    }

    @GeneratedMarker
    object ReflectionCache {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            // The lookup runs once, when ReflectionCache is first used; addSuppressed must take
            // exactly one Throwable, while getSuppressed is matched by name alone.
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull { method ->
                method.name == "addSuppressed" &&
                    method.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
