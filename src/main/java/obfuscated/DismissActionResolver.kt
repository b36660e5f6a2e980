/*
 * Finds the first destination in the list that is in CollectionUtils.dismissTypes and maps it to a
 * DismissAction; an empty list or no match gives NONE.
 */
package obfuscated

fun List<AppDestination>.resolveDismissAction(): DismissAction {
    val hit = firstOrNull { entry ->
        entry in CollectionUtils.dismissTypes
    }

    return when (hit) {
        AppDestination.DASHBOARD -> DismissAction.FIRST
        AppDestination.GOOGLE_WALLET_CARD -> DismissAction.DISMISS
        else -> DismissAction.NONE
    }
}
