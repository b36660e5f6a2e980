/*
 * Runs a WorkManager job that refreshes the win-back data through WinBackRepository.getWinBack,
 * using a cache header built with max age 0. The repository is looked up through Injector each
 * time the work starts. A successful fetch also updates the repository's winBackState, so
 * observers see the new data. getForegroundInfo supplies the notification WorkManager shows if it
 * runs this job in the foreground.
 */
package de.talvovio.meincongstar.core.models.winback

import android.content.Context

import androidx.core.graphics.drawable.IconCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import de.talvovio.meincongstar.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import obfuscated.ChannelCreator
import de.talvovio.injection.Injector
import obfuscated.NotificationChannelConfig
import obfuscated.NotificationFactory
import de.talvovio.meincongstar.shared.network.buildHeader

class LoadWinBackInfoWork(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.Main.immediate) {
        val winBackRepository = Injector.get().get<WinBackRepository>()
        try {
            val cacheControl = buildHeader(maxAge = 0)
            winBackRepository.getWinBack(cacheControl)
            Result.success()
        } catch (e: Exception) {
            // Any error, including the IllegalStateException thrown when no contract matches, ends
            // the job as failed with no retry.
            Result.failure()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationChannel = NotificationChannelConfig.Builder().build()

        ChannelCreator(applicationContext).createNotificationChannel(notificationChannel)

        val notification = NotificationFactory.Builder(
            context = applicationContext,
            notificationChannelId = "load_winback_info_worker_notification_id"
        ).apply {
            setSmallIcon(IconCompat.createWithResource(applicationContext, R.drawable.ic_notification))
        }.build()

        // The notification id 123 and service type 0 are passed unchanged.
        return ForegroundInfo(123, notification, 0)
    }
}
