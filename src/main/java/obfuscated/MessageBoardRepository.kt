/*
 * Singleton repository that is built by injection with the message board API, the system store,
 * the wipe model and two mappers. refreshMessages refreshes by passing the "/messages" path to
 * WipeDataModel.wipe.
 */
package obfuscated

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ScopedBinding
@DataClassAnnotation
class MessageBoardRepository @Inject constructor(
    private val messageBoardApi: MessageBoardApi,
    private val systemDataStore: SystemDataStore,
    private val wipeDataModel: WipeDataModel,
    private val messageBoardMessagesMapper: MessageBoardMapper,
    private val messageBoardDetailMapper: MessageBoardDetailMapper
) : Refreshable {
    override fun refreshMessages() {
        wipeDataModel.wipe("/messages")
    }
}
