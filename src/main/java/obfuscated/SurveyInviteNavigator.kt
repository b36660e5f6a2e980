/*
 * A one-shot navigation action. The first execute call obtains a NavController from the container
 * while holding the registry's lock, then navigates to the survey_invite route. It then sets
 * triggered to true and marks itself handled, so later calls do nothing.
 */
package obfuscated

@AnnotationD
@AnnotationC
class SurveyInviteNavigator : NavigationTwoWayAction() {

    @AnnotationD
    companion object

    var handled: Boolean = false

    override fun execute(container: ComponentContainer) {
        if (!handled) {
            val lock = ComponentContainer.registry.syncLock()
            lock.lock()
            // The lock is released in finally, so a failed lookup still unlocks. A cached instance
            // is used when present; otherwise the container resolves one. handled is set only
            // after navigate returns, so a throwing navigate lets a later call try again.
            val navController = try {
                val type =
                    TypeHelper.typeOf(NavController::class)
                val key = TypeKeys.shared.keyOf(type)
                val instance = container.instances.get(key)?.get()
                    ?: container.resolve(type, key)
                instance as NavController
            } finally {
                lock.unlock()
            }
            navController.navigate(BubbleOrPushToTop("survey_invite", null), NavOptions(null))
            triggered.setValue(true)
            handled = true
        }
    }
}
