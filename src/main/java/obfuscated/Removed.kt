/*
 * Wraps a Payload in a private holder printed as Removed[value].
 */
package obfuscated

private class Removed(@JvmField val value: Payload) {

    override fun toString(): String = "Removed[$value]"
}
