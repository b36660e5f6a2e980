/*
 * Declares an empty public class with no members and no annotations.
 */
package obfuscated

class PlainPlaceholderA
