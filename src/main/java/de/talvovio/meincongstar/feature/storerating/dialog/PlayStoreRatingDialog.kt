/*
 * A dashboard dialog whose visibleFlow emits only false and whose show navigates to the
 * "store_rating" route, while getCondition reports the "PLAY_STORE_RATING" flag from
 * DialogRepository.
 */
package de.talvovio.meincongstar.feature.storerating.dialog

import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.dialog.DialogRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import obfuscated.DashboardDialog
import obfuscated.Injector

class PlayStoreRatingDialog : DashboardDialog {

    override fun visibleFlow(): Flow<Boolean> = flowOf(false)

    /** The store rating sheet that StoreRatingInitializer registers. */
    override fun show(navController: NavController) {
        navController.navigate("store_rating")
    }

    companion object {

        fun getCondition(injector: Injector): Flow<Boolean?> {
            return flow {
                // Resolved inside the cold flow, so the lookup runs anew on each collection.
                val dialogRepository: DialogRepository = injector.get()
                val enabled = dialogRepository.isEnabled("PLAY_STORE_RATING")
                emit(enabled)
            }
        }
    }
}
