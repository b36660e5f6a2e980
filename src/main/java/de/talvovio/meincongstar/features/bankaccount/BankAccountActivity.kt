/*
 * Shows the user's bank account details, bound to BankAccountViewModel, and leads on to the change
 * screen or a contact page. onCreate binds the layout and subscribes to five LiveData streams.
 * Navigation events start the change activity or open the contact URL. Menu, edit and pending
 * changes rebuild the options menu, and error events raise a retry dialog. onResume reloads data
 * and tracks the view, and onPause pauses the view model; when ChangeBankAccountActivity returns
 * RESULT_OK, this screen also finishes with RESULT_OK so its own caller learns of the change.
 */
package de.talvovio.meincongstar.features.bankaccount

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.shared.tracking.trackView
import obfuscated.AnimationAdapter as AnimationListenerAdapter
import de.talvovio.meincongstar.databinding.ActivityMyDataBankAccountBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountActivity
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.customviews.BankAccountPendingView
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import javax.inject.Inject

class BankAccountActivity : BaseActivity() {

    @Inject
    lateinit var externalUrls: ExternalUrls

    lateinit var binding: ActivityMyDataBankAccountBinding

    private var errorDialog: TalvovioAlertDialog? = null

    private val tracking get() = tracker

    private val viewModel: BankAccountViewModel by viewModels()

    private fun openContactPage() {
        // The tracked link target is built from the same contact string resource, with the same
        // argument, as the page opened below, so the tracked and the opened page match.
        tracking.trackEvent(
            category = "navigation",
            action = TrackingEventType.Action,
            name = "Linkverweis: Kontakt zu Beispielmobil",
            data = mapOf(
                "typ" to "interner Webverweis",
                "ziel" to tracking.buildLink(getString(R.string.contact_url, "app-Bankverbindung"))
            )
        )
        externalUrls.open(this,
            getString(R.string.contact_url, "app-Bankverbindung"),
            getString(R.string.data_locked_contact_page_title)
        )
    }

    private fun openChangeBankAccount() {
        // The outcome arrives in onActivityResult under REQUEST_CODE_CHANGE_BANK_ACCOUNT. The new
        // screen slides in from the right while this one stays still.
        startActivityForResult(Intent(this, ChangeBankAccountActivity::class.java), REQUEST_CODE_CHANGE_BANK_ACCOUNT)
        overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing)
    }

    private fun onNavigationEvent(event: NavigationEvent) {
        if (event is NavigationEvent.OpenChangeBankAccount) {
            openChangeBankAccount()
        } else if (event is NavigationEvent.OpenContactPage) {
            openContactPage()
        }
    }

    private fun onMenuStateChanged(state: MenuState) {
        // The state value itself is not read; invalidating makes the system call
        // onPrepareOptionsMenu, which reads the current state from the view model.
        invalidateOptionsMenu()
    }

    private fun onEditStateChanged(state: EditState) {
        invalidateOptionsMenu()
    }

    private fun onErrorReceived(unit: Unit) {
        showErrorDialog()
    }

    private fun updatePendingView(pending: Boolean) {
        val view = findViewById<BankAccountPendingView>(R.id.bank_account_pending_container)!!
        // Showing is immediate, but hiding animates only when the view is currently visible. A
        // false value while the view is already hidden leaves it untouched.
        if (pending) {
            view.visibility = View.VISIBLE
        } else if (view.visibility == View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left)
            // The view is set to GONE only when the slide-out ends, so it keeps its place in the
            // layout for the whole animation.
            animation.setAnimationListener(HidePendingViewListener(view))
            view.startAnimation(animation)
        }
        // The menu is rebuilt after every pending change, whether or not the view's visibility
        // changed.
        invalidateOptionsMenu()
    }


    private class HidePendingViewListener(private val view: BankAccountPendingView): AnimationListenerAdapter() {
        override fun onAnimationEnd(animation: Animation) {
            view.visibility = View.GONE
        }
    }

    private fun onErrorDialogRetry(di: DialogInterface) {
        viewModel.reload()
    }

    private fun showErrorDialog() {
        // The dialog is built once and reused for later error events. Because it is not
        // cancelable, it closes only through Retry, which calls viewModel.reload, or the negative
        // button.
        if (errorDialog == null) {
            errorDialog = TalvovioAlertDialogBuilder(this)
                .setMessage(getString(R.string.error_dialog_message))
                .setTitle(getString(R.string.error_dialog_header))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_retry)) { di ->
                    onErrorDialogRetry(di)
                }
                .setNegativeButton(getString(R.string.dialog_negative), null)
                .create()
        }
        errorDialog?.run {
            // The isShowing check keeps repeated error events from calling show again on a dialog
            // that is already open.
            if (!isShowing) {
                show()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Overriding finish applies the exit animation on every way out, including the home button
        // and the result forwarding in onActivityResult.
        overridePendingTransition(R.anim.do_nothing, android.R.anim.slide_out_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful change is forwarded; a cancelled result or any other request code
        // leaves this screen open.
        if (requestCode == REQUEST_CODE_CHANGE_BANK_ACCOUNT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_my_data_bank_account)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupToolbar(toolbar = binding.toolbar)

        viewModel.navigationEvents().observe(this) { onNavigationEvent(it) }
        viewModel.menuState().observe(this) { onMenuStateChanged(it) }
        viewModel.editState().observe(this) { onEditStateChanged(it) }
        viewModel.pendingState().observe(this) { updatePendingView(it) }
        viewModel.errorEvents().observe(this) { onErrorReceived(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_edit_bank_account -> {
                // Editing is refused while already editing or while saving. A null isSaving value
                // counts as not saving.
                if (!viewModel.isEditing() && viewModel.isSaving().value != true) {
                    openChangeBankAccount()
                }
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Clearing first means each preparation starts from an empty menu, so items never pile up.
        // When data is locked or no bank account is loaded yet, the menu stays empty.
        menu.clear()

        if (viewModel.isDataLocked() || viewModel.bankAccount().value == null) {
            return super.onPrepareOptionsMenu(menu)
        }

        menuInflater.inflate(R.menu.bank_account, menu)

        val editMenu = menu.findItem(R.id.action_edit_bank_account)

        // Both branches keep the edit item in the menu, and only its icon shows whether editing is
        // possible. The tap itself is checked again in onOptionsItemSelected.
        editMenu.icon = if (!viewModel.isEditing() && viewModel.isSaving().value != true) {
            ContextCompat.getDrawable(this, R.drawable.ic_mode_edit_enabled)
        } else {
            ContextCompat.getDrawable(this, R.drawable.ic_mode_edit_disabled)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the data whenever the screen returns to the
        // foreground, for example after the change screen is cancelled.
        viewModel.reload()
        trackView(
            tracking = tracking,
            mainTrackingCategory = "meine Daten",
            subCategory = "Bankverbindung"
        )
    }

    companion object {
        // Request code for starting ChangeBankAccountActivity
        private const val REQUEST_CODE_CHANGE_BANK_ACCOUNT = 4
    }
}
