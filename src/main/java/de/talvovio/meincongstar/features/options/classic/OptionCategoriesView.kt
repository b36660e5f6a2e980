/*
 * Lists the booked and available options of one group type and handles taps on them.
 * onFinishInflate injects dependencies, builds the adapter and fetches the activity-scoped view
 * model, so observeOptions must be called after inflation. observeOptions filters both view model
 * lists by group type and passes them to the adapter. A tap on an available option books it
 * through the view model, and a tap on a booked option opens its detail screen.
 */
package de.talvovio.meincongstar.features.options.classic

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.shared.domain.AvailableOption
import de.talvovio.meincongstar.shared.domain.BookedOption
import de.talvovio.meincongstar.shared.domain.Option
import de.talvovio.meincongstar.shared.util.ViewInjector
import javax.inject.Inject

class OptionCategoriesView : LinearLayout, OptionsListAdapter.OptionClickListener {


    @Inject
    lateinit var activity: BaseActivity

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var contractModel: ContractModel

    /**
     * Taken from the activity's view model store, so every view in the same activity shares this
     * instance.
     */
    lateinit var viewModel: OptionCategoriesViewModel
    private lateinit var optionsAdapter: OptionsListAdapter
    lateinit var optionsListView: RecyclerView

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    override fun onOptionClicked(option: Option) {
        if (option is AvailableOption) {
            viewModel.bookAvailableOption(option)
        } else if (option is BookedOption) {
            val intent = Intent(context, BookedOptionDetailActivity::class.java).apply {
                putExtra("optionId", option.id)
                // The cast selects the Parcelable overload of putExtra, and a null group type is
                // passed on as a null extra.
                putExtra("optionGroupType", option.groupType as Parcelable?)
            }
            context.startActivity(intent)
        }
    }

    fun observeOptions(groupType: OptionGroupType) {
        // Observers are bound to the activity's lifecycle, not this view's, and each call adds
        // another pair.
        viewModel.bookedOptions.observe(activity) { options ->
            showBookedOptions(options.filter { it.groupType == groupType })
        }
        viewModel.availableOptions.observe(activity) { options ->
            showAvailableOptions(options.filter { it.groupType == groupType })
        }
    }

    fun showAvailableOptions(options: List<AvailableOption>) {
        optionsAdapter.setAvailableOptions(options)
    }

    fun showBookedOptions(options: List<BookedOption>) {
        optionsAdapter.setBookedOptions(options)
    }

    override fun onFinishInflate() {
        // Must run first, because the adapter below reads tracking and contractModel.
        ViewInjector.inject(this)

        optionsAdapter = OptionsListAdapter(
            this,
            context,
            tracking,
            contractModel.contractInfo()
        )
        // viewModels returns a Lazy, and value creates or reuses the instance held by the
        // activity.
        viewModel = activity.viewModels<OptionCategoriesViewModel>().value
        optionsListView = findViewById(R.id.options_category_list_view)!!

        optionsListView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        optionsListView.adapter = optionsAdapter
        // Called only after the list is set up.
        super.onFinishInflate()
    }


}
