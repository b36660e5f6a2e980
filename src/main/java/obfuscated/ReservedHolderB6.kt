/*
 * A public class with no members, state or behaviour of its own.
 */
package obfuscated

public class ReservedHolderB6 {
}
