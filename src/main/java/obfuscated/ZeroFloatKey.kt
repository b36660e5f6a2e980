/*
 * Key where all instances are equal; hashCode is always 0 because 0.0f hashes to 0.
 */
package obfuscated

private class ZeroFloatKey : NodeKey {
    override fun equals(other: Any?) = other is ZeroFloatKey

    override fun hashCode(): Int {
        return 0.0f.hashCode() * 31 + 0.0f.hashCode()
    }
}
