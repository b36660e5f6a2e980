/*
 * Subclass of ReflectionBase whose constructor may throw NoSuchMethodException for the given
 * class.
 */
package obfuscated

public class ReflectionAccessor @Throws(NoSuchMethodException::class) constructor(c: Class<*>) : ReflectionBase(c) {
    public companion object
}
