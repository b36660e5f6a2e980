/*
 * Declares an empty final class with no annotations and no members.
 */
package obfuscated

class UnusedMarkerEightB
