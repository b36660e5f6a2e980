package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Search content
 *
 * @param colors search bar colors
 * @param query the query currently shown in this search bar field
 * @param onQueryChange updates the current query being shown by this search bar
 * @param active whether or not this search bar is active
 * @param enabled whether or not interacting with the search bar is enabled
 * @param placeholder the placeholder of the input field
 * @param leadingIcon the leading icon of the input field
 * @param trailingIcon the trailing icon of the input field
 * @param interactionSource the interaction source of the input field
 */
internal class SearchBarContentLambda(
    private val colors: SearchBarColorSet,
    private val query: String,
    private val onQueryChange: Function1<String, Unit>,
    private val onSearch: Function1<String, Unit>,
    private val active: Boolean,
    private val onActiveChange: Function1<Boolean, Unit>,
    private val enabled: Boolean,
    private val placeholder: (Composer, Int) -> Unit,
    private val leadingIcon: (Composer, Int) -> Unit,
    private val trailingIcon: (Composer, Int) -> Unit,
    private val interactionSource: InteractionSourceState
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Low two bits of changed equal to 2 mean no parameter changed since the last composition,
        // so the body can be skipped when the composer allows it.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trailing integers are change and default flags for the callee; they must stay in
            // step with its parameter list, or recomposition may skip or redraw wrongly.
            SearchBarImpl.search(
                query,
                onQueryChange,
                onSearch,
                active,
                onActiveChange,
                androidx.compose.foundation.layout.o0.d(
                    Modifier,
                    1.0F,
                ),
                enabled,
                placeholder,
                leadingIcon,
                trailingIcon,
                colors.inputColors,
                interactionSource,
                composer,
                196608,
                384,
                0,
            )
        }
    }
}
