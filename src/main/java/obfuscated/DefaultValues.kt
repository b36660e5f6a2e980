/*
 * Shared defaults: a zero index and NONE, plus timeout and padding objects; initialization also
 * creates an unused IntValueHolder(0).
 */
package obfuscated

@DataClassAnnotation
@HolderMarker
object DefaultValues {
    const val INITIAL_INDEX = 0

    val timeout = DefaultTimeout()

    val padding = DefaultPadding()

    @JvmField
    val NONE = 0

    init {
        IntValueHolder(0)
    }
}
