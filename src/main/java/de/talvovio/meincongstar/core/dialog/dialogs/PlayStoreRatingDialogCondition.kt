/*
 * Emits one Boolean to the collector: true when any dialog that loadValidDialogs returns and
 * DialogRepository.onlyActive keeps is named PLAY_STORE_RATING.
 */
package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.meincongstar.core.dialog.DialogName
import de.talvovio.meincongstar.core.dialog.DialogRepository
import kotlinx.coroutines.flow.FlowCollector
import obfuscated.Injector

internal suspend fun FlowCollector<Boolean>.emitPlayStoreRatingCondition(injector: Injector) {
    DialogRepository.onlyActive(injector.get<DialogRepository>().loadValidDialogs())
        .any { it.name == DialogName.PLAY_STORE_RATING }
        .let { emit(it) }
}
