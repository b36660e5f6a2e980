/*
 * Single-method callback interface that is handed an Android Context.
 */
package obfuscated

import android.content.Context

interface ContextAvailableListener {
    fun onContextAvailable(context: Context)
}
