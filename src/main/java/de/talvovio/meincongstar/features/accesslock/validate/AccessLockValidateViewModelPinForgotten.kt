/*
 * Emits the PinForgotten action on the view model's actions stream for its observers.
 */
package de.talvovio.meincongstar.features.accesslock.validate

internal suspend fun AccessLockValidateViewModel.pinForgottenClick() {
    actions.emit(AccessLockValidateViewModel.Action.PinForgotten)
}
