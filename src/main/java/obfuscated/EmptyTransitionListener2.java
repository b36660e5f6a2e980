/*
 * Declares no members, so every listener method comes from TransitionListener itself.
 */
package obfuscated;

final class EmptyTransitionListener2 implements Transition.TransitionListener {
}
