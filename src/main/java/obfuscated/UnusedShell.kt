/*
 * Empty class with no members beyond the default constructor.
 */
package obfuscated

class UnusedShell {
}
