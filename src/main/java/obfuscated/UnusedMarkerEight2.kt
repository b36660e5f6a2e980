/*
 * Declares an empty public class with no members or supertype.
 */
package obfuscated

public class UnusedMarkerEight2
