/*
 * Opens the private-mode SharedPreferences named sharedPreferencesName through context on each
 * invoke. context must be assigned first, because reading an unset lateinit property throws.
 */
package obfuscated

import android.content.Context
import android.content.SharedPreferences

internal class SharedPreferencesProvider protected constructor() : Function0<SharedPreferences> {

    lateinit var context: Context

    var sharedPreferencesName: String? = null

    override fun invoke(): SharedPreferences {
        return this.context.getSharedPreferences(this.sharedPreferencesName, Context.MODE_PRIVATE)
    }
}
