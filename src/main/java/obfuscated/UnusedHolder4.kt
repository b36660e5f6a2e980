package obfuscated

/**
 * Declares an empty public class that has no members or state.
 */
class UnusedHolder4 {
}
