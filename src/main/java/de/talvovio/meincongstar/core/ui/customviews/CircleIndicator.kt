package de.talvovio.meincongstar.core.ui.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * The page dots under a [ViewPager]: one dot a page, the current one filled. While
 * [isListeningForChanges] is false (the pager's items are being replaced) it ignores the pager.
 */
class CircleIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var isListeningForChanges = true
        set(value) {
            field = value
            if (value) update()
        }

    private var viewPager: ViewPager? = null

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = update()
        })
        viewPager.adapter?.registerDataSetObserver(object : android.database.DataSetObserver() {
            override fun onChanged() = update()
        })
        update()
    }

    private fun update() {
        if (!isListeningForChanges) return
        val pager = viewPager ?: return
        val count = pager.adapter?.count ?: 0
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (i == pager.currentItem) 0xFF5A5A5A.toInt() else 0xFFCCCCCC.toInt())
                }
                layoutParams = LayoutParams(size, size).apply { marginEnd = size / 2 }
            })
        }
    }
}
