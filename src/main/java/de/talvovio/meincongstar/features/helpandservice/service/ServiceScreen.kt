/*
 * Builds the help-and-service screen, which shows a list of link rows and, when the view model
 * asks for it, a hotline card. Row taps go to ServiceViewModel, which answers through its actions
 * stream. The screen turns each action into a side effect: opening WhatsApp or an external URL,
 * dialing the hotline, showing the feedback chooser or navigating to the legal route. All
 * observers are registered in onCreateView before selectRequestedUrlItem is called, so an action
 * it emits already has its handler in place.
 */
package de.talvovio.meincongstar.features.helpandservice.service

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.ServiceAction
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.ServiceAction.*
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.DividerItemDecoration
import obfuscated.ExternalUrlOpener
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.PhoneDialer
import obfuscated.ServiceBinding
import obfuscated.StringArrayAdapter
import de.talvovio.meincongstar.features.helpandservice.UrlListAdapter

/**
 * The toast, URL opener and contract repository are read inside the action observer, so they must
 * be injected before the first action arrives; reading a lateinit field earlier throws.
 */
class ServiceScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    @Inject
    lateinit var externalUrls: ExternalUrlOpener

    @Inject
    internal lateinit var selectedContractRepository: SelectedContractRepository

    /**
     * Created on the first feedback action and then kept, so later feedback actions reuse the same
     * dialog instead of building a new one.
     */
    private var feedbackDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    /**
     * Reports a view event for the path segment hilfe-und-service when the screen is shown.
     */
    override fun onShow() {
        tracking.trackViewEvent(listOf("hilfe-und-service"))
    }

    private val viewModel by viewModels<ServiceViewModel>()

    /**
     * Assigned only in onCreateView; getToolbar reads it, so calling getToolbar before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ServiceBinding

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getTitle(): String = getString(R.string.service_title_drawer)

    override fun onCreateView(savedViewState: Bundle?): View {
        binding = ServiceBinding.inflate(activity.layoutInflater)

        // A tapped row goes to the view model.
        val urlAdapter = UrlListAdapter { _, item -> viewModel.selectUrlItem(item) }
        // Rows are laid out vertically, get a divider decoration and are bound to the adapter
        // created above.
        binding.urlList.apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(DividerItemDecoration(activity))
            adapter = urlAdapter
        }

        // Each list the view model publishes is handed to the adapter as a whole.
        viewModel.urlItems.observe(viewLifecycleOwner) { urlAdapter.setItems(it) }

        // Handles the next actions emitted by the view model.
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            if (action == ServiceWhatsAppAction) {
                // The selected contract id is passed as a format argument to the whatsapp_url
                // string, so the chat link depends on which contract is selected at the moment of
                // the tap.
                val whatsAppUrl = getString(
                    R.string.whatsapp_url,
                    selectedContractRepository.storage.selectedContractId.value
                )
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(whatsAppUrl)))

                tracking.trackEvent(
                    "open_whatsapp_service_chat",
                    TrackingEventType.Action,
                    "whatsapp_service_chat_oeffnen"
                )
            } else if (action.urlItem.isExternalLink) {
                // This check runs for every action that is not the WhatsApp one, and it comes
                // before the hotline, feedback and legal checks. Any action whose urlItem is an
                // external link therefore takes this branch, whatever its type.
                val url = action.url
                // URL actions carry their target on the action itself. When it is
                // missing, a warning is logged and a toast is shown instead of opening anything.
                if (url == null) {
                    Logger.warn("handleNavigateToUrl: Url for NextAction $action is empty")
                    talvovioToast.show(activity, getString(R.string.action_not_available), Toast.LENGTH_SHORT)
                } else {
                    externalUrls.open(activity, url, getString(action.urlItem.titleRes))
                }
            } else if (action == ServiceHotlineAction) {
                val hotline = getString(R.string.hotline_number)

                // The callback passed here shows the same not-available toast that is used for a
                // missing URL.
                PhoneDialer.callNumber(activity, hotline) {
                    talvovioToast.show(
                        activity,
                        getString(R.string.action_not_available),
                        Toast.LENGTH_SHORT
                    )
                }
            } else if (action == ServiceFeedbackAction) {
                // The dialog is built once, as a cancelable list of feedback recipients; a tapped
                // row's index goes to onFeedbackRecipientSelected.
                if (feedbackDialog == null) {
                    TalvovioAlertDialogBuilder(
                        activity,
                        viewLifecycleOwner
                    ).apply {
                        setTitle(resources.getString(R.string.feedback_dialog_title))
                        dialogBuilder.setCancelable(true)
                        dialogBuilder.setAdapter(
                            StringArrayAdapter(resources.getStringArray(R.array.feedback_list_items))
                        ) { _, which -> onFeedbackRecipientSelected(which) }
                    }.build()
                        .also { feedbackDialog = it }
                }

                // Comparing with false also skips the call while feedbackDialog is null, and it
                // keeps an already visible dialog from being shown a second time.
                if (feedbackDialog?.isShowing() == false) {
                    feedbackDialog?.show()
                }

            } else if (action == ServiceLegalAction) {
                // The legal page is reached through the navigation controller by route name, not
                // through an external link.
                navController.navigate("legal")
            }
        }

        viewModel.toastMessage.observe(viewLifecycleOwner) {
            talvovioToast.show(activity, it, Toast.LENGTH_SHORT)
        }

        // Only a true value fills the hotline card with Compose content; a false value leaves
        // binding.hotlineCard as it is. The number the card passes back is dialed with the same
        // not-available fallback.
        viewModel.showHotline.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                setComposeContent(binding.hotlineCard) {
                    HotlineCard { toCall ->
                        PhoneDialer.callNumber(activity, toCall) {
                            talvovioToast.show(
                                activity,
                                getString(R.string.action_not_available),
                                Toast.LENGTH_SHORT
                            )
                        }
                    }
                }
            }
        }

        // The item passed in through the navigation arguments opens its action.
        viewModel.selectRequestedUrlItem()

        return binding.root
    }

    /**
     * feedbackIndex is the position of the tapped row in the feedback_list_items array, and it is
     * forwarded unchanged.
     */
    private fun onFeedbackRecipientSelected(feedbackIndex: Int) {
        viewModel.onFeedbackRecipientSelected(feedbackIndex)
    }
}
