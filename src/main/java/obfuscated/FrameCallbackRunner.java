/*
 * Choreographer frame callback that chooses its action by mode. Mode 0 treats the runnable as a
 * CancellableHandle and dispatches it with the MainDispatcher read from NK4.a and the frame time
 * in nanoseconds. Every other mode just runs the runnable on that frame.
 */
package obfuscated;

import android.view.Choreographer;

public final class FrameCallbackRunner implements Choreographer.FrameCallback {
    public final int mode;
    public final Runnable runnable;

    public FrameCallbackRunner(Runnable runnable, int mode) {
        this.mode = mode;
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Runnable runnable = this.runnable;
        switch (this.mode) {
            case 0:
                {
                    int frameMode = FrameConstants.VALUE;
                    ThemeColor themeColor = ThemeTokens2.instance;
                    MainDispatcher mainDispatcher = NK4.a;
                    Long frameTime = frameTimeNanos;
                    ((CancellableHandle) runnable).dispatch(mainDispatcher, frameTime);
                    return;
                }
            default:
                runnable.run();
                return;
        }
    }
}
