/*
 * Base for a frame-driven float animation that writes its current value to a property of a target
 * on each frame. An AnimationHandler calls doAnimationFrame with frame times. The first call only
 * records the time and applies the current value. Later calls let the subclass advance by the
 * elapsed time through stepAnimation, clamp the result to the min and max bounds, and apply it.
 * When a step reports that it is done, the animation removes itself from its thread's handler,
 * resets its timing and notifies its end listeners.
 */
package obfuscated;

import android.view.View;

import java.util.ArrayList;

public abstract class FloatAnimation<T extends FloatAnimation<T>>
        implements AnimationHandler.AnimationFrameCallback {
    /**
     * Each constant casts the target to View and forwards to the matching View getter and setter.
     */
    public static final ViewProperty SCALE_X = new ViewProperty() {
        @Override
        public final float getValue(AnimationTarget object) {
            return ((View) (Object) object).getScaleX();
        }

        @Override
        public final void setValue(AnimationTarget object, float value) {
            ((View) (Object) object).setScaleX(value);
        }
    };
    public static final ViewProperty SCALE_Y = new ViewProperty() {
        @Override
        public final float getValue(AnimationTarget object) {
            return ((View) (Object) object).getScaleY();
        }

        @Override
        public final void setValue(AnimationTarget object, float value) {
            ((View) (Object) object).setScaleY(value);
        }
    };
    public static final ViewProperty ROTATION = new ViewProperty() {
        @Override
        public final float getValue(AnimationTarget object) {
            return ((View) (Object) object).getRotation();
        }

        @Override
        public final void setValue(AnimationTarget object, float value) {
            ((View) (Object) object).setRotation(value);
        }
    };
    public static final ViewProperty ROTATION_X = new ViewProperty() {
        @Override
        public final float getValue(AnimationTarget object) {
            return ((View) (Object) object).getRotationX();
        }

        @Override
        public final void setValue(AnimationTarget object, float value) {
            ((View) (Object) object).setRotationX(value);
        }
    };
    public static final ViewProperty ROTATION_Y = new ViewProperty() {
        @Override
        public final float getValue(AnimationTarget object) {
            return ((View) (Object) object).getRotationY();
        }

        @Override
        public final void setValue(AnimationTarget object, float value) {
            ((View) (Object) object).setRotationY(value);
        }
    };
    public static final ViewProperty ALPHA = new ViewProperty() {
        @Override
        public final float getValue(AnimationTarget object) {
            return ((View) (Object) object).getAlpha();
        }

        @Override
        public final void setValue(AnimationTarget object, float value) {
            ((View) (Object) object).setAlpha(value);
        }
    };
    public float velocity;
    /**
     * Starts at Float.MAX_VALUE. After the first frame, doAnimationFrame clamps it to [minValue,
     * maxValue] on every step.
     */
    public float value;
    public boolean started;
    public boolean running;
    /**
     * Clamping bounds. They default to the full float range, so nothing is clamped until they are
     * narrowed.
     */
    public float maxValue;
    public float minValue;
    /**
     * Time of the previous frame. A value of 0 means no frame has been seen since the start or
     * since the last completion.
     */
    public long lastUpdateTime;
    /**
     * Holds EndListener entries that doAnimationFrame calls on completion. Null slots are skipped
     * and then swept out.
     */
    public final ArrayList startListeners;
    /**
     * Holds UpdateListener entries that updateValue notifies. Null slots are skipped and then
     * removed.
     */
    public final ArrayList updateListeners;
    public final AnimationTarget target;
    public final Property property;
    /**
     * Threshold set per property by the target constructor: 0.1 for rotations, 0.00390625 (1/256)
     * for alpha and scale, and 1 for anything else.
     */
    public float minVisibleChange;

    /**
     * Builds an animation with no target. Its property is a SpringForce built from config, and its
     * threshold stays at 1.
     */
    public FloatAnimation(SpringConfig config) {
        velocity = 0.0F;
        value = Float.MAX_VALUE;
        started = false;
        running = false;
        maxValue = Float.MAX_VALUE;
        minValue = -3.4028235E38F;
        lastUpdateTime = 0L;
        startListeners = new ArrayList();
        updateListeners = new ArrayList();
        target = null;
        property = new SpringForce(config);
        minVisibleChange = 1.0F;
    }

    /**
     * Binds the animation to target, but takes its property from the static
     * AnimationTarget.defaultProperty rather than from the target.
     */
    public FloatAnimation(AnimationTarget target) {
        velocity = 0.0F;
        value = Float.MAX_VALUE;
        started = false;
        running = false;
        maxValue = Float.MAX_VALUE;
        minValue = -3.4028235E38F;
        lastUpdateTime = 0L;
        startListeners = new ArrayList();
        updateListeners = new ArrayList();
        this.target = target;
        this.property = AnimationTarget.defaultProperty;
        Property prop = this.property;
        // Compares by identity against the static constants, so an equivalent but separate
        // property instance falls through to 1.
        if (prop != ROTATION && prop != ROTATION_X && prop != ROTATION_Y) {
            if (prop == ALPHA) {
                this.minVisibleChange = 0.00390625F;
            } else if (prop != SCALE_X && prop != SCALE_Y) {
                this.minVisibleChange = 1.0F;
            } else {
                this.minVisibleChange = 0.00390625F;
            }
            return;
        } else {
            this.minVisibleChange = 0.1F;
            return;
        }
    }

    public abstract boolean stepAnimation(long deltaTime);

    @Override
    public final boolean doAnimationFrame(long frameTime) {
        long previousTime = lastUpdateTime;
        // On the first frame after a start or a completion there is no elapsed interval, so the
        // code only records the time and applies the current value.
        if (previousTime == 0L) {
            lastUpdateTime = frameTime;
            updateValue(value);
            return false;
        } else {
            lastUpdateTime = frameTime;
            // The delta is the difference between frame times. For example, frames at 1000 and
            // 1016 give stepAnimation a delta of 16.
            boolean done = this.stepAnimation(frameTime - previousTime);
            // Clamps before applying. For example, a step to 120 with maxValue 100 writes 100.
            value = Math.min(value, maxValue);
            value = Math.max(value, minValue);
            this.updateValue(value);
            if (done) {
                running = false;
                // one handler per thread, created on first use
                ThreadLocal handlers = AnimationHandler.threadHandler;
                if (handlers.get() == null) {
                    handlers.set(new AnimationHandler());
                }
                AnimationHandler animationHandler = (AnimationHandler) handlers.get();
                // Removes this animation from both the delayed list and the active list. The
                // active slot is set to null instead of being removed, so other entries keep their
                // indices, and listDirty is set.
                animationHandler.delayedCallbacks.remove(this);
                ArrayList animations = animationHandler.callbacks;
                int index = animations.indexOf(this);
                if (index >= 0) {
                    animations.set(index, null);
                    animationHandler.listDirty = true;
                }

                // Setting lastUpdateTime back to 0 makes the first frame after a restart behave as
                // a first frame again.
                lastUpdateTime = 0L;
                started = false;

                // The loop reads size on every pass, so a listener appended during onEnd is called
                // too. Each listener gets the final clamped value.
                for (index = 0; index < startListeners.size(); ++index) {
                    if (startListeners.get(index) != null) {
                        ((EndListener) startListeners.get(index)).onEnd(value);
                    }
                }

                // Runs backwards so that removing an entry does not shift the indices still to be
                // checked.
                for (index = startListeners.size() - 1; index >= 0; --index) {
                    if (startListeners.get(index) == null) {
                        startListeners.remove(index);
                    }
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Listeners receive the field this.value, not the parameter. Every call in this class passes
     * the field, so the two match.
     */
    public final void updateValue(float value) {
        property.setValue(target, value);

        for (int i = 0; i < updateListeners.size(); ++i) {
            if (updateListeners.get(i) != null) {
                ((UpdateListener) updateListeners.get(i)).onUpdate(this.value);
            }
        }

        for (int i = updateListeners.size() - 1; i >= 0; --i) {
            if (updateListeners.get(i) == null) {
                updateListeners.remove(i);
            }
        }
    }

    public static class FloatPair {
        public float value;
        public float time;
    }

    public interface EndListener {
        void onEnd(float value);
    }

    public interface UpdateListener {
        void onUpdate(float value);
    }

    /**
     * Property typed to View. Subclasses cast the AnimationTarget to View.
     */
    public abstract static class ViewProperty extends Property<View> {
    }
}
