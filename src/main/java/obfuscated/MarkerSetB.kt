/*
 * Member-less class with no state; only its annotation is attached.
 */
package obfuscated

@GeneratedMarker
public class MarkerSetB
