/*
 * Runs the wrapped runnable each time a scene transition ends. Start, cancel, pause and resume
 * events do nothing.
 */
package obfuscated;

class RunnableTransitionListener implements SceneTransition.Listener {
    public final Runnable runnable;

    public RunnableTransitionListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onTransitionStart() {
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        // Runs on whatever thread delivers the end event, once per event.
        this.runnable.run();
    }

    @Override
    public final void onTransitionCancel(SceneTransition transition) {
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume(SceneTransition transition) {
    }
}
