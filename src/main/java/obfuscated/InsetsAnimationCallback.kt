/*
 * On finish, it resumes controller.pendingResume, cancels animationJob and finishes the platform
 * controller, skipping any that is null. finish receives true unless the current insets equal the
 * hidden-state insets.
 */
package obfuscated

import android.view.WindowInsetsAnimationController

class InsetsAnimationCallback(
    val controller: InsetsAnimationState
) : ComposeResult {
    override fun onFinished() {
        val job = controller.pendingResume
        job?.resume(ResumeValue(7), null)
        val animationJob = controller.animationJob
        if (animationJob != null) {
            (animationJob as JobSupportRef).cancel(null)
        }
        val animationController: WindowInsetsAnimationController? = controller.animationController
        animationController?.finish(animationController.currentInsets != animationController.hiddenStateInsets)
    }
}
