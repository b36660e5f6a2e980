package obfuscated

/**
 * Mutable window over buffer. length goes negative whenever end is below start.
 */
internal class CharRange {

    @JvmField
    var position: Int = 0

    @JvmField
    var buffer: CharArray? = null

    @JvmField
    var start: Int = 0

    @JvmField
    var end: Int = 0

    // Number of characters between start and end
    val length: Int get() = end - start

    override fun toString(): String = ""
}
