package obfuscated

import android.net.Uri
import com.urbanairship.UALog
import java.util.concurrent.CancellationException
import kotlin.Result

internal suspend fun CoroutineScopeProvider.cacheAssetTask(
    manager: AssetCacheManager,
    identifier: String,
    assets: List<String>,
): Result<CachedAssets> {
    // Setup
    return try {
        val file = manager.fileManager.cacheDirectory(identifier)
        val assetCache = CachedAssetStore(file, manager.fileManager)

        // Duplicate URLs are removed first, so each asset is fetched at most once.
        for (oldUrl in CollectionUtils.distinct(assets)) {
            // No longer active, abort
            if (!CoroutineScopes.isActive(this)) {
                // Cancellation stops further downloads; the check after the loop turns it into a
                // failure.
                break
            }

            // Already have the asset saved, stop here
            if (assetCache.isCached(oldUrl)) {
                // The first cached URL ends the loop, so URLs listed after it are not processed.
                break
            }

            // Where the asset goes in the cache; skip it if there is none
            val cacheUri = assetCache.cacheUri(oldUrl) ?: continue

            // Download the asset; a failed download fails the task
            val downloaded = manager.downloader.download(Uri.parse(oldUrl))
                ?: throw IllegalStateException("Failed to download asset for $identifier! $oldUrl")

            // Move the download into the cache
            manager.fileManager.moveAsset(downloaded, cacheUri)

            // Save the asset to the cache
            assetCache.markCached(oldUrl)
        }

        // Still active
        if (CoroutineScopes.isActive(this)) Result.success(assetCache) else Result.failure(CancellationException())
    } catch (e: Exception) {
        // Any failure fails the whole task
        UALog.e(e, AssetCacheErrorLog(identifier))
        // Download and move errors land here, returning a failed Result rather than throwing.
        Result.failure(e)
    }
}
