/*
 * Wraps a single HeldValue in a read-only value property.
 */
package obfuscated

class ResultHolder3(val value: HeldValue) {
}
