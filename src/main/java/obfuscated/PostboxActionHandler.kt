package obfuscated

/**
 * Routes a postbox click to the postbox_list path; any other action throws UnknownActionException.
 */
internal fun NavigationViewModel.onPostboxAction(action: PostboxAction) {
    when(action) {
        PostboxAction.OnPostboxClick -> navController.navigateToPath("postbox_list")
        else -> throw UnknownActionException()
    }
}
