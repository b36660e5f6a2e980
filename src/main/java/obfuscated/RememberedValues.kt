package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@AnnotationD
public object RememberedValues {
  /**
   * Holds the current provider. getCachedValue returns null while the provider is null.
   */
  public val localProvider: ComposeStateHolder2<RenderProvider?> = ComposeStateHolder2(FactoryDispatcher(18))

  /**
   * Returns the value created by the current [localProvider] value and remembered for it, or null when there is none.
   */
  @Composable
  public fun getCachedValue(): RenderHolder? {
    val provider = localProvider.current ?: return null
    // The holder is keyed on the provider, so a new provider instance creates a new holder.
    return remember(provider, { provider.createHolder() })
  }}
