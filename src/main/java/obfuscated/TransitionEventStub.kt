/*
 * Each of the five listener callbacks throws NullPointerException without reading its transition
 * argument, so the same exception results whether or not a transition is passed.
 */
package obfuscated

import android.transition.Transition

/**
 * A transition listener whose callbacks all throw.
 */
class TransitionEventStub : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition?) = throw NullPointerException()

    override fun onTransitionEnd(transition: Transition?) = throw NullPointerException()

    override fun onTransitionCancel(transition: Transition?) = throw NullPointerException()

    override fun onTransitionPause(transition: Transition?) = throw NullPointerException()

    override fun onTransitionResume(transition: Transition?) = throw NullPointerException()
}
