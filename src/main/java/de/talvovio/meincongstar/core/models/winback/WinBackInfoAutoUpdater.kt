/*
 * Keeps a background job in step with the selected contract. Once the app is created, it watches
 * the contract and, for each new value, clears the stored win-back state; when a termination has
 * been placed, it schedules LoadWinBackInfoWork. The job is enqueued as unique work by name, so a
 * newer contract replaces any pending request. cancelUpdateWork cancels that job and clears the
 * state again, so both paths share winBackRepository.winBackState.
 */
package de.talvovio.meincongstar.core.models.winback

import android.app.Application
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import obfuscated.AppDispatchers
import obfuscated.AppScope
import obfuscated.AutoUpdater
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import obfuscated.LifecycleListener
import javax.inject.Singleton
import java.util.concurrent.TimeUnit

/**
 * Loads the info for a customer that has booked a termination.
 */
@Singleton
@HiltViewModel
internal class WinBackInfoAutoUpdater @Inject constructor(
    val selectedContractRepository: SelectedContractRepository,
    val winBackRepository: WinBackRepository,
    val context: Context,
) : LifecycleListener(),AutoUpdater {


    override fun appCreated(application: Application) {
        // collectLatest abandons handling of an older contract as soon as a newer one is emitted.
        AppScope.launch(AppDispatchers.io) {
            selectedContractRepository
                .observeContract()
                .collectLatest { contract ->
                    // Reset the stored win-back state
                    winBackRepository.winBackState.value = null

                    // Any other state, or a null contract, leaves the state null and schedules
                    // nothing; work enqueued earlier is not cancelled in this branch.
                    if (contract?.state == Status.TERMINATION_PLACED) {

                        // The work starts after a 10-second delay and runs only while a network
                        // connection is available.
                        val request = OneTimeWorkRequestBuilder<LoadWinBackInfoWork>()
                            .setInitialDelay(10, TimeUnit.SECONDS)
                            .setConstraints(
                                Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build()
                            )
                            .build()

                        // This request is enqueued under UPDATE_WIN_BACK_INFO_JOB_NAME, so
                        // cancelUniqueWork below reaches it.
                        WorkManager.getInstance(context)
                            .beginUniqueWork(UPDATE_WIN_BACK_INFO_JOB_NAME, ExistingWorkPolicy.REPLACE, request).enqueue()
                    }
                }
        }
    }

    override fun cancelUpdateWork() {
        WorkManager
            .getInstance(context)
            .cancelUniqueWork(UPDATE_WIN_BACK_INFO_JOB_NAME)

        winBackRepository.winBackState.value = null
    }

    override fun onStopped() {
    }

    companion object {
        private const val UPDATE_WIN_BACK_INFO_JOB_NAME = "UpdateWinBackInfo"
    }

}
