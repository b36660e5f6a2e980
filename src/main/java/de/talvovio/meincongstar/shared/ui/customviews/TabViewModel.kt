package de.talvovio.meincongstar.shared.ui.customviews

import androidx.annotation.StyleRes

/** One tab of a tab row: its title and the text appearance it is shown in (selected, plain, unselectable). */
data class TabViewModel(
    val title: CharSequence,
    @param:StyleRes val style: Int
)
