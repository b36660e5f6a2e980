package obfuscated

import androidx.compose.runtime.Composer

internal object ComposableLambdaBody : Function2<Composer, Int, Unit> {
   override operator fun invoke(composer: Composer, changed: Int) {
      // The content is empty; a skipping composer only skips the group.
      if ((changed and 11) == 2 && composer.skipping) {
         composer.skipToGroupEnd()
      }
   }
}
