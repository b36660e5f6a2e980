/*
 * Wraps a platform DisplayCutout and answers bounding-rect, safe-inset and waterfall-inset queries
 * according to the running SDK level. Each public getter checks Build.VERSION.SDK_INT and only
 * then calls into a nested Api28Impl or Api30Impl holder, which makes the matching platform call.
 * Below level 28 the getters return an empty list or 0, and below level 30 the waterfall insets
 * are WindowInsetsHolder.NONE. equals and hashCode both depend only on the wrapped cutout.
 */
package obfuscated;

import android.graphics.Insets;
import android.os.Build;
import android.view.DisplayCutout;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class DisplayCutoutCompat {
    /**
     * Must be non-null for hashCode and for any getter that reaches the platform call, since those
     * dereference it directly.
     */
    public final DisplayCutout displayCutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.displayCutout = cutout;
    }

    /**
     * The level-gated calls sit in separate static holders with private constructors, so each
     * holder is reached only behind its version check and never instantiated.
     */
    @SingletonAnnotation
    public static class Api28Impl {
        private Api28Impl() {
        }

        /**
         * Reached only when SDK_INT is at least 28, the level at which DisplayCutout and these
         * getters exist on the platform.
         */
        public static List getBoundingRects(DisplayCutout displayCutout) {
            return displayCutout.getBoundingRects();
        }

        public static int getSafeInsetBottom(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetBottom();
        }

        public static int getSafeInsetLeft(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetLeft();
        }

        public static int getSafeInsetRight(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetRight();
        }

        public static int getSafeInsetTop(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetTop();
        }
    }

    @SingletonAnnotation
    public static class Api29Impl {
        private Api29Impl() {
        }
    }

    @SingletonAnnotation
    public static class Api30Impl {
        private Api30Impl() {
        }

        /**
         * Reached only when SDK_INT is at least 30, where DisplayCutout.getWaterfallInsets exists.
         */
        public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
            return displayCutout.getWaterfallInsets();
        }
    }

    @SingletonAnnotation
    public static class Api32Impl {
        private Api32Impl() {
        }
    }

    @SingletonAnnotation
    public static class Api33Impl {
        private Api33Impl() {
        }
    }

    public final List getBoundingRects() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getBoundingRects(this.displayCutout);
        }
        // Collections.emptyList is immutable, so on older levels callers must not add to the
        // returned list.
        return Collections.emptyList();
    }

    public final int getSafeInsetBottom() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getSafeInsetBottom(this.displayCutout);
        }
        // On levels below 28 every safe inset reports 0, the same as a cutout with no inset on
        // that side.
        return 0;
    }

    public final int getSafeInsetLeft() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getSafeInsetLeft(this.displayCutout);
        }
        return 0;
    }

    public final int getSafeInsetRight() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getSafeInsetRight(this.displayCutout);
        }
        return 0;
    }

    public final int getSafeInsetTop() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getSafeInsetTop(this.displayCutout);
        }
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Objects.equals treats two wrappers of null as equal, but hashCode throws on a null
        // cutout, so only non-null cutouts belong in hashed collections.
        return Objects.equals(this.displayCutout, ((DisplayCutoutCompat) obj).displayCutout);
    }

    public final WindowInsetsHolder getWaterfallInsets() {
        if (Build.VERSION.SDK_INT >= 30) {
            // The platform Insets is converted through WindowInsetsHolder.of, so callers see the
            // same type on every level.
            return WindowInsetsHolder.of(Api30Impl.getWaterfallInsets(this.displayCutout));
        }
        return WindowInsetsHolder.NONE;
    }

    public final int hashCode() {
        return this.displayCutout.hashCode();
    }

    public final String toString() {
        return "DisplayCutoutCompat{" + this.displayCutout + "}";
    }
}
