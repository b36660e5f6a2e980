/*
 * Shows the option-booking screen in one of two layouts, chosen by the view model's variant: a
 * tabbed pager with one page per option group, or a single mixer fragment. onCreate binds the
 * layout, then observes the variant and the loaded groups. Either of these may arrive first, and
 * the classic tabs are rebuilt each time groups arrive while the variant is CLASSIC. An empty
 * group list closes the screen. A checkout event from the categories view model opens the order
 * confirmation screen. Screen tracking is attached in onResume and removed in onPause.
 */
package de.talvovio.meincongstar.features.options

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import databinding.OptionsViewBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.ActivityWithNavigationDrawer
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.options.checkout.CheckoutData
import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity
import de.talvovio.meincongstar.features.options.classic.OptionCategoriesViewModel
import de.talvovio.meincongstar.features.options.classic.OptionsPagerAdapter
import de.talvovio.meincongstar.features.options.mixer.MixerFragment
import de.talvovio.meincongstar.shared.domain.OptionGroup
import androidx.lifecycle.asLiveData
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener
import de.talvovio.meincongstar.shared.ui.misc.TabChangedAdapter

class OptionsActivity : ActivityWithNavigationDrawer() {

    /**
     * Both view models are scoped to the activity, so they survive recreation such as a rotation.
     */
    private val categoriesViewModel: OptionCategoriesViewModel by viewModels()
    private val optionsViewModel: OptionsViewModel by viewModels()

    override fun getContentLayoutId(): Int = R.layout.options
    override fun getToolbarId(): Int = R.id.options_toolbar
    override fun getCheckedItemId(): Int = R.id.drawer_item_options

    private var pagerAdapter: OptionsPagerAdapter? = null

    lateinit var optionsViewPager: ViewPager
    lateinit var tabLayout: TabLayout

    private var pageListener: TabLayoutOnPageChangeListener? = null
    /**
     * Kept so that onPause removes exactly the observer that onResume added.
     */
    private var variantObserver: Observer<OptionsVariant>? = null

    /**
     * Moves the pager to the tapped tab. It is detached while tabs are rebuilt, so the rebuild
     * itself does not turn pages.
     */
    private val tabSelectedListener = TabChangedAdapter { tab: TabLayout.Tab ->
        optionsViewPager.currentItem = tabLayout.selectedTabPosition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a fresh start clears the checkout. A recreated activity keeps the checkout that is
        // in progress.
        if (savedInstanceState == null) {
            categoriesViewModel.resetCheckout()
        }

        val binding = DataBindingUtil.bind<OptionsViewBinding>(findViewById<View>(R.id.options_view)!!) as OptionsViewBinding?
        binding?.setLifecycleOwner(this)
        binding?.setViewModel(optionsViewModel)

        optionsViewPager = findViewById(R.id.options_viewpager)!!
        tabLayout = findViewById(R.id.options_tab_layout)!!

        pagerAdapter = OptionsPagerAdapter(this)
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        optionsViewPager.offscreenPageLimit = 4
        optionsViewPager.adapter = pagerAdapter

        // renderTabs returns early while the groups are still null. The groups observer below then
        // renders the tabs once they arrive.
        optionsViewModel.variant.observe(this) { variant ->
            when (variant) {
                OptionsVariant.CLASSIC -> showClassicView()
                OptionsVariant.MIXER -> showMixerView()
                null -> Unit
            }
        }

        optionsViewModel.optionGroups.asLiveData().observe(this) { groups ->
            if (groups?.isEmpty() == true) {
                finish()
            } else if (groups != null && optionsViewModel.variant.value == OptionsVariant.CLASSIC) {
                // The tabs follow the groups once they are loaded.
                showClassicView()
            }
        }
        // The groups load once the screen opens (from the cache when fresh).
        optionsViewModel.reloadData(forceReload = false)

        categoriesViewModel.events.observe(this) { event ->
            when (event) {
                is OptionCategoriesViewModel.ViewModelEvent.NavigateToConfirmOrder -> {
                    openConfirmOrder(event.checkOutData)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        variantObserver?.let { optionsViewModel.variant.removeObserver(it) }
    }

    override fun onResume() {
        super.onResume()
        // LiveData hands the current variant straight to a newly added observer, so each resume
        // tracks the screen once. For MIXER this calls trackScreen("Option buchen",
        // "Optionsmanagement - Mixer").
        variantObserver = Observer<OptionsVariant> { variant ->
            val suffix = when (variant) {
                OptionsVariant.MIXER -> "Optionsmanagement - Mixer"
                OptionsVariant.CLASSIC -> "Optionsmanagement"
                null -> return@Observer
            }
            tracker.trackScreen("Option buchen", suffix)
        }.also { optionsViewModel.variant.observe(this, it) }
    }

    override fun finish() {
        // Detaches the tab listener before closing, including the close caused by an empty group
        // list.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        super.finish()
    }

    private fun showClassicView() {
        renderTabs()
        tabLayout.visibility = View.VISIBLE
        optionsViewPager.visibility = View.VISIBLE
    }

    private fun showMixerView() {
        optionsViewPager.visibility = View.GONE
        tabLayout.visibility = View.GONE
        // Each MIXER emission replaces whatever fragment is in the container with a new
        // MixerFragment.
        findViewById<FragmentContainerView>(R.id.fragment_mixer)!!.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_mixer, MixerFragment())
            commit()
        }
    }

    private fun renderTabs() {
        val groups = optionsViewModel.optionGroups.value ?: return

        // Detached first so that removing and re-adding tabs cannot move the pager.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        // Remembers the group type of the selected tab, read from its tag, so the same group stays
        // selected after the rebuild.
        val selectedGroupType = if (tabLayout.selectedTabPosition >= 0) {
            tabLayout.getTabAt(tabLayout.selectedTabPosition)?.tag as OptionGroupType?
        } else {
            null
        }
        tabLayout.removeAllTabs()

        var tabToSelect: TabLayout.Tab? = null
        groups.forEach { group ->
            val tab = tabLayout.newTab()
            tab.tag = group.groupType
            // The group type's label is a string resource. A null type, or a label of -1, falls
            // back to the group's name.
            tab.setText(group.groupType?.label?.takeIf { it != -1 }?.let(::getString) ?: group.name)
            // The first tab is the default, and a tab whose type matches the remembered one
            // overrides it. For groups A, X, B with X selected before, tabToSelect becomes A and
            // then X. If nothing was selected before, a group whose type is null also matches.
            if (tabToSelect == null || selectedGroupType == group.groupType) {
                tabToSelect = tab
            }
            tabLayout.addTab(tab)
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // The adapter gets the new groups before the tab is selected, so the listener sets
        // currentItem to a page that exists.
        updatePagerGroups(groups)
        tabToSelect?.select()
        attachPageListener()
    }

    private fun updatePagerGroups(groups: List<OptionGroup>) {
        pagerAdapter?.updateGroups(groups)
    }

    private fun attachPageListener() {
        // Guarded so that repeated renders add the page listener only once.
        if (pageListener == null) {
            pageListener = OptionsTabPageListener(tabLayout)
            optionsViewPager.addOnPageChangeListener(pageListener!!)
        }
    }

    private fun openConfirmOrder(checkOutData: CheckoutData) {
        startActivity(Intent(this, ConfirmOrderActivity::class.java).apply {
            // ConfirmOrderActivity must read the data under this same key.
            putExtra("checkoutData", checkOutData)
        })
    }

    /**
     * Makes the tab indicator follow swipes in the pager.
     */
    private class OptionsTabPageListener(tabLayout: TabLayout) : TabLayoutOnPageChangeListener(tabLayout)
}
