/*
 * At app startup, registers the fixed contract password module with the Injector.
 */
package de.talvovio.meincongstar.features.fixedcontractpassword

import android.content.Context
import de.talvovio.meincongstar.core.CoreInitializer
import androidx.startup.Initializer
import obfuscated.FixedContractPasswordModule
import de.talvovio.injection.Injector

class FixedContractPasswordInitializer : Initializer<Unit> {
    /**
     * androidx.startup runs CoreInitializer's create before this one.
     */
    override fun dependencies() = listOf(CoreInitializer::class.java)

    override fun create(context: Context) {
        Injector.get().registerModule(FixedContractPasswordModule())
    }
}
