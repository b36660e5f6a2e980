/*
 * Holds an Android Context supplied through javax.inject constructor injection.
 */
package obfuscated

import android.content.Context
import javax.inject.Inject

open class AppContextHolder @Inject constructor(val context: Context)
