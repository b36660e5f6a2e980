/*
 * Shows the bank account step of a product change and links its layout to
 * ProductChangeBankAccountViewModelOld, reacting to the view model's one-shot actions and error
 * flag. onCreateView builds the binding, composes the SEPA heading from two string parts, adds
 * IBAN input filters, ties a loading dialog to isLoading, then collects action and errorOccurred.
 * Each handled action is reset to None so it does not run again if the latest value is delivered a
 * second time. Both dialogs are built lazily and kept in fields, so repeated events reuse one
 * instance instead of stacking new ones.
 */
package de.talvovio.meincongstar.features.productchange.old.bankaccount

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import de.talvovio.libs.navigation.navigate
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.core.util.collect
import de.talvovio.meincongstar.features.productchange.old.bankaccount.ProductChangeBankAccountViewModelOld.Action

import obfuscated.Dependencies
import obfuscated.IbanInputFilters
import javax.inject.Inject
import obfuscated.ProductChangeBankAccountBinding

class ProductChangeBankAccountScreenOld(arguments: Bundle) : BaseScreen(arguments) {
    @Inject
    internal lateinit var dependencies: Dependencies

    val viewModel by viewModels<ProductChangeBankAccountViewModelOld>()

    lateinit var binding: ProductChangeBankAccountBinding

    /**
     * Null until the first holder click builds it; later clicks reuse this instance.
     */
    var accountHolderDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null
    /**
     * Null until the first error; the same dialog is then reused for later errors.
     */
    var errorDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    override val toolbar: Toolbar
        get() = binding.productChangeBankAccountToolbar

    override val title: String
        get() = getString(R.string.product_change_bank_account)

    /**
     * Only logs the click and returns false, so the menu item is not consumed here.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        logClickOldScreen()
        return false
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // binding must be assigned before toolbar is read, since that getter goes through binding.
        binding = ProductChangeBankAccountBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val sepaTitle = binding.productChangeBankAccountSepaTitle
        val firstText = resources.getString(R.string.product_change_bank_account_sepa_part_1)
        val secondText = resources.getString(R.string.product_change_bank_account_sepa_part_2)
        // Builds "first second" as one text. For example, with parts of 10 and 5 characters the
        // text has 16 characters, start is 11 and end is 16, so the spans cover exactly the second
        // part.
        val sepaText = SpannableStringBuilder()
        sepaText.append(firstText)
        if (!TextUtils.isEmpty(secondText)) {
            sepaText.append(" ")
            sepaText.append(secondText)
        }
        // Only the second part is underlined and coloured
        val start = firstText.length + 1
        // When secondText is empty no space is appended and no span is set.
        val end = secondText.length + start
        val color = ContextCompat.getColor(requireContext(), R.color.secondary)
        if (!TextUtils.isEmpty(secondText)) {
            sepaText.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sepaText.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        sepaTitle.text = sepaText

        // Assigning this array replaces any filters the input view already had.
        binding.ibanInput.filters = IbanInputFilters.FILTERS

        // Shows a loading dialog with the submitting message for as long as isLoading is true.
        DialogHelper.observeDialog(
            dialogType = DialogHelper.LOADING,
            context = requireContext(),
            loadingState = viewModel.isLoading,
            lifecycleOwner = viewLifecycleOwner,
            message = resources.getString(R.string.product_change_bank_account_submitting)
        )

        viewModel.action.collect(viewLifecycleOwner) { action ->

            when (action) {
                is Action.NavigateToShoppingCart -> {
                    // The new bank account goes into a copy passed to the next screen, so the view
                    // model's configuratorData itself is not changed.
                    val newConfiguratorData = viewModel.configuratorData.copy(
                        bankAccount = action.newBankAccount
                    )
                    val extras = Bundle().apply {
                        putParcelable("product change configurator data", newConfiguratorData)
                    }
                    navController.navigate("product_change_shopping_cart", extras)
                }
                is Action.NavigateToSepaLink -> {
                    // The full screen dialog receives its title and body text as plain strings in
                    // the bundle.
                    val bundle = Bundle().apply {
                        putString(
                            "fullscreen dialog title",
                            getString(R.string.product_change_bank_account_sepa_detail_title_old)
                        )
                        putString(
                            "fullscreen dialog content",
                            getString(R.string.bankaccount_term_sepa_detail)
                        )
                    }
                    navController.navigate("full_screen_dialog", bundle)
                }
                is Action.OnHolderClick -> {
                    // Builds the help dialog only once; its OK button has no listener, so pressing
                    // it only closes the dialog.
                    if (accountHolderDialog == null) {
                        accountHolderDialog = TalvovioAlertDialogBuilder(
                            requireContext(),
                            viewLifecycleOwner
                        ).run {
                            setTitle(getString(R.string.bank_account_account_holder_popup_title))
                            setMessage(getString(R.string.bank_account_account_holder_message_old))
                            builder.setIcon(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_product_change_bank_account_help
                                )
                            )
                            setPositiveButton(
                                getString(R.string.bank_account_account_holder_popup_ok),
                                null
                            )
                            build()
                        }
                    }
                    // Shows the dialog only when it is not already visible, so quick repeated
                    // clicks open just one.
                    if (accountHolderDialog?.isShowing == false) {
                        accountHolderDialog?.show()
                    }
                }
                Action.None -> {
                    /* no-op */
                }
            }
            // Runs after every branch, None included, so any handled action is cleared at once.
            viewModel.action.value = Action.None
        }

        // A false value does nothing here; an open error dialog is not dismissed by it.
        viewModel.errorOccurred.collect(viewLifecycleOwner) { hasError ->
            if (hasError) {
                if (errorDialog == null) {
                    errorDialog = TalvovioAlertDialogBuilder(requireContext(), viewLifecycleOwner).run {
                        setMessage(getString(R.string.error_dialog_message))
                        setTitle(getString(R.string.error_dialog_header))
                        // Not cancelable, so the user must press the positive button to close it.
                        builder.setCancelable(false)
                        setPositiveButton(
                            getString(R.string.dialog_positive),
                            null
                        )
                        build()
                    }
                }
                if (errorDialog?.isShowing == false) {
                    errorDialog?.show()
                }
            }
        }


        // The root view is returned only after all collectors are registered.
        return binding.root
    }
}
