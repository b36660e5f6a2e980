/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package obfuscated

public class StubKappa
