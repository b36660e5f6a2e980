package de.talvovio.meincongstar.features.legipin

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.features.legipin.LegiPinViewModel.ErrorPopUp
import de.talvovio.meincongstar.features.legipin.LegiPinViewModel.NextViewAction
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.DialogClickListener
import obfuscated.DismissAction
import obfuscated.DismissCallback
import javax.inject.Inject as Inject2
import de.talvovio.meincongstar.databinding.LegiPinBinding
import obfuscated.RetryClickListener

/**
 * This screen shows the Legitimations-PIN and lets the user change it
 */
internal class LegiPinScreen(arguments: Bundle) :
    BaseScreen(arguments) {

    @Inject2
    lateinit var talvovioToast: TalvovioToast

    private val viewModel by viewModels(LegiPinViewModel::class)

    lateinit var binding: LegiPinBinding

    private var alertDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    override fun getTitle(): String = getString(R.string.legi_pin_title)

    override fun getToolbar(): Toolbar = binding.legiPinToolbar

    /**
     * The data is refreshed every time the screen becomes visible again.
     */
    override fun onResume() {
        refresh()
        setActive(true)
    }

    override fun onPause() {
        setActive(false)
        // The view event is tracked when the screen is left, not when it is shown.
        tracking().trackViewEvent(listOf("profil", "Legitimations-PIN"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit_legi_pin -> viewModel.setEditing(true)
            R.id.action_save_legi_pin -> {
                with(viewModel) {
                    // Nothing happens on save while any validation rule fails.
                    if (pinValidator.isValid()) {
                        nextViewAction.value = LegiPinViewModel.NextViewAction.HIDE_KEYBOARD
                        val newLegiPin = enteredPin.value
                        val oldLegiPin = legiRepository.storedPin.value

                        // An unchanged PIN leaves edit mode and reports success without calling
                        // changeLegiPinAction.
                        if (newLegiPin == oldLegiPin) {
                            isEditing.value = false
                            nextViewAction.value = LegiPinViewModel.NextViewAction.LEGI_PIN_CHANGED
                        } else {
                            createActionWithProgress(
                                progressState,
                                changeLegiPinAction(this, oldLegiPin)
                            )
                                .onError(changeLegiPinErrorHandler())
                                .launch(viewModelScope)
                        }
                    }
                }
            }
            android.R.id.home ->
                navigateBack()
        }
        // Every menu item counts as handled, including ones not listed above.
        return true
    }

    override fun onBackPressed() {
        viewModel.apply {
            // While editing, back only leaves edit mode. It does not navigate away.
            when (isEditing.value) {
                true -> {
                    viewModel.setEditing(false)
                }
                else -> super.onBackPressed()
            }
        }
    }

    /**
     * This is called again from the canEdit and isEditing observers, so the menu is cleared first
     * to avoid duplicate items.
     */
    override fun onCreateOptionsMenu(menu: Menu) {
        // clear if there is an old menu
        menu.clear()
        // inflate new menu
        mainActivity().menuInflater.inflate(R.menu.legi_pin, menu)

        // get reference to menu items
        val item = menu.findItem(R.id.action_edit_legi_pin)
        val save = menu.findItem(R.id.action_save_legi_pin)

        // check if editing is possible
        val canEdit = viewModel.canEdit.value
        val isEditing = viewModel.isEditing.value
        if (canEdit && !isEditing) {
            // edition is possible
            item.icon = ContextCompat.getDrawable(mainActivity(), R.drawable.ic_mode_edit_disabled)

        } else {
            // edition not possible
            item.icon = ContextCompat.getDrawable(mainActivity(), R.drawable.ic_mode_edit_enabled)
        }

        // Only one of edit and save is ever visible, depending on isEditing.
        item.isVisible = !isEditing
        save.isVisible = isEditing
    }

    /**
     * Inflate ui
     */
    override fun onCreateView(savedInstanceState: Bundle?): View {
        binding = LegiPinBinding.inflate(layoutInflater())
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val toolbar: Toolbar = binding.legiPinToolbar

        /*
         * Add observers to models
         */

        DialogHelper.show(
            mainActivity(),
            viewModel.progressState,
            viewLifecycleOwner,
            cancelable = true
        )

        // observe canEdit and isEditing properties and update menu items when they change
        viewModel.canEdit.observe(viewLifecycleOwner, {
            onCreateOptionsMenu(toolbar.menu)
        })
        viewModel.isEditing.observe(viewLifecycleOwner, {
            onCreateOptionsMenu(toolbar.menu)
        })

        viewModel.nextViewAction.observe(viewLifecycleOwner) {
            when (it) {
                NextViewAction.BACK -> {
                    navigateBack()
                }
                NextViewAction.LEGI_PIN_CHANGED -> {
                    talvovioToast.show(
                        mainActivity(),
                        getString(R.string.legi_pin_change_pin_success),
                        Toast.LENGTH_LONG
                    )
                }
                NextViewAction.REFRESH -> {
                    refresh()
                }
                else -> {}
            }
            // Resetting to NONE keeps a handled action such as BACK or the success toast from
            // being handled a second time.
            viewModel.nextViewAction.value = NextViewAction.NONE
        }

        viewModel.errorPopUp.observe(viewLifecycleOwner, {
            when (it) {
                ErrorPopUp.GENERIC -> {
                    // A new dialog is built only when none is showing, so repeated errors never
                    // stack dialogs.
                    if (alertDialog == null || alertDialog?.isShowing == false) {
                        alertDialog = TalvovioAlertDialogBuilder(
                            mainActivity(),
                            viewLifecycleOwner
                        )
                            .setTitle(getString(R.string.error_dialog_header))
                            .setMessage(getString(R.string.error_dialog_message))
                            .setCancelable(false)
                            .setPositiveButton(
                                getString(R.string.dialog_retry),
                                RetryClickListener(this)
                            )
                            .setNegativeButton(
                                getString(R.string.dialog_negative),
                                DialogClickListener(
                                    9,
                                    this
                                )
                            )
                            .setOnDismissAction(
                                DismissAction(
                                    6,
                                    this
                                )
                            )
                            .build()

                        alertDialog?.show()
                    }
                }
                ErrorPopUp.CHANGE_LEGI_PIN -> {
                    // This check is shared with GENERIC, so whichever dialog is already showing
                    // blocks the other.
                    if (alertDialog == null || alertDialog?.isShowing == false) {
                        alertDialog = TalvovioAlertDialogBuilder(
                            mainActivity(),
                            viewLifecycleOwner
                        )
                            .setTitle(getString(R.string.legi_pin_error_dialog_title))
                            .setMessage(getString(R.string.legi_pin_error_dialog_message))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.dialog_positive))
                            .setOnDismissAction(
                                DismissCallback(
                                    8,
                                    this
                                )
                            )
                            .build()

                        alertDialog?.show()
                    }
                }
                else -> {}
            }
        })

        // Loading starts only after all observers above are registered.
        viewModel.load()

        return binding.root
    }
}
