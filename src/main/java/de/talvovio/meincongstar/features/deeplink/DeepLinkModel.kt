/*
 * Maps each DeepLink value to the DeepLinkOpener that handles it, and keeps the last deep-link Uri
 * handed to it. Most branches open one activity through createActivityOpener, some with a tracked
 * event. The others build or reuse openers from string resources or injected collaborators. The
 * companion's static helpers build app links from the scheme, host and path resources, test
 * incoming strings against them, and rewrite links onto them.
 */
package de.talvovio.meincongstar.features.deeplink

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.activatesim.AddSimCardActivity
import de.talvovio.meincongstar.features.bills.BillsActivity
import de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesActivity
import de.talvovio.meincongstar.features.changetariff.ProductChangeDeepLinkOpener
import de.talvovio.meincongstar.features.contracts.ContractsActivity
import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyActivity
import de.talvovio.meincongstar.features.helpandservice.service.ServiceActivity
import de.talvovio.meincongstar.features.helpandservice.service.ServiceDeepLinkOpener
import de.talvovio.meincongstar.features.main.MainActivity
import de.talvovio.meincongstar.features.mydata.ContractLinkDeepLinkOpener
import de.talvovio.meincongstar.features.mydata.LinkDescriptor
import de.talvovio.meincongstar.features.mydata.MyDataActivity
import de.talvovio.meincongstar.features.options.OptionsActivity
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepActivity
import de.talvovio.meincongstar.features.settings.SettingsActivity
import de.talvovio.meincongstar.features.topup.TopUpActivity
import de.talvovio.meincongstar.features.winback.WinbackDeepLinkOpener
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.shared.tracking.LegacyTrackedEvents
import javax.inject.Inject
import javax.inject.Singleton

@ApplicationScope
@Singleton
class DeepLinkModel @Inject constructor(
    private val winbackDeepLinkOpener: WinbackDeepLinkOpener,
    private val productChangeDeepLinkOpener: ProductChangeDeepLinkOpener,
    private val contractLinkDeepLinkOpener: ContractLinkDeepLinkOpener,
) {

    /**
     * Because the model is a singleton, every caller shares this value. Only setCurrentUri writes
     * it, so it holds until the next call, which may also set it to null.
     */
    private var currentUri: Uri? = null

    fun getCurrentUri(): Uri? = currentUri

    fun setCurrentUri(uri: Uri?) {
        currentUri = uri
    }

    /**
     * The when is an expression with no else branch, so it must cover every DeepLink value, and
     * any new value needs a branch here.
     */
    fun createOpener(deepLinkType: DeepLink): DeepLinkOpener =
        when (deepLinkType) {
            DeepLink.OVERVIEW -> createActivityOpener(MainActivity::class.java)
            DeepLink.OPTIONS -> createActivityOpener(OptionsActivity::class.java)
            DeepLink.INVOICES -> createActivityOpener(BillsActivity::class.java)
            DeepLink.PRIVACY -> createActivityOpener(PrivacyActivity::class.java, LegacyTrackedEvents.e)
            DeepLink.RESET_PASSWORD -> createActivityOpener(ResetPasswordFirstStepActivity::class.java)
            DeepLink.TOPUP -> createActivityOpener(TopUpActivity::class.java)
            DeepLink.MYDATA -> createActivityOpener(MyDataActivity::class.java)
            DeepLink.SERVICE -> createActivityOpener(ServiceActivity::class.java)
            DeepLink.PREFERENCES -> createActivityOpener(SettingsActivity::class.java)
            DeepLink.RECOMMEND_TALVOVIO -> ServiceDeepLinkOpener(
                R.string.deeplink_service_recommend_talvovio, R.string.deeplink_service_dialog_text_recommend_talvovio
            )
            // Injected openers are returned as they are, so each call for these types yields the
            // same instance.
            DeepLink.WINBACK -> winbackDeepLinkOpener
            DeepLink.PRODUCTCHANGE -> productChangeDeepLinkOpener
            DeepLink.PROLONG_CONTRACT -> contractLinkDeepLinkOpener.createOpener(LinkDescriptor.ContractProlongation, R.string.deeplink_service_dialog_text_prolong_contract)
            DeepLink.DEVICE_PURCHASE -> contractLinkDeepLinkOpener.createOpener(LinkDescriptor.DevicePurchase, R.string.deeplink_service_dialog_text_device_purchase)
            // Both activation links open the same activity and differ only in the tracked event
            // passed along.
            DeepLink.ACTIVATE_SIM -> createActivityOpener(AddSimCardActivity::class.java, LegacyTrackedEvents.w0)
            DeepLink.ACTIVATE_SIM_WITHOUT_LOGIN -> createActivityOpener(AddSimCardActivity::class.java, LegacyTrackedEvents.V1)
            DeepLink.CONTRACTS -> createActivityOpener(ContractsActivity::class.java)
            DeepLink.DATAPASS -> createActivityOpener(ChooseFromAvailableDataPassesActivity::class.java)
        }

    companion object {
        @JvmStatic
        fun createBaseDeepLink(context: Context): Uri.Builder {
            val scheme = context.getString(R.string.deep_link_scheme)
            val host = context.getString(R.string.deep_link_host)
            val path = context.getString(R.string.deep_link_path)
            return Uri.parse("$scheme://$host$path")
                .buildUpon()
        }

        /**
         * For example, view "bills" gives the base link plus ?action=openView&type=bills, with the
         * view value query-encoded.
         */
        @JvmStatic
        fun createViewDeepLink(context: Context, view: String): Uri {
            return createBaseDeepLink(context)
                .appendQueryParameter("action", "openView")
                .appendQueryParameter("type", view)
                .build()
        }

        @JvmStatic
        fun isOwnDeepLink(deepLink: String?, resources: Resources): Boolean {
            if (deepLink != null) {
                val uri = Uri.parse(deepLink)
                val scheme = uri.scheme
                val host = uri.host
                val path = uri.path
                val ourScheme = resources.getString(R.string.deep_link_scheme)
                val ourHost = resources.getString(R.string.deep_link_host)
                val ourPath = resources.getString(R.string.deep_link_path)
                return scheme == ourScheme || (host == ourHost && path?.startsWith(ourPath) == true)
            }
            return false
        }

        @JvmStatic
        fun isTalvovioDeepLink(deepLink: String?): Boolean {
            if (deepLink != null) {
                val uri = Uri.parse(deepLink)
                val scheme = uri.scheme
                val host = uri.host
                return scheme == "talvovio" || host == "deeplink"
            }
            return false
        }

        @JvmStatic
        fun toAppUri(deepLink: String, context: Context): Uri {
            return Uri.parse(deepLink)
                .buildUpon()
                .apply {
                    scheme(context.getString(R.string.deep_link_scheme))
                    authority(context.getString(R.string.deep_link_host))
                    path(context.getString(R.string.deep_link_path))
                }
                .build()
        }
    }
}
