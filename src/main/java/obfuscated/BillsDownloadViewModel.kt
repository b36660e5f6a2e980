/*
 * Drives a bills download screen: onEvent turns UI events into state changes, navigation,
 * analytics and downloads. headerPlusAndContentsState merges the bill list, the download flag, the
 * completion result, the expanded sections and the selected contract's phone number into one flow
 * for the UI. Downloads and retries run through ResultUtils.withLoading, each with isDownloading
 * and its own error handler. zipBills archives bill files, shares the archive and reports success
 * through trackDownloadResult. One-shot instructions go out on eventChannel.
 */
package obfuscated

import android.content.Context
import android.content.res.Resources
import android.os.Environment
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.core.network.mars.bills.BillType
import de.talvovio.meincongstar.features.bills.BillsFileHandler
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.time.Year
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

@GeneratedMarker
@DataClassAnnotation
class BillsDownloadViewModel @Inject constructor(
    val mobileConnection: MobileConnectionMonitor,
    val billsRepository: BillsRepository,
    val viewAndEventTracking: AnalyticsTracker,
    val foregroundActivityProvider: ForegroundActivityProvider,
    val resources: Resources,
    val customerRepository: CustomerRepository,
    val navController: AppNavController,
    selectedContractRepository: SelectedContractRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Replay 0 and no buffer, so a SideEffect emitted while nothing collects is lost.
     */
    val eventChannel = MutableSharedFlow<SideEffect>(0)

    private val selectedContract = selectedContractRepository.selectedContract()

    /**
     * Used only as the phone-number input of headerPlusAndContentsState.
     */
    private val selectedPhoneNumber = FlowCombiner.mapFlow(SelectedContractHelper(10), selectedContract)

    /**
     * Completion result shown in the combined state; DismissResult clears it to null.
     */
    val completedState = MutableStateFlow<Any?>(null)

    val isDownloading = MutableStateFlow(false)

    /**
     * Obtained via savedStateHandle.b with key "bills" and an empty list as the default.
     */
    val uiState: MutableStateFlow<List<Bill>> = savedStateHandle.b(emptyList<Bill>(), "bills")

    /**
     * Expanded sections as year/month pairs, default null; ToggleExpanded treats null as an empty
     * list.
     */
    val yearAndMonth: MutableStateFlow<List<Pair<Year, YearMonth>>?> =
        savedStateHandle.b(null, "expanded year and month")

    /**
     * uiState feeds in twice: directly, and paired with yearAndMonth through BillsStateCollector.
     * CombinedStateMapper(1) builds the result from all five inputs.
     */
    val headerPlusAndContentsState = FlowCombiner.combineFlows(
        uiState,
        isDownloading,
        completedState,
        FlowCombiner.combinePair(BillsStateCollector(this), uiState, yearAndMonth),
        selectedPhoneNumber,
        CombinedStateMapper(1)
    )

    /**
     * Public and set from outside; CancelDownload cancels it when non-null and does nothing
     * otherwise.
     */
    var downloadJob: TaskJob? = null

    /**
     * Instructions for UI
     */
    @DataClassAnnotation
    sealed class SideEffect {
        @DataClassAnnotation
        data class ShowErrorToast(
            val textResId: Int,
            val arguments: List<Any> = emptyList()
        ) : SideEffect()

        @DataClassAnnotation
        data object Finish : SideEffect()

    }

    /**
     * Writes into the downloads subfolder of the cache directory, which must already exist. The
     * name holds the customer number, empty when no customer is loaded, and today's date as
     * dd-MM-yyyy, so customer 123 gives ..._123_Rechnungen_<date>.zip.
     */
    suspend fun zipBills(files: List<File>) {
        val customerNumber = customerRepository.customer().value?.customerNumber ?: ""
        val fileHandler = BillsFileHandler()
        val context: Context = foregroundActivityProvider.context
        val zipFileName = "examplemobile_${customerNumber}_Rechnungen_" +
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + ".zip"

        val cacheDir = context.cacheDir
        val file = File("$cacheDir/${Environment.DIRECTORY_DOWNLOADS}", zipFileName)
        // Missing files are skipped. Entries use the bare file name, so two inputs with the same
        // name make putNextEntry throw a ZipException for the duplicate entry.
        ZipOutputStream(FileOutputStream(file)).use { zip ->
            files.filter { it.exists() }.forEach { bill ->
                FileInputStream(bill).use { input ->
                    zip.putNextEntry(ZipEntry(bill.name))
                    input.copyTo(zip)
                    zip.closeEntry()
                }
            }
        }

        // Only sharing switches to the main dispatcher; the file writing above runs on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            fileHandler.share(foregroundActivityProvider, file)
        }
        // Reached only when zipping and sharing did not throw, so success is never reported for a
        // failed archive.
        trackDownloadResult(null)
    }

    fun onEvent(event: BillsEvent) {
        when (event) {
            is BillsEvent.ToggleExpanded -> {
                // Year.parse throws on a non-numeric year string. Expanding appends a pair even if
                // it is already present, and collapsing removes only its first occurrence.
                val currentList = yearAndMonth.value ?: emptyList()
                val point: Pair<Year, YearMonth> = Year.parse(event.year) to event.month
                yearAndMonth.value = if (event.expanded) {
                    currentList.plus(point)
                } else {
                    currentList.minus(point)
                }
            }

            BillsEvent.CancelDownload -> {
                downloadJob?.cancel(null)
            }

            BillsEvent.OpenConnectionDataConfig -> {
                navController.navigate("connection_data_config")
            }

            BillsEvent.DismissResult -> {
                completedState.value = null
            }

            is BillsEvent.DownloadBill -> {
                val bills = event.bill
                val type = bills.type
                val yearMonth = event.month
                val displayName = yearMonth.format(DateFormats.monthFormatter)

                val pageHierarchy: List<String> = listOf("vertrag", "rechnungen-und-evn", "rechnungen")

                viewAndEventTracking.pageHierarchy = pageHierarchy
                // The page view label depends on the bill type: for example, a monthly invoice
                // adds "Rechnung <month>" to the three fixed segments. A type other than these
                // three sets the hierarchy but tracks no page view.
                if (type == BillType.MONTHLY_INVOICE || type == BillType.ONE_TIME_INVOICE) {
                    viewAndEventTracking.trackPageView(
                        pageHierarchy + listOf("Rechnung $displayName")
                    )
                } else if (type == BillType.ITEMIZED_STATEMENT) {
                    viewAndEventTracking.trackPageView(
                        pageHierarchy + listOf("EVN $displayName")
                    )
                }

                // onError is attached before launch, so ZipHandler is in place for failures of
                // ShowErrorToastAction's work.
                ResultUtils.withLoading(isDownloading, ShowErrorToastAction(this, bills, null))
                    .apply { onError = ZipHandler(this@BillsDownloadViewModel, null) }
                    .launch(ViewModelScope.of(this), false)
            }

            BillsEvent.Close -> {
                FlowCombiner.emitIn(eventChannel, ViewModelScope.of(this), SideEffect.Finish)
            }

            BillsEvent.Retry, BillsEvent.Refresh -> {
                // Retry and Refresh share one path: RetryAction under the same loading flag, with
                // RetryHandler on error.
                ResultUtils.withLoading(isDownloading, RetryAction(this, null))
                    .apply { onError = RetryHandler(this@BillsDownloadViewModel, null) }
                    .launch(ViewModelScope.of(this), false)
            }
        }
    }

    /**
     * Null means success and sends only event_detail_1 "Erfolg". Any text means "Fehler" and adds
     * that text as error_description, so "timeout" sends both fields.
     */
    fun trackDownloadResult(errorDescription: String?) {
        val categoryPath = listOf("vertrag", "rechnungen-und-evn", "rechnungen")
        viewAndEventTracking.pageHierarchy = categoryPath
        val status = if (errorDescription == null) {
            "Erfolg"
        } else {
            "Fehler"
        }

        val data = mutableMapOf("event_detail_1" to status)

        if (errorDescription != null) {
            data["error_description"] = errorDescription
        }

        AnalyticsTracker.Event("rechnungen_event", ActionType.Action, "rechnungen_sammeldownload", data)
        viewAndEventTracking.trackEvent(
            "rechnungen_event",
            ActionType.Action,
            "rechnungen_sammeldownload",
            data
        )
    }

    companion object
}
