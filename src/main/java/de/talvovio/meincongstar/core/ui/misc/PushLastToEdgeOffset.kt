/*
 * Gives the x offset of a zero-width item pushed to the end edge: for totalSize 300 it is 300
 * left-to-right and 0 right-to-left.
 */
package de.talvovio.meincongstar.core.ui.misc

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

internal object PushLastToEdgeOffset : (Int, LayoutDirection) -> Int {

    override fun invoke(
        totalSize: Int,
        layoutDirection: LayoutDirection
    ): Int {
        return Alignment.End.align(
            0,
            totalSize,
            layoutDirection
        )
    }
}
