package obfuscated

import androidx.lifecycle.ViewModel

/**
 * Base of the view models whose values the screens' bindings observe with their view lifecycle.
 */
open class LifecycleViewModel : ViewModel()
