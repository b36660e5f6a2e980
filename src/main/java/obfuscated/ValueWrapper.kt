/*
 * Abstract base that exposes one nullable value as a public Java field.
 */
package obfuscated

@TypeMarker
abstract class ValueWrapper(@JvmField val value: Any?)
