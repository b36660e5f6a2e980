/*
 * Screen for a message board detail view. When hidden, it launches the view model's request with
 * collect and error actions and records a page view. Once the view exists, it observes view model
 * events. A Link event opens DeepLinkActivity when the URI counts as a deep link for the app's
 * resources; otherwise it opens the view intent built by urlLauncher. A Close event pops the back
 * stack.
 */
package obfuscated

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.ui.AbstractScreen
import javax.inject.Inject
import obfuscated.MessageBoardDetailViewModel.Event

class UrlHandlingFragment(arguments: Bundle) : AbstractScreen(arguments, false, 6) {
    var contentLoaded = false
    @Inject
    private lateinit var urlLauncher: UrlLauncher
    private val viewModel by createViewModel(MessageBoardDetailViewModel::class, null, DefaultViewModelParameters)

    override fun onHide() {
        val value = viewModel
        val task = FlowTasks.create(value.request, DetailCollectAction(value, null))
        // The error handler is attached before launch, so failures raised from the start reach
        // DetailErrorAction.
        task.errorHandler = DetailErrorAction(value, null)
        task.launch(ViewModelScopes.scopeOf(value), false)
        PageTracking.trackPage(tracker(), listOf("uebersicht", "Message Details"))
    }

    @Composable
    override fun Content() {
        TopAppBar(
            title = StringResources.load(R.string.empty),
        )
    }

    override fun onViewCreated(
        activity: HostActivity,
        lifecycleOwner: LifecycleHost,
        permissionRequester: PermissionRequester
    ) {
        super.onViewCreated(activity, lifecycleOwner, permissionRequester)

        // Events are observed through lifecycleOwner, and each one is routed to
        // handleNavigationEvent.
        FlowObservers.observe(viewModel.events, lifecycleOwner) { handleNavigationEvent(it) }
    }

    // Shows the screen content on every composition; the flag only records that it was shown.
    @Composable
    override fun ScreenContent() {
        contentLoaded = true
        MessageBoardDetailScreen(viewModel)
    }

    private fun handleNavigationEvent(event: Event) {
        when (event) {
            is Event.Link -> {
                val uri = Uri.parse(event.url)
                // An explicit class name sends deep links to DeepLinkActivity within this app,
                // while other URIs use the intent built by urlLauncher.
                val intent = if (uri.isDeepLink(appResources)) {
                    Intent(Intent.ACTION_VIEW, uri).apply { setClassName(activity, DeepLinkActivity::class.java.name) }
                } else {
                    urlLauncher.createViewIntent(activity, uri.toString())
                }
                activity.startActivity(intent)
            }

            Event.Close -> {
                navController.popBackStack()
            }
        }
    }

    companion object
}
