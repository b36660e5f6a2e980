/*
 * Generic interface that adds no members to Emitter of the same type.
 */
package obfuscated

interface GenericSource<T> : Emitter<T>
