/*
 * Acts as the entry point for links that reach the app from outside. It turns the incoming URI
 * into a form the view model can open, then lets the view model decide what happens. Each time the
 * activity resumes, it reads the current intent's data. Links with the app's own scheme are
 * rewritten to https, and universal links are mapped before they are opened. Anything that is not
 * a deep link, or that fails to open, goes to the view model's invalid-link or unknown-link
 * handling. The view model answers through navigationEvents, which the activity carries out by
 * finishing, starting another activity or showing a toast.
 */
package de.talvovio.meincongstar.features.deeplink

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.deeplink.UnknownUniversalLinkException
import de.talvovio.meincongstar.features.deeplink.DeepLinkViewModel.NavigationEvent
import obfuscated.ActivityDeeplinkBinding
import obfuscated.ActivityViewModelFactory
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject
import obfuscated.Injector
import obfuscated.LinkUtils
import obfuscated.Logger

/**
 * This [AppCompatActivity] is an entry point for links from outside of the app.
 */
class DeepLinkActivity : AppCompatActivity() {

    /**
     * The factory gets the launch intent's extras, or an empty Bundle when there are none, so that
     * the view model is built with the extras that came with the link.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val extras = intent?.extras ?: Bundle()
        return ActivityViewModelFactory(this, this, extras)
    }

    private val viewModel by viewModels<DeepLinkViewModel>()

    @Inject
    lateinit var talvovioToast: TalvovioToast

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so talvovioToast is set before the observer below can receive a
        // ShowToast event.
        Injector.component().inject(this)
        super.onCreate(savedInstanceState)

        val activityBinding = DataBindingUtil.setContentView<ActivityDeeplinkBinding>(
            this,
            R.layout.activity_deeplink
        )
        activityBinding.lifecycleOwner = this

        // no fixed portrait orientation on Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The observer is bound to this activity's lifecycle, so events are only handled while it
        // is started. A Reset event closes the activity.
        viewModel.navigationEvents.observe(this) {
            when (it) {
                is NavigationEvent.Reset -> {
                    finish()
                }
                is NavigationEvent.StartActivity -> {
                    startActivity(it.intent)
                }
                is NavigationEvent.ShowToast -> talvovioToast.showDefault(this)
            }
        }
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // The new intent replaces the stored one, so the next onResume handles the newly delivered
        // link instead of the old one.
        setIntent(newIntent)
    }

    override fun onResume() {
        super.onResume()

        val currentIntent = intent!!
        viewModel.discardFirebaseDynamicLink(currentIntent)
        // An intent without data falls back to Uri.EMPTY, so the checks below always get a
        // non-null Uri.
        var data: Uri = currentIntent.data ?: Uri.EMPTY
        val res = viewModel.resources
        if (LinkUtils.isDeepLink(res, data.toString())) {
            try {
                val scheme = res.getString(R.string.deep_link_scheme)
                // links with the app's own scheme are handled as https links
                if (data.scheme == scheme) {
                    data = data.buildUpon().scheme("https").build()
                }
                if (LinkUtils.isUniversalLink(data, res)) {
                    // Universal links are turned by linkMapper into a link that openDeepLink can
                    // handle; a link it cannot map ends in the catch below.
                    data = viewModel.linkMapper.map(data, res)
                }
                viewModel.openDeepLink(data, this)
            } catch (e: Exception) {
                // The data that is logged is the value at the time of the failure, which may
                // already be rewritten or mapped.
                Logger.log(e, "Opening Deep link %s failed!", data)
                if (e is UnknownUniversalLinkException) {
                    viewModel.openUnknownUniversalLink(this, data)
                } else {
                    viewModel.handleInvalidLink(this)
                }
            }
        } else {
            // Links that do not pass isDeepLink take the same path as links that failed to open.
            viewModel.handleInvalidLink(this)
        }
    }
}
