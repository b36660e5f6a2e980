/*
 * Declares an empty public class with no members or behaviour.
 */
package obfuscated

class EmptyStub3Kt
