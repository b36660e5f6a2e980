/*
 * Abstract base that stores a factory producing values of type T.
 */
package obfuscated

@FactoryMarker
abstract class DeferredValue2<T>(val factory: () -> T)
