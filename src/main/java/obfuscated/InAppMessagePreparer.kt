/*
 * Turns an in-app message and a prepare request into a PreparedMessage, or into a failed Result.
 * prepare first asks the ResourceCache to cache the message's asset URLs, or an empty list. It
 * then picks a display priority from InAppDisplayCoordinator and builds eligibility data through
 * AnalyticsFactory. Next it chooses a display adapter: a registered custom adapter factory for the
 * content type if one exists, otherwise a built-in ContentAdapter with a type-specific delegate. A
 * failure from caching, or from finding no adapter, ends the chain and is returned as
 * Result.failure.
 */
package obfuscated

import android.content.Context

import com.urbanairship.UALog
import kotlin.Result

@AnnotationD
class InAppMessagePreparer(
    val assetStore: ResourceCache,
    val policy: InAppDisplayCoordinator,
    val adapters: AdapterFactory,
    val analytics: AnalyticsFactory
) : DataTransformer<Attachment, PreparedMessage> {
    val tracker = PlaceholderTypeE()

    suspend fun prepare(message: Attachment, request: PrepareRequest): Result<PreparedMessage> {
        // Caching is skipped (true) unless the request uses asset options and those options are
        // not disabled. For example, usesAssetOptions = true with assetOptions = null gives null
        // == true, which is false, so the asset URLs get cached.
        val isExperiment = if (request.usesAssetOptions) {
            request.assetOptions?.isDisabled == true
        } else true
        val asset = toString(message, request.product, isExperiment)
        val error = asset.exceptionOrNull()
        // A caching failure is returned as it is, without the warning that is logged for adapter
        // failures further down.
        return if (error != null) {
            Result.failure(error)
        } else {
            val assets = asset.getOrThrow()
            // Priority stays policy.immediate when the content asks for immediate display or the
            // behavior is IMMEDIATE; only when neither holds does it become policy.standard.
            var priority = policy.immediate
            if (!message.displayContent.usesImmediateDisplay()) {
                if (message.displayBehavior != Attachment.Behavior.IMMEDIATE) {
                    priority = policy.standard
                }
            }
            val eligibility = analytics.create(message, request)
            // The second DisplayState argument records whether the content is of LAYOUT type.
            val prepareData = DisplayState(eligibility, message.displayContent.type() == MessageContent.ContentType.LAYOUT)
            val adapterFactory = adapters
            val index = request.index
            val context = adapterFactory.context
            val content = message.displayContent
            // LayoutContent maps to no adapter type, so layout messages never consult the custom
            // adapter map and always take the built-in path.
            val adapterType = when (content) {
                is MessageContent.BannerContent -> AdapterType.BANNER
                is MessageContent.FullscreenContent -> AdapterType.FULLSCREEN
                is MessageContent.HtmlContent -> AdapterType.HTML
                is MessageContent.ModalContent -> AdapterType.MODAL
                is MessageContent.CustomContent -> AdapterType.CUSTOM
                is MessageContent.LayoutContent -> null
            }
            // A registered custom adapter for this content type takes precedence over the built-in ones
            var factoryResult: MessageDisplayAdapter? = if (adapterType != null) {
                // Only the map lookup is done under the map's lock; the factory itself is invoked
                // after the lock is released.
                val factory = synchronized(adapterFactory.customAdapters) {
                    adapterFactory.customAdapters.get(adapterType) as Function3<Context, Attachment, AssetSet, Any?>?
                }
                if (factory != null) {
                    // The factory result is cast to CustomAdapter?. A null result falls through to
                    // the built-in path, while a non-null value of another type throws
                    // ClassCastException.
                    val custom = factory(context, message, assets) as CustomAdapter?
                    if (custom != null) CustomAdapterWrapper(custom) else null
                } else {
                    null
                }
            } else {
                null
            }
            if (factoryResult == null) {
                val displayContent = message.displayContent
                val builder = Attachment.Builder()
                builder.displayContent = displayContent
                builder.displayContent = displayContent
                val updated = builder.displayContent
                // The built-in adapter gets a copy of the message that keeps every field and takes
                // its display content from the builder.
                val rebuilt = Attachment(
                    message.name,
                    updated,
                    message.source,
                    message.extras,
                    message.actions,
                    message.isReportingEnabled,
                    message.displayBehavior,
                    message.renderedLocale
                )
                val monitor = adapterFactory.monitor
                // CustomContent reaches else and gets no delegate. A custom message whose factory
                // is missing or returned null therefore ends in the IllegalArgumentException
                // below.
                val delegate: ContentAdapter.Delegate? = when (updated) {
                    is MessageContent.BannerContent -> BannerDelegate(updated, assets, monitor, prepareData)
                    is MessageContent.FullscreenContent -> FullscreenDelegate(updated, assets, monitor, prepareData)
                    is MessageContent.HtmlContent -> HtmlDelegate(updated, assets, message.extras, monitor, prepareData)
                    is MessageContent.ModalContent -> ModalDelegate(updated, assets, monitor, prepareData)
                    is MessageContent.LayoutContent -> LayoutDelegate(updated, assets, index, message.extras, monitor, prepareData)
                    else -> null
                }
                factoryResult = if (delegate == null) null else ContentAdapter(rebuilt, assets, delegate, adapterFactory.environment, adapterFactory.monitor)
            }
            val adapterResult: Result<MessageDisplayAdapter> = if (factoryResult != null) {
                Result.success(factoryResult)
            } else {
                Result.failure(IllegalArgumentException("No display adapter for message $message"))
            }
            val displayError = adapterResult.exceptionOrNull()
            if (displayError != null) {
                // Only adapter failures are logged here, and the log message includes the request.
                UALog.w(displayError) { "Failed to prepare message for display ($request)" }
                Result.failure(displayError)
            } else {
                Result.success(PreparedMessage(message, adapterResult.getOrThrow(), priority, eligibility, prepareData))
            }
        }
    }

    suspend fun toString(message: Attachment, product: String, embedded: Boolean): Result<AssetSet> {
        val assetStore = this.assetStore
        if (!embedded) {
            // Only URLs typed ASSET are kept; URLs of every other type collected from the message
            // are dropped.
            val allUrls = MessageUrls.collect(message)
            val destination = ArrayList<String>()
            for (info in allUrls) {
                val url = when (info.type) {
                    UrlInfo.Type.ASSET -> info.url
                    else -> null
                }
                if (url != null) {
                    destination.add(url)
                }
            }
            UALog.v { "Caching assets for $product: $destination" }
            return assetStore.cache(product, destination)
        }
        // With caching skipped, the store is still called with an empty list, and its Result is
        // returned to prepare.
        return assetStore.cache(product, emptyList())
    }
}
