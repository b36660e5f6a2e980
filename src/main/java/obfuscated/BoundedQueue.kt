/*
 * An open StyleProvider implementation that only stores the two values it overrides.
 */
package obfuscated

internal open class BoundedQueue<T>(
    override val colorScheme: TextFormatter2,
    override val typography: StringResolver
) : StyleProvider<T>
