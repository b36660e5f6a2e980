/*
 * Holds a Compose Composer in a data class whose toString labels it SkippableUpdater.
 */
package obfuscated

import androidx.compose.runtime.Composer

@InlineClassMarker
public data class ComposerWrapper<T>(
  public val composer: Composer
) {
  override fun toString(): String = "SkippableUpdater(composer=" + composer + ")"
}
