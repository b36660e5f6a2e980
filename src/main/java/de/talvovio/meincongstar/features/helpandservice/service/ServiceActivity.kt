/*
 * Lists UrlItems from ServiceViewModel and turns actions posted on the view model's nextAction
 * into behaviour: dialing the hotline, opening WhatsApp, opening a URL in the app or in the
 * browser, showing the feedback dialog, or opening the legal screen. A UrlItem passed in the
 * launching intent under EXTRA_SHOW_URL_ITEM is posted on the same nextAction, both on create and
 * on onNewIntent, so an entry from outside follows the same path as a tap. Feedback choices map
 * list positions onto FeedbackType and open either FeedbackActivity or the Play Store page.
 */
package de.talvovio.meincongstar.features.helpandservice.service

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.feedback.FeedbackActivity
import obfuscated.StringArrayAdapter
import de.talvovio.meincongstar.features.feedback.FeedbackType
import de.talvovio.meincongstar.features.helpandservice.LegalActivity
import de.talvovio.meincongstar.features.helpandservice.UrlItem
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.NextAction.CALL_HOTLINE
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.NextAction.NAVIGATE_TO_LEGAL
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.NextAction.NAVIGATE_TO_URL
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.NextAction.NAVIGATE_TO_URL_EXTERNALLY
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.NextAction.SHOW_FEEDBACK
import de.talvovio.meincongstar.features.helpandservice.service.ServiceViewModel.NextAction.START_WHATSAPP_CLIENT
import de.talvovio.meincongstar.features.main.ActivityWithNavigationDrawer
import obfuscated.Customer
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.customviews.TalvovioDividerItemDecoration as ListDividerDecoration
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import javax.inject.Inject
import de.talvovio.meincongstar.features.helpandservice.UrlListAdapter

class ServiceActivity : ActivityWithNavigationDrawer() {

    @Inject
    lateinit var contractModel: ContractModel

    @Inject
    lateinit var externalUrls: ExternalUrls

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private var feedbackDialog: TalvovioAlertDialog? = null
    val viewModel by viewModels<ServiceViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click callback hands the tapped item to the view model; the rows themselves arrive
        // later through urlItems.
        val adapter = UrlListAdapter { _, item -> viewModel.selectUrlItem(item) }
        // The non-null assertion throws if the list view is missing from the inflated layout.
        val listView = findViewById<RecyclerView>(ViewIds.serviceList)!!
        listView.layoutManager = LinearLayoutManager(this)
        listView.addItemDecoration(ListDividerDecoration(this))
        listView.adapter = adapter

        viewModel.urlItems.observe(this) { updateUrlList(adapter, it) }
        viewModel.nextAction.observe(this) { onNextAction(it) }
        viewModel.toastMessage.observe(this) { showToast(it) }

        handleIntentUrl()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent so that handleIntentUrl reads the new extras;
        // without it, the original launch intent's item would be handled again.
        setIntent(intent)
        handleIntentUrl()
    }

    /**
     * Navigates to the URL Item provided on the EXTRA_SHOW_URL_ITEM key
     */
    private fun handleIntentUrl() {
        // A missing extra gives null and nothing happens; otherwise only the item's titleRes is
        // used to pick the action.
        val urlItem = intent.getParcelableExtra<UrlItem?>(EXTRA_SHOW_URL_ITEM)
        urlItem?.let {
            viewModel.nextAction.value =
                ServiceViewModel.NextActionWrapper.fromTitleRes(it.titleRes)
        }
    }

    override fun getContentLayoutId(): Int = R.layout.service

    override fun getToolbarId(): Int = R.id.service_toolbar

    override fun getCheckedItemId(): Int {
        return R.id.drawer_item_service
    }

    private fun updateUrlList(adapter: UrlListAdapter, urlItems: List<UrlItem>?) {
        // A null list clears the adapter instead of leaving old rows in place.
        adapter.setItems(urlItems.orEmpty())
    }

    private fun onNextAction(nextAction: ServiceViewModel.NextActionWrapper?) {
        performNextAction(nextAction!!)
    }

    private fun showToast(toastMessage: String) {
        talvovioToast.show(this, toastMessage, Toast.LENGTH_SHORT)
    }

    private fun callHotline() {
        // Fills the hotline number into the uri_tel format; ACTION_DIAL opens the dialer with the
        // number filled in and does not place the call.
        val dialIntent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse(getString(R.string.uri_tel, getString(R.string.hotline_number)))
        )
        dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A device without a dialer throws ActivityNotFoundException; the user then sees the
        // action_not_available toast instead of a crash.
        try {
            startActivity(dialIntent)
        } catch (e: ActivityNotFoundException) {
            talvovioToast.show(
                this,
                getString(R.string.action_not_available),
                Toast.LENGTH_SHORT
            )
        }
    }

    private fun openWhatsApp() {
        val contract = contractModel.getCurrentContract()
        val whatsAppUrl = getString(R.string.whatsapp_url, contract?.contractNumber)
        val uri = Uri.parse(whatsAppUrl)
        val openUrl = Intent(Intent.ACTION_VIEW)
        openUrl.data = uri
        startActivity(openUrl)
    }

    private fun performNextAction(nextAction: ServiceViewModel.NextActionWrapper) {
        when (nextAction.nextAction) {
            CALL_HOTLINE -> callHotline()
            START_WHATSAPP_CLIENT -> openWhatsApp()
            NAVIGATE_TO_URL -> navigateToUrl(nextAction)
            NAVIGATE_TO_URL_EXTERNALLY -> openUrlExternally(nextAction.urlItem.urlRes)
            SHOW_FEEDBACK -> showFeedbackDialog()
            NAVIGATE_TO_LEGAL -> navigateToLegal()
        }
    }

    private fun openUrlExternally(@StringRes urlResId: Int) {
        externalUrls.openInBrowser(this, getString(urlResId), null)
    }

    /**
     * URLEncoder produces form encoding, in which spaces become '+'. Replacing '+' with '%20'
     * gives URL percent-encoding, and a literal '+' in the input is already encoded as %2B, so
     * only spaces change. For example, "a b" becomes "a%20b". A null customer or null field
     * becomes an empty string.
     */
    private fun buildRecommendUrl(@StringRes resId: Int, customer: Customer?): String {
        val encoding = "UTF-8"
        return getString(
            resId,
            java.net.URLEncoder.encode(customer?.firstName.orEmpty(), encoding).replace("+", "%20"),
            java.net.URLEncoder.encode(customer?.lastName.orEmpty(), encoding).replace("+", "%20"),
            java.net.URLEncoder.encode(customer?.emailAddress.orEmpty(), encoding).replace("+", "%20")
        )
    }

    private fun navigateToUrl(nextActionWrapper: ServiceViewModel.NextActionWrapper) {
        val clickedUrl = nextActionWrapper.urlItem.urlRes
        // A urlRes of -1 skips the navigation entirely.
        if (clickedUrl != -1) {
            val urlText: String =
                if (nextActionWrapper == ServiceViewModel.NextActionWrapper.RECOMMEND) {
                    buildRecommendUrl(clickedUrl, viewModel.customer)
                } else {
                     getString(clickedUrl)
                }
            externalUrls.buildTitledIntent(this, urlText, getString(nextActionWrapper.urlItem.titleRes))
        }
    }

    private fun navigateToLegal() {
        startActivity(Intent(this, LegalActivity::class.java))
    }

    private fun showFeedbackDialog() {
        // Built on first use and then reused; the isShowing check avoids showing the dialog a
        // second time.
        if (feedbackDialog == null) {
            val builder = TalvovioAlertDialogBuilder(this)
            builder.setTitle(resources.getString(R.string.feedback_title))
            builder.setCancelable(true)
            builder.setItemsAdapter(
                StringArrayAdapter(
                    resources.getStringArray(R.array.feedback_list_items)
                )
            ) { dialog: DialogInterface, which: Int -> onFeedbackSelected(dialog, which) }
            feedbackDialog = builder.create()
        }
        feedbackDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    private fun onFeedbackSelected(dialog: DialogInterface, position: Int) {
        // The position indexes FeedbackType.values(), so feedback_list_items must follow the
        // enum's declaration order; an array entry beyond the enum's size throws
        // ArrayIndexOutOfBoundsException.
        val type = FeedbackType.values()[position]
        handleFeedbackType(type)
    }

    private fun handleFeedbackType(type: FeedbackType) {
        when (type) {
            FeedbackType.PROBLEM, FeedbackType.IDEA -> openFeedbackActivity(type)
            FeedbackType.RATING -> {
                // The rating choice is tracked before the Play Store URL is opened.
                tracker.trackEvent(
                    "navigation",
                    TrackingEventType.Action,
                    "Linkverweis: Bewerten im Play Store",
                    mapOf(
                        "typ" to "externer App-Aufruf",
                        "ziel" to getString(R.string.playstore_url)
                    )

                )

                externalUrls.openInBrowser(this, getString(R.string.playstore_url), getString(R.string.feedback_google_play_not_installed))
            }
        }
    }

    private fun openFeedbackActivity(type: FeedbackType) {
        val intent = Intent(this, FeedbackActivity::class.java)
        // The type is sent as its ordinal, so the receiver must decode it with the same enum
        // order.
        intent.putExtra("intent_extra_feedback_type", type.ordinal)
        startActivity(intent)
    }

    companion object {
        const val EXTRA_SHOW_URL_ITEM = "EXTRA SHOW URL ITEM"
    }
}
