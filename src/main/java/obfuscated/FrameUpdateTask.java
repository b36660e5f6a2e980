/*
 * Runs one of two actions on an AnimatedDrawable, chosen by the action code. Action 0 sets the
 * composition layer's progress from the animator's absolute value while holding the drawable's
 * progressDrawLock semaphore. When main-thread invalidation is on and the drawable is dirty, it
 * then posts an action-1 task to a main-looper Handler, which it creates lazily and caches on the
 * drawable. Any other action asks the drawable's callback to invalidate the drawable.
 */
package obfuscated;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Semaphore;

public final class FrameUpdateTask implements Runnable {
    public final int action;
    public final AnimatedDrawable drawable;

    public FrameUpdateTask(AnimatedDrawable drawable, int action) {
        this.action = action;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        AnimatedDrawable drawable = this.drawable;
        switch(this.action) {
            case 0: {
                Semaphore semaphore = drawable.progressDrawLock;
                LayerGroup layerGroup = drawable.compositionLayer;
                // Without a composition layer there is nothing to update, so the task returns
                // without touching the semaphore.
                if(layerGroup != null) {
                    boolean acquired = false;
                    try {
                        // acquire blocks until a permit is free; an interrupt lands in the catch
                        // and this frame's progress update is skipped.
                        semaphore.acquire();
                        acquired = true;
                        layerGroup.setProgress(drawable.animator.getAnimatedValueAbsolute());
                        if(AnimatedDrawable.invalidateOnMainThread && drawable.isDirty) {
                            // The handler and the action-1 task are created together once, then
                            // reused for every later frame.
                            if(drawable.mainThreadHandler == null) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                drawable.mainThreadHandler = handler;
                                drawable.invalidateSelfRunnable = new FrameUpdateTask(drawable, 1);
                            }
                            drawable.mainThreadHandler.post(drawable.invalidateSelfRunnable);
                        }
                    }
                    catch(InterruptedException ignored) {
                    }
                    finally {
                        // Release runs only when the permit was acquired, so the permit count
                        // stays at its start value.
                        if(acquired) {
                            semaphore.release();
                        }
                    }
                }
                return;
            }
            default: {
                boolean onMainThread = AnimatedDrawable.invalidateOnMainThread;
                Drawable.Callback callback = drawable.getCallback();
                // A drawable with no callback attached is left as it is.
                if(callback != null) {
                    callback.invalidateDrawable(drawable);
                }
            }
        }
    }
}
