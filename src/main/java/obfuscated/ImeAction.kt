/*
 * Wraps an int keyboard action. The companion names nine values, from -1 (Unspecified) to 7
 * (Done).
 */
package obfuscated

/**
 * Keyboard action, stored as its int [value].
 */
@W24
@kotlin.jvm.JvmInline
value class ImeAction(
    val value: Int
) {
    /**
     * Matches by the wrapped int, so ImeAction(3) prints Search and an unnamed int such as
     * ImeAction(8) prints Invalid.
     */
    override fun toString(): String = when (this) {
        Default -> "Default"
        None -> "None"
        Go -> "Go"
        Next -> "Next"
        Previous -> "Previous"
        Search -> "Search"
        Send -> "Send"
        Done -> "Done"
        Unspecified -> "Unspecified"
        else -> "Invalid"
    }

    companion object {

        val Unspecified = ImeAction(-1)

        val None = ImeAction(0)

        val Default = ImeAction(1)

        val Go = ImeAction(2)

        val Search = ImeAction(3)

        val Send = ImeAction(4)

        val Previous = ImeAction(5)

        val Next = ImeAction(6)

        val Done = ImeAction(7)
    }
}
