/*
 * Screen view model that keeps its state in separate mutable state flows and publishes uiState by
 * combining six of them, in a fixed order, with a SettingsStateTransform built from 0 and this
 * view model. Content groups are read once from the saved-state handle during construction. Scroll
 * requests travel as Event values on a separate shared flow.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@AnnotationD
@AnnotationC
class CommunicationSettingsViewModel @Inject constructor(
    private val navController: AppNavigator,
    private val communicationSettingsRepository: CommunicationSettingsRepository,
    private val viewAndEventTracking: AnalyticsTracker,
    private val notificationHandler: NotificationHandler,
    private val urlLauncher: UrlLauncher,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val selectedGroup = MutableStateFlow<Any?>(null)
    private val pendingGroup = MutableStateFlow<Any?>(null)
    private val isLoading = MutableStateFlow(false)
    private val items = MutableStateFlow<Any>(EmptyItemList)
    private val error = MutableStateFlow<Any?>(null)
    private val isRefreshing = MutableStateFlow(false)
    /**
     * When the saved-state entry is missing, the screen uses a one-element default list instead of
     * failing.
     */
    private val contentGroups: List<String> =
        savedStateHandle.get<List<String>>("communication_settings_content_groups")
            ?: listOf("Einstellungen")

    /**
     * Created with default settings, so nothing is replayed, and a ScrollToTop emitted while no
     * one collects is dropped.
     */
    private val scrollEvents = MutableSharedFlow<Event>()

    @AnnotationC
    sealed class Event {
        @AnnotationC
        data object ScrollToTop : Event()
    }

    private val isDirty = MutableStateFlow(false)

    val uiState = combineFlows(
        pendingGroup,
        isDirty,
        isLoading,
        items,
        isRefreshing,
        error,
        SettingsStateTransform(0, this)
    )

    companion object
}
