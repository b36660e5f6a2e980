/*
 * Queues each collected chat event as a task on the session and, for form input types, refreshes
 * the session's form inputs from the event items.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessageCollector<T>(val session: ChatSession, val config: ChatConfig) : FlowCollector<Any?> {
  override suspend fun emit(msg: Any?) {
    val event = msg as ChatEventHolder.Event
    session.messageQueue.add(ChatEventTask(event, session))
    if (InputTypes.isFormInput(config.settings.inputType())) {
      session.updateInputs(InputRequest.Type.FORM_INPUT, FX0.r0(event.items))
    }
  }
}
