/*
 * Finds the configurator's views once at construction, then bind hooks each view model LiveData to
 * the view it drives and each view's input back to the view model. Tabs and the selected tab sync
 * both ways, with inequality checks stopping changes from bouncing between them. The bullet and
 * option lists are rebuilt from scratch on each emission. Each option's check box syncs both ways
 * with that option's isSelected. The required-options validity flow is turned into LiveData to
 * show or hide the error text.
 */
package databinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import com.google.android.material.tabs.TabLayout
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changetariff.ChangeTariffConfiguratorViewModel
import de.talvovio.meincongstar.features.changetariff.ChangeTariffPriceViewModel

/**
 * The configurator's binding in the form its activity uses, over layout change_tariff_configurator
 * (views by the ids the first-commit ButterKnife binding names): once [viewModel] and
 * [lifecycleOwner] are set it shows the tabs (long-term, flex), the product's headline, bullets,
 * options (a check box each, joined to the option's selection) and total price, the required-options
 * error, and sends the taps (tab, product information, next) to the view model. (The first-commit
 * ChangeTariffConfiguratorBindingImpl binds another view model form and needs the product price's
 * binding Impl, which is out.)
 */
class ChangeTariffConfiguratorBinding(val root: View) : ObservedBinding<ChangeTariffConfiguratorViewModel>() {

    val toolbar: Toolbar = root.requireViewById(R.id.change_tariff_configurator_toolbar)
    private val tabLayout: TabLayout = root.requireViewById(R.id.change_tariff_select_target_is_flex)
    private val headline: TextView = root.requireViewById(R.id.change_tariff_configurator_product_headline)
    private val bullets: LinearLayout = root.requireViewById(R.id.change_tariff_configurator_product_bullets)
    private val pibLink: TextView = root.requireViewById(R.id.change_tariff_configurator_product_pib)
    private val optionList: LinearLayout = root.requireViewById(R.id.change_tariff_configurator_option_list)
    /**
     * The total price text is the first child of the change_tariff_product_price group; any other
     * first child type throws ClassCastException during construction.
     */
    private val totalPrice: TextView = root.requireViewById<ViewGroup>(R.id.change_tariff_product_price).getChildAt(0) as TextView
    private val error: TextView = root.requireViewById(R.id.change_tariff_configurator_error)
    private val next: Button = root.requireViewById(R.id.change_tariff_configurator_next)

    override fun bind(viewModel: ChangeTariffConfiguratorViewModel, owner: LifecycleOwner) {
        // Tabs are rebuilt only when their count changes; for example, two tabs followed by two
        // new tabs keeps the existing ones and only retitles them below.
        viewModel.tabs.observe(owner) { tabs ->
            if (tabLayout.tabCount != tabs.size) {
                tabLayout.removeAllTabs()
                // Passing false adds each tab without selecting it, so selection stays with the
                // selectedTab observer.
                tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.title), false) }
            }
            tabs.forEachIndexed { i, tab -> tabLayout.getTabAt(i)?.text = tab.title }
        }
        // Selects only when the position differs, so the listener's write-back does not loop; a
        // position with no tab gives null from getTabAt and is skipped.
        viewModel.selectedTab.observe(owner) { selected ->
            if (tabLayout.selectedTabPosition != selected) tabLayout.getTabAt(selected)?.select()
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The inequality check stops a selection made by the observer above from writing
                // the same value back again.
                if (viewModel.selectedTab.value != tab.position) viewModel.selectedTab.value = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        viewModel.headline.observe(owner) { headline.text = it }
        // A null or empty link hides the product information text.
        viewModel.pibLink.observe(owner) { pibLink.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
        pibLink.setOnClickListener { viewModel.onProductInfoClicked() }
        // Each emission clears the container first, so bullets are replaced, never appended.
        viewModel.bullets.observe(owner) { list ->
            bullets.removeAllViews()
            list.forEach { bullets.addView(TextView(root.context).apply { text = it.description }) }
        }
        viewModel.optionViewModels.observe(owner) { list ->
            optionList.removeAllViews()
            list.forEach { option ->
                if (option.isFirstInGroup) optionList.addView(TextView(root.context).apply { text = option.label })
                val box = CheckBox(root.context).apply { text = "${option.optionName} ${option.priceString}" }
                // This check and the one in the listener below keep a change from bouncing back
                // and forth between the box and isSelected.
                option.isSelected.observe(owner) { if (box.isChecked != it) box.isChecked = it }
                box.setOnCheckedChangeListener { _, checked -> if (option.isSelected.value != checked) option.isSelected.value = checked }
                optionList.addView(box)
            }
        }
        viewModel.totalPrice.observe(owner) { totalPrice.text = priceText(it) }
        // valid yields an error text or null; null hides the error view, and any text shows it.
        viewModel.requiredOptionsChecked.valid.asLiveData().observe(owner) {
            error.text = it
            error.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        // The label is set once from a string resource id and is not observed.
        next.setText(viewModel.buttonTextRes)
        viewModel.loading.observe(owner) { next.isEnabled = !it }
        // Passes the clicked view's context along with the tap.
        next.setOnClickListener { viewModel.proceedToCheckout(it.context) }
    }

    companion object {
        /** Sets [layoutId] as [activity]'s content and binds it, in DataBindingUtil.setContentView's form. */
        @JvmStatic
        fun setContentView(activity: Activity, @LayoutRes layoutId: Int): ChangeTariffConfiguratorBinding =
            ChangeTariffConfiguratorBinding(setContentRoot(activity, layoutId))
    }
}
