/*
 * Handles link actions for a LinkViewModel: on CLICK it reads the current resource and foreground
 * activity and runs the resource's execute with that activity and the resource's URL.
 */
package obfuscated

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LinkClickHandler(private val receiver: LinkViewModel): (LinkClick) -> Unit {
    override fun invoke(action: LinkClick) {
        when (action) {
            LinkClick.CLICK -> {
                val resource = receiver.resourceFlow.value
                val activity = receiver.foregroundActivity.get()
                val url = resource?.url
                // If the resource, the activity or the URL is missing, the click does nothing.
                if (resource != null && activity != null && url != null) {
                    // Launched in viewModelScope, so the call is cancelled when the view model is
                    // cleared.
                    receiver.viewModelScope.launch {
                        resource.execute(activity, url)
                    }
                }
            }
        }
    }

}
