/*
 * Singleton one-argument function that ignores every ChangeEvent it receives.
 */
package obfuscated

private object NoOpConsumer : LambdaBase<Unit>(1), (ChangeEvent) -> Unit {
    override fun invoke(event: ChangeEvent) {
        // intetionally empty
    }
}
