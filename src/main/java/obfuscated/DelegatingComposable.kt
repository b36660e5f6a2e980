package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/** Restart lambda that renders the navigation state again with updated change flags. */
internal class DelegatingComposable(val navigationState: NavigationState, val changed: Int) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Setting bit 1 makes the rerender count as changed.
        navigationState.render(updateChangedFlags(changed or 1), composer)
    }
}
