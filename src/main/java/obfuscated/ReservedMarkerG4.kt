/*
 * Declares an empty public class with no members or behavior.
 */
package obfuscated

@KeepClass
class ReservedMarkerG4
