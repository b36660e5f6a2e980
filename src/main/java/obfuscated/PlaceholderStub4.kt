/*
 * Declares an empty public class with no members or behavior.
 */
package obfuscated

public class PlaceholderStub4
