/*
 * Loads message board entries from the MARS service with a cache max-age header and converts them
 * into MessageBoardData; clearCache wipes the cached /messages HTTP responses. A missing or
 * unsuccessful response becomes a RuntimeException in the stream, while a successful response with
 * no body counts as no messages.
 */
package de.talvovio.meincongstar.features.messageboard

import de.talvovio.meincongstar.features.messageboard.mars.MessageBoardResponse
import de.talvovio.meincongstar.shared.database.WipeDataModel
import de.talvovio.meincongstar.shared.network.CacheControlHeaderBuilder
import de.talvovio.meincongstar.shared.network.MarsService
import javax.inject.Inject
import rx.Observable
import rx.schedulers.Schedulers

class MarsMessageBoardModel @Inject constructor(private val marsService: MarsService,
                                                private val wipeDataModel: WipeDataModel) : MessageBoardModel {
    companion object {
        private const val maxAge = 600
    }

    override fun getMessageBoardData(): Observable<MessageBoardData> {
        // getMessages already subscribes on the IO scheduler, so the conversion in map runs there
        // as well.
        return getMessages()
                .subscribeOn(Schedulers.io())
                .map { MessageBoardResponseConverter.convert(it) }
    }

    override fun clearCache() {
        wipeDataModel.clearHttpCache("/messages")
    }

    private fun getMessages(): Observable<List<MessageBoardResponse>> {
        return marsService.getMessages(CacheControlHeaderBuilder().setMaxAge(maxAge).build())
                .subscribeOn(Schedulers.io())
                .map { result ->
                    val response = result.response()
                    if (response == null || !response.isSuccessful) {
                        throw RuntimeException(result.error())
                    }
                    response.body() ?: emptyList()
                }
    }

}
