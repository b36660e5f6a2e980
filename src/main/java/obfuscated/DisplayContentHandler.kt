/*
 * Validates a display payload, picks a display factory for its presentation kind, and runs the
 * layout on the main dispatcher's immediate context. handle bundles the wrapped listener, two
 * callbacks, the event sink and the factory into DisplayArgs for DisplayLayoutBlock. Invalid or
 * unsupported payloads throw DisplayException before any dispatcher switch.
 */
package obfuscated

import android.content.Context

class DisplayContentHandler(
    val displayContent: ImageSource,
    val resourceManager: ResourceManager,
    val displayId: Int,
    val extras: JsonObject?,
    val dispatcher: TimerSource,
    val eventSink: EventSink,
) : FlowStateRepository.Callback {
    var listener: CancellableHandle? = null

    @Throws(DisplayException::class)
    override suspend fun handle(context: Context, taskScope: TaskScope): Any? {
        val wrappedListener = ListenerWrapper(taskScope, ListenerCallback(this))
        // Missing extras fall back to the empty map, so the embedded factory always receives a
        // non-null object.
        val resolvedExtras = extras ?: JsonObject.EMPTY_MAP
        val layoutInfo = displayContent.content.layoutInfo
        // Two separate ContentCallback instances bound to this handler fill two distinct slots in
        // DisplayArgs.
        val contentCallback = ContentCallback(this)
        val secondCallback = ContentCallback(this)
        val embeddedViewManager = EmbeddedViewManager
        val isValid = LayoutValidator.isValid(layoutInfo)
        val presentation = layoutInfo.presentation
        // Validation runs before factory selection, so an invalid payload fails even when its
        // presentation kind is supported.
        if (!isValid) {
            throw DisplayException("Payload is not valid: $presentation")
        }
        // Only these three presentation kinds can be displayed. Only the timed kind receives the
        // dispatcher, and only the embedded kind receives the display id and extras.
        val displayFactory = when (presentation) {
            is TimedPresentation -> TimedDisplayFactory(dispatcher)
            is StaticPresentation -> StaticDisplayFactory
            is EmbeddedLayoutPresentation -> EmbeddedDisplayFactory(embeddedViewManager, displayId, resolvedExtras)
            else -> throw DisplayException("Presentation not supported: $presentation")
        }
        val args = DisplayArgs(
            layoutInfo,
            dispatcher,
            wrappedListener,
            eventSink,
            secondCallback,
            contentCallback,
            displayFactory,
        )
        return CoroutineLauncher.withContext(
            MainDispatcherHolder.dispatcher.immediate(),
            DisplayLayoutBlock(this, args, context, wrappedListener, null),
        )
    }

    /**
     * No clock is supplied by this handler.
     */
    override fun getClock(): DisplayClock? = null
}
