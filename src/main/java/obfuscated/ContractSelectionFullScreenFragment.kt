/*
 * Hosts the full-screen contract selection screen and wires two view models to navigation and
 * media pickers. Back navigation either finishes the task's activities or pops the nav stack,
 * depending on a view-model flag. onViewCreated subscribes to next-view actions for the lifecycle,
 * registers camera and gallery result launchers, and then runs any pending avatar-upload retry
 * once. The title bar and the route are drawn by two separate composable overrides.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen
import javax.inject.Inject

/**
 * Full-screen contract selection screen.
 */
@GeneratedMarker
@DataClassAnnotation
class ContractSelectionFullScreenFragment(arguments: Bundle) :
    AbstractScreen(arguments) {

    @Inject
    lateinit var dependency: InjectedDependency

    // Shared view models
    val contractViewModel: ContractViewModel by
        createViewModel(ContractViewModel::class, null, NullProvider5)
    /**
     * Private, and read only in this class by popBackStackOrFinish and the pending-retry step.
     */
    private val overviewViewModel: ContractSelectionViewModel by
        createViewModel(ContractSelectionViewModel::class, null, NullProvider22)

    /**
     * Set only in onViewCreated, so reading either launcher before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraLauncher: RegisteredActivityLauncher
    lateinit var galleryLauncher: RegisteredActivityLauncher

    /**
     * Always false for this screen, whatever the arguments.
     */
    override val isAdministrableContractRequired: Boolean
        get() = false

    /**
     * Handle back navigation
     */
    override fun popBackStackOrFinish() {
        // With the flag set, finishAffinity closes this activity and any below it in the task with
        // the same affinity, instead of popping one destination.
        if (overviewViewModel.autoSelectSingleActiveContract) {
            requireActivity().finishAffinity()
        } else {
            NavigationUtils.popWithDefaults(navController)
        }
    }

    /**
     * Called when view is created
     */
    override fun onViewCreated(activity: HostActivity, lifecycleOwner: ScreenLifecycle, backStackEntry: NavigationEntry) {
        // Super runs first, so base setup is done before the collector and launchers are
        // registered.
        super.onViewCreated(activity, lifecycleOwner, backStackEntry)

        // Forward next-view actions to handleNextViewAction
        contractViewModel.nextViewActions.let { pipeline ->
            FlowCombiner.collectWithLifecycle(
                pipeline,
                lifecycleOwner,
                NextViewActionHandler(
                    1,
                    this,
                    ContractSelectionFullScreenFragment::class.java,
                    "handleNextViewAction",
                    "handleNextViewAction(Lde/talvovio/meincongstar/features/contractselection/overviewFullScreen/ContractSelectionFullScreenViewModel\$NextViewAction;)V",
                    0
                )
            )
        }

        // Register camera launcher
        cameraLauncher = registerForResult(
            ResultContracts.LaunchContract(),
            "camera",
            LauncherResultCallback(this, 0)
        )

        // Register gallery launcher
        galleryLauncher = registerForResult(
            ResultContracts.LaunchContract(),
            "gallery",
            LauncherResultCallback(this, 1)
        )

        // Run a pending retry once
        if (contractViewModel.isRetryPending) {
            // The flag is cleared after the retry, so a later onViewCreated does not start a
            // second upload.
            overviewViewModel.retryAvatarUpload()
            contractViewModel.isRetryPending = false
        }
    }

    /**
     * Render the composable content
     */
    @Composable
    override fun Content() = ContractsTitleBar()

    /**
     * Holds the route; Content supplies the title bar.
     */
    @Composable
    override fun renderContent() = ContractSelectionFullScreenRoute()

}
