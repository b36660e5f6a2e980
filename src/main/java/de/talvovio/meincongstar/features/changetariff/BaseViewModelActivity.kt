/*
 * Builds each status screen from one view model that the subclass supplies through
 * currentViewModel(): onCreate sets the layout and toolbar, looks up the headline, description and
 * steps views, and then observes three LiveData streams with the activity as lifecycle owner.
 * Headline and description are plain text bindings. Each bucket list becomes a pair of text views
 * per step. The layout has to be set before any view lookup, and that includes binding().
 */
package de.talvovio.meincongstar.features.changetariff

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity

/**
 * Base of the older tariff change's status screens: shows the headline, the order's description
 * and the status steps of [currentViewModel], the current step ([ChangeTariffOrderStatusViewModel.bucketPosition])
 * marked as selected.
 */
abstract class BaseViewModelActivity<VM : ChangeTariffOrderStatusViewModel> : BaseActivity() {

    /**
     * Called once in each onCreate, after the layout is set; its LiveData are observed with this
     * activity as lifecycle owner.
     */
    abstract fun currentViewModel(): VM

    /** The views of the screen's layout that subclasses add to. */
    class Binding(val changeTariffOrderStatus: LinearLayout)

    /**
     * Looks the container up on every call, so it only works after onCreate has set the layout;
     * before that the lookup finds nothing and the !! throws.
     */
    fun binding() = Binding(findViewById(R.id.change_tariff_order_status)!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Must come before every findViewById below, which would otherwise find no views.
         */
        setContentView(R.layout.change_tariff_status)
        setupToolbar(findViewById<Toolbar>(R.id.change_tariff_status_toolbar))
        val viewModel = currentViewModel()
        val headline = findViewById<TextView>(R.id.change_tariff_status_headline)!!
        val description = findViewById<TextView>(R.id.change_tariff_status_description)!!
        val steps = findViewById<LinearLayout>(R.id.change_tariff_status_steps)!!
        viewModel.headlineText.observe(this) { headline.text = it }
        viewModel.descriptionText.observe(this) { description.text = it }
        /**
         * Every emission clears the container first, so a new list replaces the old steps instead
         * of adding to them. A null list leaves the container empty. Each bucket adds two views:
         * its title, then its description.
         */
        viewModel.getBuckets(this).observe(this) { buckets ->
            steps.removeAllViews()
            buckets.orEmpty().forEachIndexed { index, bucket ->
                steps.addView(TextView(this).apply {
                    text = bucket.title
                    setTextColor(bucket.textColor)
                    setBackgroundColor(bucket.titleBgColor)
                    // Reads bucketPosition's value at the moment the rows are built, so a change
                    // of the position alone does not move the mark until the buckets emit again.
                    // Example: position 1 with three buckets selects the second title only.
                    isSelected = index == viewModel.bucketPosition.value
                })
                steps.addView(TextView(this).apply {
                    text = bucket.description
                    setCompoundDrawablesRelativeWithIntrinsicBounds(bucket.icon, null, null, null)
                })
            }
        }
    }
}
