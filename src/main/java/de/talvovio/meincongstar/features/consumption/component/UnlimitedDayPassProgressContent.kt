/*
 * Stores the changed and default flags and a modifier. When invoked with a Composer and an Int, it
 * calls UnlimitedDayPassProgress again with those stored values.
 */
package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

import obfuscated.updateChangedFlags

internal class UnlimitedDayPassProgressContent(
    private val changed: Int,
    private val changedDefault: Int,
    private val modifier: Modifier,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Sets bit 1 in changed before passing it through updateChangedFlags. The Int argument p2
        // is ignored.
        UnlimitedDayPassProgressView.UnlimitedDayPassProgress(
            updateChangedFlags(changed or 1),
            changedDefault,
            p1,
            modifier,
        )
    }
}
