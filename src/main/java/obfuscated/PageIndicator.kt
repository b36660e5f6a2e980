/*
 * Shows one checkable dot per page in a horizontal LinearLayout driven by the AnnouncementBanner
 * model. Construction registers a CounterViewListener on the model. If the pager source already
 * holds a snapshot, it reports that snapshot's item count and position through the listener.
 * setCount adds the dots, and setPosition checks one dot and, when announcements are on, speaks
 * the page.
 */
package obfuscated

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout

class PageIndicator(context: Context, @JvmField val model: AnnouncementBanner) : LinearLayout(context), ComposeView2 {

    init {
        // 0 is horizontal orientation and 17 is centre gravity.
        setOrientation(0)
        setGravity(17)
        if (model.hasAnnouncement()) {
            setFocusable(true)
            setFocusableInTouchMode(true)
            setImportantForAccessibility(1)
        }
        // The listener is set before the snapshot is read, so the first update goes through it; a
        // null source, state or snapshot skips that update.
        model.listener = CounterViewListener(this)
        val source = model.pager.source
        if (source != null) {
            val state = source.state
            if (state != null) {
                val snapshot = state.value as PagerState.Snapshot?
                if (snapshot != null) {
                    val listener = model.listener
                    if (listener != null) {
                        listener.update(snapshot.items.size, snapshot.position)
                    }
                }
            }
        }
    }

    fun setCount(count: Int) {
        val states = (model.config as IndicatorStyle).states
        val checkedAppearance = states.checked
        val margin = DisplayUnits.dpToPx(getContext(), (model.config as IndicatorStyle).spacing).toInt()
        // Outer edges get the full margin and inner edges half: with a 9 px margin and three dots,
        // the start/end margins are 9/4, 4/4 and 4/9.
        val halfMargin = (margin / 2.0f).toInt()
        for (index in 0 until count) {
            val uncheckedAppearance = states.unchecked
            val dot = IndicatorDotView(
                getContext(),
                checkedAppearance.shape,
                uncheckedAppearance.shape,
                checkedAppearance.tint,
                uncheckedAppearance.tint
            )
            // Ids saved in model.viewIds are reused, so rebuilt dots keep the same ids; empty
            // slots get a generated id that is stored back.
            val ids = model.viewIds
            var id = ids[index]
            if (id == null) {
                id = View.generateViewId()
                ids[index] = id
            }
            dot.setId((id as Number).toInt())
            dot.setAdjustViewBounds(true)
            dot.setFocusable(false)
            dot.setFocusableInTouchMode(false)
            // Dots are hidden from accessibility, because the container speaks the page instead.
            dot.setImportantForAccessibility(2)
            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-2, -1)
            params.setMarginStart(if (index == 0) margin else halfMargin)
            params.setMarginEnd(if (index == count - 1) margin else halfMargin)
            addView(dot, params)
        }
    }

    fun setPosition(position: Int) {
        val childCount = getChildCount()
        for (index in 0 until childCount) {
            val checkable = getChildAt(index) as Checkable
            // Only the child at position is checked; a position outside the children leaves all of
            // them unchecked.
            checkable.setChecked(index == position)
        }
        if (model.hasAnnouncement()) {
            // Position is zero-based, so position 0 with three children reads "Page 1 of 3".
            val description = "Page " + (position + 1) + " of " + getChildCount()
            setContentDescription(description)
            announceForAccessibility(description)
        }
    }
}
