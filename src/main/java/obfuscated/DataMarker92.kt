/*
 * Empty class with no members; only an annotation is attached.
 */
package obfuscated

@DataClassAnnotation
class DataMarker92
