package de.talvovio.meincongstar.features.helpandservice.service

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.ServiceAction
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.DividerItemDecoration
import obfuscated.ExternalLink
import obfuscated.ExternalUrlOpener
import obfuscated.Inject
import obfuscated.Logger
import obfuscated.PhoneDialer
import obfuscated.ServiceBinding
import obfuscated.StringArrayAdapter
import obfuscated.UrlItem
import obfuscated.UrlListAdapter

class ServiceScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    @Inject
    lateinit var externalUrls: ExternalUrlOpener

    @Inject
    lateinit var selectedContractRepository: SelectedContractRepository

    private var feedbackDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    override fun trackScreenView() {
        tracking.trackViewEvent(listOf("hilfe-und-service"))
    }

    private val viewModel by viewModel<ServiceViewModel>()

    private lateinit var binding: ServiceBinding

    override val toolbar: Toolbar
        get() = binding.toolbar

    override val title: String
        get() = getString(R.string.service_title_drawer)

    override fun onCreateView(savedViewState: Bundle?): View {
        binding = ServiceBinding.inflate(layoutInflater)

        // The view model is passed in as the adapter's argument.
        val urlAdapter = UrlListAdapter(viewModel)
        binding.urlList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            addItemDecoration(DividerItemDecoration(requireActivity()))
            adapter = urlAdapter
        }

        // Each emission replaces the adapter's whole item list.
        viewModel.urlListItems.observe(lifecycle) { urlAdapter.urlItems = it }

        // Handles the next actions emitted by the view model.
        viewModel.nextAction.observe(lifecycle) { action ->
            if (action == ServiceAction.OPEN_WHATSAPP_CHAT) {
                // If no contract is selected, the id passed into the format string is null, and
                // the URL is built from it as it stands.
                val whatsAppUrl = getString(
                    R.string.whatsapp_url,
                    selectedContractRepository.selectedContract.value?.id
                )
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(whatsAppUrl)))

                // The tracking event is sent after startActivity returns.
                tracking.trackEventSimple(
                    "open_whatsapp_service_chat",
                    TrackingEventType.Action,
                    "whatsapp_service_chat_oeffnen"
                )
            } else if (action == ServiceAction.OPEN_CONTACTFORM || action == ServiceAction.OPEN_URL) {
                val url = action.url
                // Contact form and URL actions carry their target on the action itself. When it is
                // missing, a warning is logged and a toast is shown instead of opening anything.
                if (url == null) {
                    Logger.warn("handleNavigateToUrl: Url for NextAction $action is empty")
                    talvovioToast.show(requireActivity(), getString(R.string.action_not_available), 0)
                } else {
                    externalUrls.openExternalUrl(
                        context = requireActivity(),
                        url = url,
                        externalLink = ExternalLink(listOf(url), getString(action.externalUrlItem.titleRes))
                    )
                }
            } else if (action == ServiceAction.OPEN_CONTACTINFO) {
                // Contact info takes its URL from the item's content string resource, not from the
                // action's url field.
                val title = getString(action.externalUrlItem.titleRes)
                val url = getString(action.externalUrlItem.contentRes)

                externalUrls.openContactInformationUrl(
                    context = requireActivity(),
                    url = url,
                    externalLink = ExternalLink(listOf(url), title)
                )
            } else if (action == ServiceAction.CALL_HOTLINE) {
                val hotline = getString(R.string.hotline_number)

                // The lambda runs when the call cannot be placed, and tells the user with the same
                // "not available" toast.
                PhoneDialer.callNumber(requireActivity(), hotline) {
                    talvovioToast.show(
                        requireActivity(),
                        getString(R.string.action_not_available),
                        0
                    )
                }
            } else if (action == ServiceAction.OPEN_FEEDBACK_FORM) {
                // The dialog is built once and reused, so repeated feedback actions reuse the same
                // instance instead of stacking new dialogs.
                if (feedbackDialog == null) {
                    TalvovioAlertDialogBuilder(
                        requireActivity(),
                        lifecycle
                    ).apply {
                        title = resources.getString(R.string.feedback_dialog_title)
                        setCancelable(true)
                        adapter(
                            StringArrayAdapter(resources.getStringArray(R.array.feedback_list_items)),
                            this@ServiceScreen::onFeedbackRecipientSelected
                        )
                    }.build()
                        .also { feedbackDialog = it }
                }

                // The show call is guarded so a second emission while the dialog is already open
                // does not call show again.
                if (feedbackDialog?.isShowing == false) {
                    feedbackDialog?.show()
                }

            } else if (action == ServiceAction.OPEN_LEGAL) {
                navController.route("legal")
            }
        }

        viewModel.snackString.observe(lifecycle) {
            talvovioToast.show(requireActivity(), it, 0)
        }

        // The card's content is set only when the flag is true. A later false value does not clear
        // content that was already set.
        viewModel.showHotline.observe(lifecycle) { shouldShow ->
            if (shouldShow) {
                setComposeContent(binding.hotlineCard) {
                    HotlineCard { toCall ->
                        PhoneDialer.callNumber(requireActivity(), toCall) {
                            talvovioToast.show(
                                requireActivity(),
                                getString(R.string.action_not_available),
                                0
                            )
                        }
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * The item passed in through the navigation arguments is matched against the known actions by
     * title resource. If nothing matches, or the argument is absent, nothing happens.
     */
    override fun handleExtraUrlItem() {
        (viewModel.navArguments.get("EXTRA SHOW URL ITEM") as UrlItem?)
            ?.let { urlItem ->
                ServiceUrls.urlActions.firstOrNull { it.externalUrlItem.titleRes == urlItem.titleRes }?.let {
                    viewModel.showUrl(it)
                }
            }
    }

    private fun onFeedbackRecipientSelected(feedbackIndex: Int) {
        viewModel.onFeedbackRecipientSelected(feedbackIndex)
    }
}
