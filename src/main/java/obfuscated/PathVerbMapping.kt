/*
 * Declares an empty, final class with no annotations or members.
 */
package obfuscated

class PathVerbMapping
