package de.talvovio.meincongstar.features.dashboard

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the measured heights of one row so its items can be sized to the tallest.
 */
class RowHeightState {

    // Collected heights of the items in the current row, keyed per item.
    val rowHeights = mutableStateOf<Map<Any, Int>>(emptyMap())

    // Largest collected height, or null while no height has been collected.
    val maxHeight: State<Int?> = derivedStateOf { rowHeights.value.values.maxOrNull() }
}
