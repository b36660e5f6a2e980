package obfuscated

/**
 * Holds one SharedValue, created when the object initializes and shared by every reader.
 */
object SharedValues {
    @JvmField
    val value: SharedValue = SharedValue()
}
