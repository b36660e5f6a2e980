/*
 * Suspend extension whose only step is calling restoreSelectedSimCard on this view model.
 */
package obfuscated

internal suspend fun ManageSimCardViewModel.resumeSimCard() {
    restoreSelectedSimCard()
}
