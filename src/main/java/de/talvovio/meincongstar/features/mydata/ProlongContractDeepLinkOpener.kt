/*
 * Handles the prolong-contract deep link by reading the customer's contract once and choosing a
 * destination from its prolongation link. If there is no link, it falls back to the main screen.
 * If there is one, it turns the link into a redirect URL through the web token generator and
 * starts a back stack of the my-data screen with a titled URL intent on top.
 */
package de.talvovio.meincongstar.features.mydata

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.deeplink.DeepLinkOpener
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.main.MainActivity
import de.talvovio.meincongstar.injection.Injector
import de.talvovio.meincongstar.shared.tracking.AbstractTrackedEvent
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.WebTokenGenerator
import javax.inject.Inject
import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class ProlongContractDeepLinkOpener : DeepLinkOpener<MainActivity>(MainActivity::class.java) {

    @Inject
    lateinit var customerModel: CustomerModel

    @Inject
    lateinit var webTokenGenerator: WebTokenGenerator

    @Inject
    lateinit var externalUrls: ExternalUrls

    override fun open(context: Context, deepLink: Uri, taskStackBuilder: TaskStackBuilder, event: AbstractTrackedEvent<Void>?): Completable {
        // Injection happens per call, so the lateinit fields can only be used after this line;
        // reading them earlier throws UninitializedPropertyAccessException.
        Injector.fromContext(context).inject(this)

        return customerModel.contractObservable()
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { contract ->
                    val prolongationUrl = contract.links?.prolongationUrl
                    if (prolongationUrl == null) {
                        // no prolongation link available, fall back to the main screen
                        openMainActivity(context,
                                deepLink,
                                taskStackBuilder)
                        // Emits one placeholder item so this branch, like the other, yields
                        // exactly one element before toCompletable completes.
                        Observable.just<Any?>(null)
                    } else {
                        webTokenGenerator.generate(context, prolongationUrl)
                                .first()
                                .map { redirectUrl ->
                                    val intent = externalUrls.buildUrlIntent(context,
                                            redirectUrl,
                                            context.getString(R.string.prolong_contract_title))

                                    // Order matters: my-data and its parent stack go in first,
                                    // then the URL intent on top, so leaving the web page returns
                                    // to my-data.
                                    taskStackBuilder.addNextIntentWithParentStack(Intent(context, MyDataActivity::class.java))
                                    taskStackBuilder.addNextIntent(intent)
                                    taskStackBuilder.startActivities()
                                    // The returned builder is only an item for toCompletable,
                                    // which discards it.
                                    taskStackBuilder
                                }

                    }
                }
                .toCompletable()
    }

    private fun openMainActivity(context: Context, deepLink: Uri, taskStackBuilder: TaskStackBuilder) {
        val intent = Intent(context, MainActivity::class.java)
        // OR-ing keeps any flags already set and adds no-animation.
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NO_ANIMATION
        launchActivity(context, deepLink, taskStackBuilder, MainActivity::class.java, intent)
    }
}
