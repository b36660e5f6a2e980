package obfuscated

import android.os.Binder
import de.talvovio.meincongstar.features.esim.ESimService

/**
 * The binder ESimService hands to bound clients: it gives them the service itself, through which
 * they read the eSIM activation code.
 */
class ESimBinder(val service: ESimService) : Binder()
