/*
 * Registers the store rating bottom sheet as the navigation target store_rating, with
 * DisplayOptions(true), and then registers a DefaultSetProvider module with Injector. It depends
 * only on CoreInitializer.
 */
package de.talvovio.meincongstar.feature.storerating

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import obfuscated.DefaultSetProvider
import obfuscated.NavTarget
import obfuscated.NavTarget.DisplayOptions
import obfuscated.NavigationRegistry
import obfuscated.StoreRatingBottomSheetDialog

class StoreRatingInitializer : AppInitializer {
    override fun dependencies(): List<Class<out AppInitializer>> =
        listOf(CoreInitializer::class.java)

    override fun initialize(app: TalvovioApp) {
        // The screen lambda ignores its argument and builds a new dialog on each call.
        Injector.get().get<NavigationRegistry>().register(
            NavTarget(
                name = "store_rating",
                screen = { StoreRatingBottomSheetDialog() },
                displayOptions = DisplayOptions(true),
            ),
        )
        Injector.get().registerModule(DefaultSetProvider())
    }

    override fun shutdown(app: TalvovioApp) {}
}
