/*
 * Clears the cached win-back info on every call, even for a null route. Only when the checkout
 * route reports a placed termination does it enqueue a one-time load that needs a connected
 * network and retries with exponential backoff from 10 seconds.
 */
package obfuscated

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.models.winback.LoadWinBackInfoWork
import java.util.concurrent.TimeUnit

internal suspend fun WinBackInfoAutoUpdater.updateWinBackInfo(checkoutRoute: CheckoutRoute?) {
    winBackInfoRepository.winBackInfo.value = null
    if (checkoutRoute?.status == Status.TERMINATION_PLACED) {
        val updateJob = OneTimeWorkRequest.Builder(LoadWinBackInfoWork::class.java).setBackoffCriteria(
            BackoffPolicy.EXPONENTIAL,
            10,
            TimeUnit.SECONDS
        ).setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        ).build()
        // With a unique name and REPLACE, a new request cancels and supersedes any pending or
        // running work of the same name.
        WorkManager.getInstance(context)
            .beginUniqueWork("UpdateWinBackInfo", ExistingWorkPolicy.REPLACE, updateJob)
            .enqueue()
    }
}
