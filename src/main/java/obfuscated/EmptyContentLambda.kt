package obfuscated

import androidx.compose.runtime.Composer

internal object EmptyContentLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Emits nothing; skips the group when the caller allows skipping
        if (changed and 0b1011 == 0b0010 && composer.u()) {
            composer.y()
        }
    }
}
