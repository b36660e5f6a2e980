package obfuscated

internal class ResetStateAction(private val state: ZE8) : () -> Unit {
    override fun invoke() {
        // Invoking always passes false to a on the held state.
        this.state.a(false)
    }
}
