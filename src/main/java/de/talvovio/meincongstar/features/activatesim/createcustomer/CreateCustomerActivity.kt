/*
 * Hosts the customer-data step of SIM activation, with the layout bound to CreateCustomerViewModel
 * through data binding. The activity observes the view model's nextAction and turns each action
 * into UI work: a birthday date picker, a start of the login step, or a round trip to address
 * selection. The address screen is started with request code 3, and its result is handed back to
 * the view model through applyValidatedAddress. The injected clock supplies today's date for the
 * picker's default and upper limit.
 */
package de.talvovio.meincongstar.features.activatesim.createcustomer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.databinding.CreateCustomerBinding
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.activatesim.CreateCustomerData
import de.talvovio.meincongstar.features.activatesim.POSCardProductInfo
import de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginActivity
import de.talvovio.meincongstar.features.addresscheck.SelectAddressActivity
import de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal
import de.talvovio.meincongstar.features.addresscheck.mars.ValidatedAddress
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.core.tracking.Tracking
import javax.inject.Inject
import org.threeten.bp.LocalDate
import de.talvovio.meincongstar.shared.model.Address as AddressData

/**
 * Activity for creating a customer.
 */
class CreateCustomerActivity : BaseActivity() {
    /**
     * Read in showDatePicker, so it must be injected before the first SHOW_DATE_PICKER action
     * arrives, or the lateinit access throws.
     */
    @Inject
    lateinit var clock: Clock

    /**
     * Scoped to this activity by viewModels(), so form state survives configuration changes.
     */
    private val viewModel: CreateCustomerViewModel by viewModels()
    private lateinit var dataBinding: CreateCustomerBinding
    /** needed to prevent double opening */
    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Only closes this screen; the toolbar's up button and every other menu item also end here
     * through onOptionsItemSelected.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView<CreateCustomerBinding>(this, R.layout.create_customer)
        // Lets LiveData bound in the layout update the views while this activity is active.
        dataBinding.lifecycleOwner = this
        dataBinding.setCreateCustomerViewModel(viewModel)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setupToolbar(toolbar)

        // The field is filled through the date picker only
        findViewById<EditText>(ViewIds.birthdayInput)?.keyListener = null

        // Every emitted action is handled as it arrives, so the view model drives all navigation
        // from this screen.
        viewModel.nextAction.observe(this) {
            handleNextAction(it)
        }

    }

    /**
     * Returning true marks the item as handled after closing the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the login or address screen reports the screen
        // view again.
        viewModel.trackScreen()
    }

    private fun handleNextAction(it: CreateCustomerViewModel.NextAction) {
        when (it.type) {
            CreateCustomerViewModel.NextActionType.SHOW_DATE_PICKER -> showDatePicker()
            CreateCustomerViewModel.NextActionType.NAVIGATE_TO_CREATE_LOGIN -> navigateToCreateLogin(it.productInfo!!, it.createCustomerData!!)
            CreateCustomerViewModel.NextActionType.CHECK_ADDRESS -> navigateToSelectAddress(it.originalAddress, it.addressProposals)
        }
    }

    private fun navigateToCreateLogin(productInfo: POSCardProductInfo, createCustomerData: CreateCustomerData) {
        val intent = Intent(this, CreateLoginActivity::class.java)
        intent.putExtra("extra create customer data", createCustomerData)
        intent.putExtra("EXTRA_PRODUCT_INFO", productInfo)
        startActivity(intent)

    }

    private fun navigateToSelectAddress(originalAddress: AddressData?, proposedAddresses: List<AddressProposal>?) {
        val intent = Intent(this, SelectAddressActivity::class.java)
        intent.putExtra("argument_original_address", originalAddress as Parcelable)
        intent.putParcelableArrayListExtra("argument_proposed_addresses", ArrayList(proposedAddresses?.toList()!!))
        intent.putExtra("argument_tint_colorint", R.color.talvovio_primary_prepaid)
        intent.putExtra("argument_tracking_view_event", Tracking.ViewEvent(listOf("SIM Aktivierung", "Prepaid Legitimation Neukunde: Adressprüfung")))
        // Request code 3 must match the check in onActivityResult, or the chosen address is never
        // applied.
        startActivityForResult(intent, 3)
    }

    /**
     * Shows a DatePicker for selecting the birthday, using the spinner date picker library.
     *
     * Checks if there's already a dialog indicating it has been already opened to prevent
     * duplicates
     */
    private fun showDatePicker() {
        // A new dialog is built only when none is showing; otherwise the show() below reuses the
        // dialog that is already open.
        if (datePickerDialog?.isShowing != true) {
            val today: LocalDate = LocalDate.now(clock)
            // Without a stored birthday the picker opens sixteen years before today; a today of 29
            // February gives 28 February, since minusYears clamps to a valid day.
            val selectedDate: LocalDate = viewModel.birthday.value ?: today.minusYears(16L)

            val builder = SpinnerDatePickerDialogBuilder().apply {
                context(this@CreateCustomerActivity)
                callback { view, year, month, dayOfMonth ->
                    viewModel.onDateSet(view, year, month, dayOfMonth)
                }
                spinnerTheme(R.style.DatePickerStyle)
                showTitle(true)
                // LocalDate months run 1 to 12 while the picker takes 0 to 11, so May (5) is
                // passed as 4; capping at today keeps future birthdays out.
                maxDate(today.year, today.monthValue - 1, today.dayOfMonth)
                dialogTheme(R.style.Talvovio_Dialog_Alert_Prepaid)
                // Same month shift as maxDate, so the preselected date matches the stored or
                // default birthday.
                defaultDate(selectedDate.year, selectedDate.monthValue - 1, selectedDate.dayOfMonth)
            }
            // Kept so the next call can see whether this dialog is still showing.
            datePickerDialog = builder.build()
        }
        datePickerDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or data-less results from the address screen leave the view model unchanged.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra yields null, which the check below skips.
            val validatedAddress = data.getParcelableExtra<ValidatedAddress>("intent_extra_address_selection")
            if (validatedAddress != null) {
                viewModel.applyValidatedAddress(validatedAddress)
            }
        }
    }
}
