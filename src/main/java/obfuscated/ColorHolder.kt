/*
 * Wraps a VisibilityScope, returned by scope(), together with a Compose-observable color state
 * that starts at PackedSize(0L).
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@ModelMarker
public class ColorHolder(public val provider: VisibilityScope) : VisibilityScopeOwner {
    public val color: MutableState<PackedSize> = mutableStateOf(PackedSize(0L))

    public override fun scope(): VisibilityScope {
        return this.provider
    }
}
