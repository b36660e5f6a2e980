package de.talvovio.meincongstar.feature.storerating.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import obfuscated.DialogRepository
import obfuscated.Injector

class PlayStoreRatingDialog {

    companion object {

        /**
         * The flow is cold, so the repository lookup and the enabled check run anew on each
         * collection and emit exactly one value.
         */
        fun getCondition(injector: Injector): Flow<Boolean?> {
            return flow {
                val dialogRepository: DialogRepository = injector.instance()
                val enabled = dialogRepository.isEnabled("PLAY_STORE_RATING")
                emit(enabled)
            }
        }
    }
}
