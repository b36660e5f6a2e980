/*
 * Declares an empty abstract generic base class with type parameter T.
 */
package obfuscated

abstract class TypedBase<T>
