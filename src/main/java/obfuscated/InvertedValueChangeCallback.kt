package obfuscated

internal class InvertedValueChangeCallback(
    private val onChange: (Float, Float) -> Unit,
) : (Float, Float) -> Unit {
    override fun invoke(first: Float, second: Float) {
        // The second value is passed on as its complement to one.
        onChange(first, 1 - second)
    }
}
