package obfuscated

import android.content.Context

/**
 * Holds the Context passed in at injection; it is exposed without being wrapped.
 */
@TypeScope
@ModelType
@TypeBinding
open class AppContextHolder @InjectionConstructor constructor(val context: Context)
