/*
 * Shows the customer's data through data binding to a view model, and offers an edit action in the
 * options menu that follows the view model's edit-restriction LiveData. onCreate binds the layout
 * and starts observing that LiveData. Each change stores the flag and invalidates the menu, so
 * onPrepareOptionsMenu rebuilds it with the enabled or disabled edit icon. Tapping edit shows an
 * error toast while restricted; otherwise it starts the contact-data editor for a result, and an
 * OK result shows a success toast.
 */
package de.talvovio.meincongstar.features.customerdata

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.databinding.MyDataCustomerDataBinding as CustomerDataBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataActivity
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

class CustomerDataActivity : BaseActivity() {

    companion object {

        /**
         * Passed to startActivityForResult for the contact-data editor. onActivityResult reacts
         * only to results that carry this code.
         */
        private const val REQUEST_CODE_CHANGE_CONTACT_DATA = 2
    }

    @Inject
    lateinit var talvovioToast: TalvovioToast

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CustomerDataBinding

    // Editing stays restricted until the view model reports otherwise
    @Volatile
    private var editRestricted = true

    val viewModel: CustomerDataViewModel by viewModels()

    /**
     * A null LiveData value maps to true, so a missing value keeps editing blocked.
     * invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, which swaps the
     * icon.
     */
    private fun onEditRestrictionChanged(value: Boolean?) {
        editRestricted = value ?: true
        invalidateOptionsMenu()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed return from the editor shows nothing. Only RESULT_OK with this
        // request code triggers the success toast.
        if (requestCode == REQUEST_CODE_CHANGE_CONTACT_DATA && resultCode == RESULT_OK) {
            talvovioToast.showSuccess(this, getString(R.string.change_contact_data_success), Toast.LENGTH_LONG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.my_data_customer_data)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        setupToolbar(binding.toolbar)
        // The observer is bound to this activity's lifecycle. It receives the current value once
        // the activity is started, and further updates after that.
        viewModel.editRestricted().observe(this, Observer { onEditRestrictionChanged(it) })
    }

    /**
     * Unmatched items also return true, so every menu selection is consumed here and none reaches
     * the superclass.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        R.id.action_edit_contact_data -> {
            // The item stays visible and clickable while restricted. The restriction shows only
            // through the disabled icon and this error toast.
            if (editRestricted) {
                talvovioToast.showError(this, getString(R.string.change_contact_data_not_allowed), Toast.LENGTH_LONG)
            } else {
                startActivityForResult(Intent(this, ChangeContactDataActivity::class.java), REQUEST_CODE_CHANGE_CONTACT_DATA)
            }
            true
        }
        else -> true
    }

    public override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // This runs again after every invalidateOptionsMenu. Clearing first keeps repeated
        // inflation from adding duplicate items.
        menu.clear()
        menuInflater.inflate(R.menu.contact_data, menu)
        val actionEditContactData = menu.findItem(R.id.action_edit_contact_data)
        if (editRestricted) {
            actionEditContactData.apply { icon = ContextCompat.getDrawable(this@CustomerDataActivity, R.drawable.ic_mode_edit_disabled) }
        } else {
            actionEditContactData.apply { icon = ContextCompat.getDrawable(this@CustomerDataActivity, R.drawable.ic_mode_edit_enabled) }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the contact-data editor.
        tracker.trackScreen("meine Daten", "Kundendaten")
    }
}
