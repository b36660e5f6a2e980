/*
 * Screen with no title and no toolbar that shows BottomSheetContent and wires two lazily injected
 * view models to it. When the view is created, it first lets the parent set up, then follows the
 * bottom sheet view model's navigation actions. Next it registers the camera and gallery result
 * launchers, and last it replays a pending avatar upload if one was flagged. The launchers and the
 * pending-retry flag depend on this order, so onViewCreated must run before either launcher is
 * used.
 */
package obfuscated

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen
import javax.inject.Inject

@GeneratedMarker
@DataClassAnnotation
class ContractSelectionBottomSheetFragment(arguments: Bundle) :
    AbstractScreen(arguments, true, 2) {

    @Inject
    lateinit var permissionHelper: PermissionHelper

    override fun getTitle(): String? = null

    override fun getToolbar(): Toolbar? = null


    /**
     * Supplies the nextViewAction stream and the pendingAvatarRetry flag that onViewCreated reads.
     */
    val viewModel: ContractSelectionBottomSheetViewModel
        by injectViewModel(ContractSelectionBottomSheetViewModel::class, null, BottomSheetViewModelProducer)
    private val sheetViewModel: ContractSelectionViewModel by injectViewModel(
        ContractSelectionViewModel::class, null, ContractSelectionViewModelProducer
    )

    /**
     * Set in onViewCreated, as is galleryLauncher; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraLauncher: RegisteredActivityLauncher

    lateinit var galleryLauncher: RegisteredActivityLauncher

    override fun onViewCreated(activity: HostActivity, owner: ScreenLifecycleOwner, entry: BackStackEntry) {
        super.onViewCreated(activity, owner, entry)
        // Collection follows the owner's lifecycle, and each emitted action goes to
        // handleNextViewAction through a bound function reference.
        viewModel.nextViewAction.collectWithLifecycle(
            owner,
            HandleNextViewActionReference(
                1, this, ContractSelectionBottomSheetFragment::class.java, "handleNextViewAction",
                "handleNextViewAction(Lde/talvovio/meincongstar/features/contractselection/overviewBottomSheet/ContractSelectionBottomSheetViewModel\$NextViewAction;)V",
                0
            )
        )

        // Both launchers report to PickerResultCallback on this screen; only the keys, "camera"
        // and "gallery", and the int argument, 0 here and 1 below, tell them apart.
        cameraLauncher =
            registerForResult(ActivityContracts.StartForResult(),
                "camera",
                PickerResultCallback(this, 0))
        galleryLauncher =
            registerForResult(ActivityContracts.StartForResult(),
                "gallery",
                PickerResultCallback(this, 1))

        // The flag is cleared right after the retry, so a later onViewCreated with the same view
        // model does not upload a second time.
        if (viewModel.pendingAvatarRetry) {
            sheetViewModel.retryAvatarUpload()
            viewModel.pendingAvatarRetry = false
        }
    }

    @Composable
    override fun Content() {
        BottomSheetContent()
    }
}
