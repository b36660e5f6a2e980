/*
 * Returns the tokens of what TokenProvider.instance resolves for this composer.
 */
package obfuscated

import androidx.compose.runtime.Composer

fun Composer.resolveTokens(): TokenSet {
    return TokenProvider.instance.resolve(this).tokens
}
