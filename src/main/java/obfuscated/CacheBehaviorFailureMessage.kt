/*
 * Builds an error message that includes subDir, and only when invoked.
 */
package obfuscated

import java.io.File

internal class CacheBehaviorFailureMessage(
    private val subDir: File,
) : LambdaBase<String>(0),
    Function0<String> {
    override fun invoke(): String = "Failed to set cache behavior group! $subDir"
}
