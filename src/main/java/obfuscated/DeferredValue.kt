/*
 * Subclasses DeferredValue2 with the given function and adds no members.
 */
package obfuscated

class DeferredValue<T>(function: () -> T) : DeferredValue2<T>(function)
