/*
 * Holds two composables that share one sequence: compute dirty flags from changed, then either
 * skip or render. Afterwards a restarter object is stored in scope.d when restartable.a0() is
 * non-null. RouterConfigCard draws an info box with a warning icon, fixed test tags, a title, a
 * description and action content. LoadStateContent gets a RouterConfigViewModel from the current
 * AbstractScreen and observes its state. It shows a skeleton or the loaded content unless the
 * state is Hidden.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

/**
 * Composable functions for the fixed router configuration card and its load state.
 */
@AnnotationD
object RouterConfigComposables {

    @JvmStatic
    fun RouterConfigCard(modifier: Modifier, title: String?, description: String?, action: ViewModelAction?, composer: Composer, changed: Int, defaults: Int) {
        val restartable = composer.r(-1701861690)
        var dirty: Int
        // When the modifier bits of changed (mask 0xe) are zero, restartable.N(modifier) chooses
        // between 4 and 2; otherwise changed is used as is.
        if ((changed and 0xe) == 0) {
            dirty = (if (restartable.N(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bits 2, 4 and 8 of defaults mark title, description and action as defaulted. A defaulted
        // parameter sets its dirty bits (0x30, 0x180, 0xc00) directly and is replaced by null
        // before rendering.
        val titleDefault = defaults and 2
        var currentTitle = title
        if (titleDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (restartable.N(title)) 32 else 16)
        }
        val descriptionDefault = defaults and 4
        var currentDescription = description
        if (descriptionDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (restartable.N(description)) 256 else 128)
        }
        val actionDefault = defaults and 8
        var currentAction = action
        if (actionDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (restartable.n(action)) 2048 else 1024)
        }
        // The skip path needs dirty and 0x16db to equal 1170, which is 2 or 16 or 128 or 1024. If
        // N(modifier) gave 4, the masked low bits are 0 and the body runs.
        if ((dirty and 0x16db) == 1170 && restartable.u()) {
            restartable.y()
        } else {
            if (titleDefault != 0) {
                currentTitle = null
            }
            if (descriptionDefault != 0) {
                currentDescription = null
            }
            if (actionDefault != 0) {
                currentAction = null
            }
            // A null title or description is shown as an empty string.
            val titleText = currentTitle ?: ""
            val descriptionText = currentDescription ?: ""
            // Only the modifier's dirty bits are forwarded: shifted left by 6 into mask 0x380, so
            // modifier bits of 4 become 256, then combined with 0x30000000.
            InfoIcon.render(descriptionText,
                    InfoBoxTestTags("fixed_router_config_card", "fixed_router_config_card_icon",
                    "fixed_router_config_card_title", "fixed_router_config_card_description"), modifier,
                    R.drawable.ic_fair_warning_on_dark, null, 0L, 0L, titleText, false,
                    ComposableLambdas.create(-335007825, restartable, RouterConfigCardContent(currentAction)),
                    restartable, 0x30000000 or (dirty shl 6 and 0x380), 368)
        }
        val scope = restartable.a0()
        if (scope != null) {
            scope.d = ComposableRestarter(modifier, currentTitle, currentDescription, currentAction, changed, defaults, 2)
        }
    }

    @JvmStatic
    fun LoadStateContent(modifier: Modifier, composer: Composer, changed: Int) {
        val restartable = composer.r(1892695879)
        // The modifier comparison is always ORed into dirty, without the mask check that the card
        // uses.
        val dirty = (if (restartable.N(modifier)) 4 else 2) or changed
        if ((dirty and 0xb) == 2 && restartable.u()) {
            restartable.y()
        } else {
            // LocalScreen must hold an AbstractScreen, or the cast throws.
            val screen = restartable.Q(ScreenLocals.LocalScreen) as AbstractScreen
            val factory = RouterConfigViewModelFactory.INSTANCE
            val viewModel = screen.createViewModel(RouterConfigViewModel::class, null, factory)
            // Hidden renders nothing. Loading sets the first flag of skeletonOrContent and Visible
            // the second, and any other state passes false for both.
            val loadStateValue = androidx.compose.runtime.C.b((viewModel.value as RouterConfigViewModel).state, restartable, 8).value as LoadState
            if (loadStateValue != LoadState.Hidden.instance) {
                SkeletonPlaceholder.skeletonOrContent(loadStateValue is LoadState.Loading, loadStateValue is LoadState.Visible,
                        modifier, 0.0f, null,
                        ComposableLambdas.create(2145975002, restartable, RouterConfigLoadedContent(loadStateValue, viewModel)),
                        restartable, dirty shl 6 and 0x380 or 0x30000, 24)
            }
        }
        val scope = restartable.a0()
        if (scope != null) {
            scope.d = ModifierRestarter(modifier, changed, 3)
        }
    }
}
