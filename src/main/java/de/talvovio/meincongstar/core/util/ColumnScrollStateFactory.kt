/*
 * Factory lambda that returns a new ScrollState starting at scroll value initial on each call.
 */
package de.talvovio.meincongstar.core.util

import androidx.compose.foundation.ScrollState

//region Implementation detail

private class ColumnScrollStateFactory(
    private val initial: Int
) : () -> ScrollState {
    override fun invoke() = ScrollState(initial)
}

//endregion
