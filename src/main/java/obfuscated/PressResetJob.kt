/*
 * A callable job that suspends until awaitReset on its PressScope returns.
 */
package obfuscated

internal class PressResetJob(private val resetScope: PressScope) {
    suspend operator fun invoke() {
        resetScope.awaitReset()
    }
}
