/*
 * Text layout callback that does nothing with any result it receives.
 */
package obfuscated

private object EmptyActionHandler : Function1<TextLayoutResult, Unit> {
    override fun invoke(result: TextLayoutResult) {
        // No-op
    }
}
