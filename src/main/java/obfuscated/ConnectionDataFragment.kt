/*
 * Builds the connection data screen: a top bar with title and content description, and
 * ConnectionDataScreen as its preview. Each call to onHide starts a fetch of connection data
 * through the view model's loader and sends analytics content groups. onViewCreated forwards the
 * view model's events to onViewModelEvent.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@GeneratedMarker
@DataClassAnnotation
class ConnectionDataFragment(
    arguments: Bundle
) : AbstractScreen(arguments, false, 6) {

    @InjectedField
    lateinit var notificationHandler: NotificationHandler

    /**
     * The arguments producer returns empty arguments, so the view model gets no input from this
     * screen's bundle.
     */
    val viewModel = createViewModel(viewModelClass = ConnectionDataViewModel::class, owner = null, argumentsProducer = { emptyArguments() })

    @Composable
    override fun Content() {
        val title = getStringRes(R.string.connection_data_title)
        val description = getStringRes(R.string.connection_data_toolbar_content_description)
        ScreenTopBar(
            title = title,
            navigationIcon = { ToolbarNavigation(this) },
            onClickDescription = description
        )
    }

    @Composable
    override fun Preview() {
        ConnectionDataScreen()
    }

    override fun onHide() {
        val viewModel = this.viewModel.value
        // Wraps fetchConnectionData in a request tied to the view model's loader.
        val job = PermissionUtils.buildRequest(viewModel.loader) { viewModel.fetchConnectionData() }
        // The error handler is set before launch, so a failed fetch reaches onFetchFailed.
        job.onError = { error -> viewModel.onFetchFailed(error) }
        // Runs in the view model's scope, so the job is tied to the view model rather than to the
        // view.
        job.launch(ViewModelScope.of(viewModel), false)

        // The same three-level path is sent as content groups on every onHide call.
        val path = listOf("vertrag", "rechnungen-und-evn", "Verbindungsdaten")
        AnalyticsTracker.sendContentGroupsOnly(tracking, path)
    }

    override fun onViewCreated(activity: HostActivity, owner: ScreenLifecycleOwner?, savedInstanceState: BackStackEntry?) {
        super.onViewCreated(activity, owner, savedInstanceState)
        // Events go to onViewModelEvent for the given owner, which may be null.
        FlowCombiner.observe(viewModel.value.events, owner) { onViewModelEvent(it) }
    }
}
