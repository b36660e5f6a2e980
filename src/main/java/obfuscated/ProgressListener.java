/*
 * Reacts to progress reports on a host's transitions, using the transition set, pending ID and
 * completion callback held in the shared HostState. A partial progress value finishes the first
 * transition and chains its successor, while a full value restarts the set.
 */
package obfuscated;

// Settles the pending transition when progress drops below 1, otherwise restarts the transition set
public final class ProgressListener implements AnimationEvents.TransitionListener
{
    public final TransitionHost.HostState transitionState;

    public ProgressListener(final TransitionHost.HostState transitionState) {
        super();
        this.transitionState = transitionState;
    }

    @Override
    public final void onProgress(final float n) {
        final TransitionOptions default1 = TransitionHost.Constants.DEFAULT;
        final TransitionHost.HostState transitionState = this.transitionState;
        final TransitionSet transitions = transitionState.transitions;
        if (n < 1.0f) {
            final long currentId = transitions.currentId;
            final TransitionHost transitionAt = transitions.getTransitionAt(0);
            final TransitionHost next = transitionAt.next;
            // The successor is detached before the IDs are switched, and it starts only after
            // onComplete has run and the pending list is cleared, with true as its last argument.
            // For example, progress 0.5 takes this path, while 1.0 restarts the whole set with
            // false.
            transitionAt.next = null;
            transitions.switchTo(-1L, transitionState.pendingId);
            transitions.switchTo(currentId, -1L);
            transitionState.pendingId = currentId;
            final Runnable onComplete = transitionState.onComplete;
            if (onComplete != null) {
                onComplete.run();
            }
            transitions.pending.clear();
            if (next != null) {
                next.start(next, default1, true);
            }
        }
        else {
            transitions.start(transitions, default1, false);
        }
    }
}
