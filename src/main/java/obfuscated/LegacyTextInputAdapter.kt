/*
 * Connects a text input session to an InputMethodRequest and to a lazily created event flow.
 * startSession and startInput launch a job on the text input modifier node's coroutine scope, and
 * stopSession cancels that job. updateState stores layout data on the anchor controller under its
 * lock. updateInputState sends each new editing value to the live input connections and to the
 * input method. resetInput signals through the event flow.
 */
package obfuscated

import android.graphics.Rect

@GeneratedC
@DataClassC
class LegacyTextInputAdapter : TextInputSession2() {
  @JvmField
  var job: SessionJob? = null
  @JvmField
  var request: InputMethodRequest? = null
  @JvmField
  var eventFlow: EventFlow? = null

  /**
   * Returns the cached flow if there is one; if TextInputFlags is off it returns null and creates
   * nothing. Otherwise it creates a flow that replays the latest value to new collectors and drops
   * new values when its buffer is full, then caches it.
   */
  fun getEventChannel(): EventSink? {
    val flow = this.eventFlow
    if (flow != null) {
      return flow
    }
    if (!TextInputFlags.isEnabled) {
      return null
    }
    val created = createEventFlow(replay = 1, onBufferOverflow = OverflowMode.DROP_LATEST)
    this.eventFlow = created
    return created
  }

  override fun updateRect(rect3: Rect3) {
    val request = this.request
    if (request != null) {
      // Each edge is rounded on its own before the rect is stored.
      request.focusedRect = Rect(roundToPixel(rect3.left), roundToPixel(rect3.top), roundToPixel(rect3.right), roundToPixel(rect3.bottom))
      // The view scrolls to show the rect only while no input connection is registered; with
      // connections present the rect is only stored.
      if (request.connections.isEmpty()) {
        val rect = request.focusedRect
        if (rect != null) {
          val rect2 = Rect(rect)
          request.view.requestRectangleOnScreen(rect2)
        }
      }
    }
  }

  override fun startSession() {
    // Returns with no node and leaves job unchanged; with a node that is not attached, job becomes
    // null and nothing is launched.
    val node = textInputModifierNode ?: return
    val task = InputSessionTask(null, this, node, null)
    this.job = if (node.isAttached) {
      // Starts undispatched, so the block begins running in the caller's thread before launchJob
      // returns.
      launchJob(node.coroutineScope, start = LaunchStart.UNDISPATCHED, block = NodeSessionBlock(node, task, null))
    } else {
      null
    }
  }

  override fun stopSession() {
    val job = this.job
    if (job != null) {
      job.cancel(null)
    }
    this.job = null
    // Can create the flow here if none exists yet; the replay is cleared so a later collector does
    // not see a reset emitted during this session.
    val eventChannel = getEventChannel()
    if (eventChannel != null) {
      (eventChannel as EventFlow).clearReplay()
    }
  }

  override fun updateState(
    value: EditingValue,
    offsetMap: OffsetMap,
    layoutData: TextLayoutData,
    transform: (Any?) -> Unit,
    innerRect: Rect3,
    outerRect: Rect3
  ) {
    val request = this.request
    if (request != null) {
      val controller = request.anchorController
      synchronized(controller.lock) {
        controller.value = value
        controller.offsetMap = offsetMap
        controller.layoutData = layoutData
        controller.innerRect = innerRect
        controller.outerRect = outerRect
        // Values are always stored, but update runs only when monitoring is enabled or an update
        // was requested.
        if (controller.monitorEnabled || controller.updateRequested) {
          controller.update()
        }
      }
    }
  }

  override fun startInput(value: EditingValue, imeSettings: ImeSettings, editHandler: EditCommandHandler, actionHandler: ImeActionHandler) {
    // Unlike startSession, which passes a null factory, the launched task gets a factory built
    // from the initial value, settings and handlers.
    val factory = InputSessionFactory(value, this, imeSettings, editHandler, actionHandler, 0)
    val node = textInputModifierNode ?: return
    val task = InputSessionTask(factory, this, node, null)
    this.job = if (node.isAttached) {
      launchJob(node.coroutineScope, start = LaunchStart.UNDISPATCHED, block = NodeSessionBlock(node, task, null))
    } else {
      null
    }
  }

  override fun updateInputState(oldValue: EditingValue?, newValue: EditingValue) {
    val request = this.request
    if (request == null) {
      return
    }
    // Compared against request.state before it is overwritten, so it reflects whether selection or
    // composition moved.
    val changed = !(request.state.selection == newValue.selection && request.state.composition == newValue.composition)
    request.state = newValue
    val size = request.connections.size
    for (i in 0 until size) {
      val connection = request.connections[i].get()
      if (connection != null) {
        connection.value = newValue
      }
    }
    val controller = request.anchorController
    // Cached layout data is cleared because it belonged to the previous value.
    synchronized(controller.lock) {
      controller.value = null
      controller.offsetMap = null
      controller.layoutData = null
      controller.innerRect = null
      controller.outerRect = null
    }
    // With equal values the input method only gets a selection update, and only if selection or
    // composition changed; -1 stands for no composition.
    if (oldValue == newValue) {
      if (changed) {
        val bridge = request.inputMethod
        val start = newValue.selection.min
        val end = newValue.selection.max
        val composition = request.state.composition
        val compositionStart = composition?.min ?: -1
        val composition2 = request.state.composition
        bridge.updateSelection(start, end, compositionStart, composition2?.max ?: -1)
        return
      }
      return
    }
    // A text change, or a composition change with the same selection, restarts input. A null
    // oldValue skips this check and falls through to the per-connection updates.
    if (oldValue != null &&
      (oldValue.annotatedText.text != newValue.annotatedText.text ||
        oldValue.selection == newValue.selection && oldValue.composition != newValue.composition)
    ) {
      val bridge = request.inputMethod
      bridge.manager().restartInput(bridge.view)
      return
    }
    // Example: both values hold text "ab", old selection 1..1, new selection 2..2, no composition.
    // Nothing restarts, and each active connection gets the value and updateSelection(2, 2, -1,
    // -1).
    val size2 = request.connections.size
    for (i in 0 until size2) {
      val connection = request.connections[i].get()
      if (connection != null) {
        val state = request.state
        val bridge = request.inputMethod
        if (connection.isActive) {
          connection.value = state
          // Extracted text goes to the input method only for connections that asked to monitor it,
          // using that connection's token.
          if (connection.monitorExtractedText) {
            val token = connection.extractedTextToken
            val text = toExtractedText(state)
            bridge.manager().updateExtractedText(bridge.view, token, text)
          }
          val composition = state.composition
          val compositionStart = composition?.min ?: -1
          val composition2 = state.composition
          val compositionEnd = composition2?.max ?: -1
          val selection = state.selection
          bridge.updateSelection(selection.min, selection.max, compositionStart, compositionEnd)
        }
      }
    }
  }

  override fun resetInput() {
    // Emits Unit; because the flow replays one value, a collector that subscribes later still
    // receives this reset until stopSession clears the replay.
    val eventChannel = getEventChannel()
    if (eventChannel != null) {
      (eventChannel as EventFlow).tryEmit(Unit)
    }
  }
}
