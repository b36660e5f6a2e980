/*
 * An empty class with no annotation, members or constructor parameters.
 */
package obfuscated

public class ReservedMarkerTwentyThree()
