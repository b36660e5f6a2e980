/*
 * Compose-stable, injectable open class; its constructor takes a Context but does not keep it.
 */
package obfuscated

import android.content.Context
import javax.inject.Inject

@androidx.compose.runtime.Stable
public open class AppContextHolder2 @Inject constructor(
    context: Context
)
