/*
 * Empty public class with no members and, unlike its neighbours, no annotation.
 */
package obfuscated

public class MarkerTwentyFour
