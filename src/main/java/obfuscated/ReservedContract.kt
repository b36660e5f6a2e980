/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package obfuscated

interface ReservedContract {
}
