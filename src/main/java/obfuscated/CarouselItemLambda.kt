/*
 * Carousel item body that remembers a focus action built from the modifier and the focus
 * requester. It wraps the modifier with CarouselModifiers.focusItem and renders the item through
 * CarouselItem.render, vertical or not per config. The whole group is skipped only when the masked
 * flags allow it and the composer is skipping.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import kotlinx.collections.immutable.ImmutableList

internal class CarouselItemLambda(
    @JvmField val items: ImmutableList,
    @JvmField val focusRequester: FocusRequester,
    @JvmField val state: Carousel.State,
    @JvmField val config: CarouselSpec.Config,
    @JvmField val onItemEvent: Function1<*, *>,
    @JvmField val selectedIndex: ObservableValue<*>,
) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(modifier)) 4 else 2
        }
        // The flags masked with 0x5b must equal 18: the modifier slot reads unchanged (2), the
        // caller's bit 16 is set, and bits 1, 8 and 64 are clear.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // True when the selected index equals the item count, for example index 5 with 5
            // items.
            val selectedByDpad: Boolean = (selectedIndex.value as Number).toInt() == items.size()
            composer.startReplaceGroup(-2097268987)
            val modifierChanged = (dirty and 0xe) == 4
            val focusRequester = focusRequester
            val invalid = composer.changed(focusRequester) or modifierChanged
            var focusable = composer.rememberedValue()
            // The action is rebuilt when the focus requester or the modifier changed, so it never
            // holds an old modifier.
            if (invalid || focusable === Composer.Empty) {
                focusable = FocusAction(4, modifier, focusRequester)
                composer.updateRememberedValue(focusable)
            }
            composer.endReplaceGroup()
            val rememberCarouselItem: Modifier = CarouselModifiers.focusItem(
                modifier,
                selectedByDpad,
                focusable as Function0<*>,
            )
            CarouselItem.render(
                state,
                config.vertical,
                rememberCarouselItem,
                onItemEvent,
                composer,
                0,
                0,
            )
        }
    }
}
