/*
 * Declares a public class with no members, so it holds no state and defines no behavior.
 */
package obfuscated

class GestureConfig
