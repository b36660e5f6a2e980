/*
 * Builds a PostBoxDetailScreen from the Bundle it receives, serving as a (Bundle) -> Screen
 * function object.
 */
package de.talvovio.meincongstar.shared.screens

import android.os.Bundle
import obfuscated.NavScreen as Screen
import de.talvovio.meincongstar.features.postbox.detail.PostBoxDetailScreen

internal object PostBoxDetailScreenFactory : (Bundle) -> Screen {
    override fun invoke(it: Bundle) = PostBoxDetailScreen(it)
}
