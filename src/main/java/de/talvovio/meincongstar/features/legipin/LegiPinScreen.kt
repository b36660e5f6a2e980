/*
 * Screen that loads the Legitimations-PIN into a data-bound layout and switches between viewing
 * and editing it. User actions go to LegiPinViewModel (fetch on show, toggle edit, submit). The
 * screen observes three values: contactDataLocked and editMode decide which menu item is visible
 * and whether the edit icon looks enabled, while nextViewActions triggers navigation, a success
 * toast, hiding the keyboard or an error dialog. Back and home presses first leave edit mode
 * before leaving the screen.
 */
package de.talvovio.meincongstar.features.legipin

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.features.legipin.LegiPinViewModel.NextViewAction
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject
import obfuscated.LegiPinBinding

/**
 * This screen shows the Legitimations-PIN and lets the user change it
 */
internal class LegiPinScreen(arguments: Bundle) :
    BaseScreen(arguments) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private val viewModel by viewModels<LegiPinViewModel>()

    lateinit var binding: LegiPinBinding

    /**
     * Holds the last error dialog. A new one is built only when this is null or no longer showing,
     * so this screen shows at most one error dialog at a time.
     */
    private var alertDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    override fun getTitle(): String = getString(R.string.legi_pin_title)

    override fun getToolbar(): Toolbar = binding.legiPinToolbar

    override fun onShow() {
        viewModel.fetchLegiPin()
    }

    override fun onPause() {
        tracking.trackViewEvent(listOf("profil", "Legitimations-PIN"))
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit_legi_pin -> viewModel.toggleEditMode(true)
            R.id.action_save_legi_pin -> viewModel.submitLegiPin()
            android.R.id.home ->
                navigateBack()
        }
        // Returns true for every item, including unmatched ids.
        return true
    }

    override fun navigateBack() {
        viewModel.apply {
            // In edit mode, back and home only leave edit mode, and a second press leaves the
            // screen. A null editMode counts as not editing.
            when (editMode.value) {
                true -> {
                    viewModel.toggleEditMode(false)
                }
                else -> super.navigateBack()
            }
        }
    }

    override fun createMenu(menu: Menu) {
        // clear if there is an old menu
        menu.clear()
        // inflate new menu
        activity.menuInflater.inflate(R.menu.legi_pin, menu)

        // get reference to menu items
        val item = menu.findItem(R.id.action_edit_legi_pin)
        val save = menu.findItem(R.id.action_save_legi_pin)

        // check if editing is possible
        val canEdit = viewModel.contactDataLocked.value != true
        val isEditing = viewModel.editMode.value == true
        if (canEdit && !isEditing) {
            // edition is possible
            item.icon = ContextCompat.getDrawable(activity, R.drawable.ic_mode_edit_enabled)

        } else {
            // edition not possible
            item.icon = ContextCompat.getDrawable(activity, R.drawable.ic_mode_edit_disabled)
        }

        // Exactly one of edit and save is visible: save while editing, otherwise edit. When
        // locked, edit stays visible but gets the disabled icon.
        item.isVisible = !isEditing
        save.isVisible = isEditing
    }

    /**
     * Inflate ui
     */
    override fun onCreateView(savedInstanceState: Bundle?): View {
        binding = LegiPinBinding.inflate(getInflater())
        // Lets the binding observe view model data for the lifetime of the view, not of the
        // screen.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        /*
         * Add observers to models
         */

        // observe canEdit and isEditing properties and update menu items when they change
        viewModel.contactDataLocked.observe(viewLifecycleOwner) {
            // The emitted value is ignored because createMenu reads contactDataLocked and editMode
            // directly.
            setHasOptionsMenu(true)
        }
        viewModel.editMode.observe(viewLifecycleOwner) {
            setHasOptionsMenu(true)
        }

        viewModel.nextViewActions.observe(viewLifecycleOwner) {
            when (it) {
                NextViewAction.FINISH -> {
                    // Goes through the overridden navigateBack, so while still in edit mode this
                    // only leaves edit mode.
                    navigateBack()
                }
                NextViewAction.LEGI_PIN_CHANGED -> {
                    talvovioToast.show(
                        activity,
                        getString(R.string.legi_pin_change_pin_success),
                        Toast.LENGTH_LONG
                    )
                }
                NextViewAction.HIDE_KEYBOARD -> {
                    hideKeyboard()
                }
                NextViewAction.FETCH_FAILED -> {
                    if (alertDialog == null || alertDialog?.isShowing == false) {
                        alertDialog = TalvovioAlertDialogBuilder(
                            activity,
                            viewLifecycleOwner
                        ).apply {
                            setTitle(getString(R.string.error_dialog_header))
                            setMessage(getString(R.string.error_dialog_message))
                            // Because the dialog is not cancelable, the user must choose a button:
                            // retry fetches the PIN again, and the negative button navigates back.
                            dialogBuilder.setCancelable(false)
                            setPositiveButton(getString(R.string.dialog_retry)) { viewModel.fetchLegiPin() }
                            setNegativeButton(getString(R.string.dialog_negative)) { navigateBack() }
                        }.build()

                        alertDialog?.show()
                    }
                }
                NextViewAction.LEGI_PIN_CHANGE_FAILED -> {
                    // This check is shared with FETCH_FAILED, so whichever dialog is already showing
                    // blocks the other.
                    if (alertDialog == null || alertDialog?.isShowing == false) {
                        alertDialog = TalvovioAlertDialogBuilder(
                            activity,
                            viewLifecycleOwner
                        ).apply {
                            setTitle(getString(R.string.legi_pin_error_dialog_title))
                            setMessage(getString(R.string.legi_pin_error_dialog_message))
                            dialogBuilder.setCancelable(false)
                            // The positive button's action is empty, so the edit state and the
                            // entered PIN stay as they were.
                            setPositiveButton(getString(R.string.dialog_positive)) {}
                        }.build()

                        alertDialog?.show()
                    }
                }
                else -> {}
            }
        }

        return binding.root
    }
}
