/*
 * Declares an empty public class that has no members or state.
 */
package obfuscated

class UnusedHolder1 {
}
