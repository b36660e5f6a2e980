/*
 * Open, instantiable subclass of FallbackLayout that adds no members of its own.
 */
package obfuscated

open class FallbackLayoutImpl : FallbackLayout()
