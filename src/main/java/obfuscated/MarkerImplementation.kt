/*
 * Empty public class that implements Marker and is annotated ImplementationMarker; it declares no
 * members.
 */
package obfuscated

@ImplementationMarker
public class MarkerImplementation : Marker
