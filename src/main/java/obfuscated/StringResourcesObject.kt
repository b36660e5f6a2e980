package obfuscated

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import de.talvovio.validation.Rule
import de.talvovio.validation.StateFlowField
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.res.stringResource as composeStringResource

/**
 * Compose's string resource lookup under the names the views call it by: a string of the app's
 * resources, with format arguments where given. formatString reads from a Resources outside
 * composition.
 */
object StringResources {
    @Composable
    fun stringResource(@StringRes id: Int): String = composeStringResource(id)

    @Composable
    fun stringResource(@StringRes id: Int, vararg formatArgs: Any): String =
        composeStringResource(id, *formatArgs)

    @Composable
    fun string(@StringRes id: Int): String = composeStringResource(id)

    @Composable
    fun get(@StringRes id: Int): String = composeStringResource(id)

    @Composable
    fun getString(@StringRes id: Int): String = composeStringResource(id)

    @Composable
    fun text(@StringRes id: Int): String = composeStringResource(id)

    @Composable
    fun format(@StringRes id: Int, vararg formatArgs: Any): String = composeStringResource(id, *formatArgs)

    @Composable
    fun formattedString(@StringRes id: Int, vararg formatArgs: Any): String =
        composeStringResource(id, *formatArgs)

    @Composable
    fun stringWithArgs(@StringRes id: Int, vararg formatArgs: Any): String =
        composeStringResource(id, *formatArgs)

    @Composable
    fun stringResourceWithArgs(@StringRes id: Int, vararg formatArgs: Any): String =
        composeStringResource(id, *formatArgs)

    /** A form field over [flow], checked by [rules] in their order. */
    fun <T> validatedField(flow: MutableStateFlow<T>, vararg rules: Rule<T>): StateFlowField<T> = StateFlowField(flow, *rules)

    fun formatString(resources: Resources, @StringRes id: Int, vararg formatArgs: Any): String =
        resources.getString(id, *formatArgs)
}
