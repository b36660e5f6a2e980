/*
 * Singleton no-argument function that always returns the fixed text "pause story".
 */
package obfuscated

internal object PauseStoryLabel : LambdaBase<String>(0), Function0<String> {
    override fun invoke(): String {
        return "pause story"
    }
}
