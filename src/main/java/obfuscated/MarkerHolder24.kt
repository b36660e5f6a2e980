/*
 * Declares an empty, member-less class annotated with ComplexMarkerKey.
 */
package obfuscated

@ComplexMarkerKey
class MarkerHolder24
