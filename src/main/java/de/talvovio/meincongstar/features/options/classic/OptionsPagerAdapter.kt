package de.talvovio.meincongstar.features.options.classic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.domain.OptionGroup

/**
 * Pager of the classic options screen (OptionsActivity): one [OptionCategoriesView] page per option
 * group, showing that group's booked and available options (the newer form of OptionsCategoryAdapter).
 */
class OptionsPagerAdapter(private val context: Context) : PagerAdapter() {

    private var groups: List<OptionGroup> = emptyList()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.options_category, container, false) as OptionCategoriesView
        page.observeOptions(groups[position].groupType)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = groups.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    /** Shows one page per group of [groups], rebuilding every page. */
    fun updateGroups(groups: List<OptionGroup>) {
        this.groups = groups
        notifyDataSetChanged()
    }

    // Every page is rebuilt after notifyDataSetChanged, so new groups always appear.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
