/*
 * Declares a public class with no members, state or behaviour.
 */
package obfuscated

public class UnnamedHolder {
}
