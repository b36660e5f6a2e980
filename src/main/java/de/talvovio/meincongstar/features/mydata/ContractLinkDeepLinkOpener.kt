/*
 * Creates DeepLinkOpener objects that open one of a contract's links in a web view. The opener
 * loads the customer's contract and looks up the URL for the given LinkDescriptor.
 * WebTokenGenerator turns that URL into a redirect URL, which is then wrapped in a web view intent
 * put on the task stack together with a MainActivity intent. If the contract has no link for that
 * descriptor, the deep link is opened in MainActivity instead.
 */
package de.talvovio.meincongstar.features.mydata

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.StringRes
import androidx.core.app.TaskStackBuilder

import de.talvovio.meincongstar.features.deeplink.DeepLinkOpener
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.main.MainActivity
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.WebTokenGenerator

import javax.inject.Inject

import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class ContractLinkDeepLinkOpener @Inject constructor(
    val customerModel: CustomerModel,
    val webTokenGenerator: WebTokenGenerator,
    val externalUrls: ExternalUrls
) {

    /**
     * The title resource is resolved only when the link is opened, with the context given at that
     * time.
     */
    fun createOpener(linkDescriptor: LinkDescriptor, @StringRes titleStringRes: Int): DeepLinkOpener {
        return object : DeepLinkOpener(MainActivity::class.java) {
            override fun openLink(context: Context, deepLink: Uri, taskStackBuilder: TaskStackBuilder): Completable {
                return customerModel.getContract()
                    .y()
                    .L(AndroidSchedulers.b())
                    .z { contract ->
                        contract.links?.getLink(linkDescriptor)
                            ?.let { url ->
                                webTokenGenerator.createRedirectUrl(context, url)
                                    .y()
                                    .I<TaskStackBuilder> { redirectUrl ->
                                        val webIntent = externalUrls.createWebViewIntent(context, redirectUrl, context.getString(titleStringRes))
                                        taskStackBuilder.apply {
                                            f(Intent(context, MainActivity::class.java))
                                            a(webIntent)
                                            m()
                                        }
                                    }
                            } ?: run {
                            // This call runs inside the lambda, so MainActivity opens as soon as a
                            // contract without the link arrives, and null is passed on instead of
                            // a task stack.
                            openInMainTask(context, deepLink, taskStackBuilder)
                            return@z Observable.F<TaskStackBuilder?>(null)
                        }
                    }
                    .t0()
            }

            private fun openInMainTask(context: Context, deepLink: Uri, taskStackBuilder: TaskStackBuilder) {
                val mainActivityIntent = Intent(context, MainActivity::class.java)
                // The no-animation flag stops a visible transition when MainActivity is started
                // for this fallback.
                mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                openActivity(context, deepLink, taskStackBuilder, MainActivity::class.java, mainActivityIntent)
            }
        }
    }
}
