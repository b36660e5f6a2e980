/*
 * Captures the arguments of one date picker call and replays them into receiver.a with the given
 * composer. The incoming updateForChanged is ignored. The stored changed flags are passed with
 * their lowest bit forced on, so 0 becomes 1 and 6 becomes 7.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class DatePickerComposable(
    private val receiver: bN1,
    private val selectedDateMillis: Long?,
    private val displayMode: Int,
    private val dateFormatter: mN1,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    // Calls the headline again with the stored arguments
    override fun invoke(composer: Composer, updateForChanged: Int) {
        receiver.a(
            selectedDateMillis,
            displayMode,
            dateFormatter,
            modifier,
            composer,
            SE6.a(changed or 1),
            defaults
        )
    }
}
