/*
 * Composable lambda for the contract top bar. It builds a text entry from the state's content and
 * a cached body lambda, splits the result into a text state and a style, and renders them with
 * ValueText under the given modifier.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

private class ContractTopBarContent(
    val state: ContractDetailsState
) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        var toUtype = changed
        // If bits 1 to 3 of changed are clear, the modifier's flag is worked out here: 4 when
        // composer.N(modifier) is true, otherwise 2.
        if ((toUtype and 0xe) == 0) {
            if (composer.N(modifier)) {
                toUtype = toUtype or 4
            } else {
                toUtype = toUtype or 2
            }
        }
        // The body is skipped, leaving only composer.y(), just when the bits masked by 91 equal 18
        // and composer.u() is true.
        if ((toUtype and 91) != 18 || !composer.u()) {
            val contractDetailsState = state
            val ComposableLambda = ContractDetailsCardKt.buildTextEntry(
                contractDetailsState.content,
                ComposableLambdas.rememberLambdaCached(
                    -1_001_635_514,
                    composer,
                    ContractTopBarBody(contractDetailsState)
                )
            )
            // The cast fails with ClassCastException if buildTextEntry returns other types.
            val textState = ComposableLambda.component1() as TextFieldState
            val entryStyle = ComposableLambda.component2() as EntryStyle
            // Shifting left by 3 and masking with 0x70 moves the modifier flag from bits 1-3 to
            // bits 4-6; for example 4 becomes 32.
            ContractDetailsCardKt.ValueText(
                textState,
                modifier,
                0L,
                entryStyle,
                composer,
                (toUtype shl 3) and 0x70,
                0x4
            )
        } else {
            composer.y()
        }
    }
}
