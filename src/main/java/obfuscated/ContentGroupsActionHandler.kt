/*
 * Bound function reference that handles content-group actions for its receiver. Close refreshes
 * the contract repository and then pops the navigation stack. OpenCommunicationSettings navigates
 * to the communication settings route with a bundle that lists three content-group keys. Any other
 * action throws NoWhenBranchMatchedException.
 */
package obfuscated

import android.os.Bundle

internal class ContentGroupsActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), (ContentGroupsAction) -> Unit {
    override fun invoke(p: ContentGroupsAction) {
        // The receiver must be an OrderViewModel, or this cast throws ClassCastException.
        val viewModelObj = receiver as OrderViewModel
        if (p == ContentGroupsAction.Close) {
            // The refresh is started before popping, while the view model is still current.
            viewModelObj.contractRepository.refresh()
            Navigator.popWithDefaults(viewModelObj.navController)
            return
        } else if (p == ContentGroupsAction.OpenCommunicationSettings) {
            val bundle = Bundle()
            bundle.putStringArrayList(
                "communication_settings_content_groups",
                CollectionUtils.arrayListOf(arrayOf("vertrag", "tarifwechsel", "bestaetigung"))
            )
            // The mask 4 leaves the third argument at its default.
            Navigator.navigateToPath(
                viewModelObj.navController,
                "communication_settings",
                bundle,
                null,
                4
            )
            return
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
