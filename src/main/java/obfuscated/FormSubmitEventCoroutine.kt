/*
 * Suspending callback whose invoke has an empty body and returns at once.
 */
package obfuscated

private class FormSubmitEventCoroutine : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
