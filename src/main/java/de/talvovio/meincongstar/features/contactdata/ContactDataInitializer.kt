/*
 * Registers two contact-data navigation routes after the core initializer. It binds no module of
 * its own, and its shutdown does nothing.
 */
package de.talvovio.meincongstar.features.contactdata

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.features.addresscheck.SelectAddressScreen
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataScreen
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import obfuscated.DataClassAnnotation
import obfuscated.GeneratedMarker
import obfuscated.NavTarget
import obfuscated.NavigationRegistry

@DataClassAnnotation
@GeneratedMarker
class ContactDataInitializer : AppInitializer {
    override fun dependencies() = listOf(CoreInitializer::class.java)

    override fun initialize(app: TalvovioApp) {
        /* Not built yet: ContactDataApiModule binds ContactDataApi (HttpResult), which only the contactdata/
           generation of the form uses.
        Injector.get().registerModule(ContactDataApiModule)
        */
        Injector.get().get<NavigationRegistry>().apply {
            // The two routes differ only in their DisplayOptions flag: false here and true for
            // select_address. Each route builds a new screen from its argument.
            register(NavTarget("change_contact_data", NavTarget.DisplayOptions(false)) { ChangeContactDataScreen(it) })
            register(NavTarget("select_address", NavTarget.DisplayOptions(true)) { SelectAddressScreen(it) })
        }
    }

    override fun shutdown(app: TalvovioApp) {
    }
}
