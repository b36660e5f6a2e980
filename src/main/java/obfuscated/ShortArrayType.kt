/*
 * Empty TypedBase subclass fixed to the ShortArray type; it inherits all of its behavior.
 */
package obfuscated

class ShortArrayType : TypedBase<ShortArray>() {
}
