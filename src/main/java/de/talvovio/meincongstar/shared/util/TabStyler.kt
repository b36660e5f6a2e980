package de.talvovio.meincongstar.shared.util

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout

/** Styles one tab's title of a [TabLayout]. */
object TabStyler {

    /** Shows [tab]'s title in the text appearance [style] (selected, plain, unselectable). */
    fun applyStyle(tabLayout: TabLayout, tab: TabLayout.Tab, @StyleRes style: Int) {
        val tabView = tab.view
        for (i in 0 until tabView.childCount) {
            (tabView.getChildAt(i) as? TextView)?.let { TextViewCompat.setTextAppearance(it, style) }
        }
    }
}
