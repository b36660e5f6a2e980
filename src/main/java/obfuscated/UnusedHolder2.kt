/*
 * Declares an empty internal class that has no members or state.
 */
package obfuscated

internal class UnusedHolder2 {
}
