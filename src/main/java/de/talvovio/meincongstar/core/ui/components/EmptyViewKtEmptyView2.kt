/*
 * Keeps text and changed so that a later call reruns RecommendationUiState.emptyView; it ORs 1
 * into changed, passes that through ChangedFlags.update and ignores its own Int argument.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import obfuscated.ChangedFlags

internal class EmptyViewKtEmptyView2(private val text: String, private val changed: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unusedKey: Int) {
        RecommendationUiState.emptyView(ChangedFlags.update(changed or 1), composer, text)
    }
}
