/*
 * Character array window: length is end minus start, and buffer must be assigned before use.
 */
package obfuscated

internal class TextBuffer {
    lateinit var buffer: CharArray

    var position: Int = 0

    var start: Int = 0
    var end: Int = 0

    val length: Int
        get() = end - start

    override fun toString(): String {
        return ""
    }
}
