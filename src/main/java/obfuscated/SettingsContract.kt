/*
 * Declares an interface with no members to implement.
 */
package obfuscated

interface SettingsContract {
}
