/*
 * Declares an annotated public class with no body that implements the Marker37 interface.
 */
package obfuscated

@AnnotationE
public class ObfuscatedMarker : Marker37
