/*
 * String callback that ignores its argument wherever a consumer is required.
 */
package obfuscated

private object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(string: String) {
        // no-op
    }
}
