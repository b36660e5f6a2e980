/*
 * Implements PlaceholderContract and adds no members of its own.
 */
package obfuscated

class PlaceholderContractImpl : PlaceholderContract {
}
