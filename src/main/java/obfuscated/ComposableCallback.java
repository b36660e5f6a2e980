/*
 * Captures eighteen arguments for a later SettingsHolder.SettingsBlock call, so that call can be
 * re-run with whatever Composer reaches invoke. The constructor stores the arguments in order as
 * f$0 through f$17, and invoke passes them back in that same order, placing the Composer before
 * the two trailing int arguments.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableCallback implements ComposableInvoker {
    public final Modifier f$0;
    public final ServiceHolder f$1;
    public final ComposeLayout f$2;
    public final ComposeLayout f$3;
    public final ComposeLayout f$4;
    public final ComposeLayout f$5;
    public final int f$6;
    public final boolean f$7;
    public final SheetShape f$8;
    public final float f$9;
    public final long f$10;
    public final long f$11;
    public final long f$12;
    public final long f$13;
    public final long f$14;
    public final ComposeLayout f$15;
    /**
     * Changed bits: invoke sets the lowest bit before passing the value through
     * ComposeBits.updateChanged, so a stored 6 is handed over as updateChanged(7).
     */
    public final int f$16;
    /**
     * Passed to SettingsBlock unchanged as its last argument.
     */
    public final int f$17;

    public ComposableCallback(Modifier modifier, ServiceHolder holder, ComposeLayout layout1, ComposeLayout layout2, ComposeLayout layout3, ComposeLayout layout4, int mode, boolean enabled, SheetShape shape, float size, long value1, long value2, long value3, long value4, long value5, ComposeLayout layout5, int changed, int defaults) {
        this.f$0 = modifier;
        this.f$1 = holder;
        this.f$2 = layout1;
        this.f$3 = layout2;
        this.f$4 = layout3;
        this.f$5 = layout4;
        this.f$6 = mode;
        this.f$7 = enabled;
        this.f$8 = shape;
        this.f$9 = size;
        this.f$10 = value1;
        this.f$11 = value2;
        this.f$12 = value3;
        this.f$13 = value4;
        this.f$14 = value5;
        this.f$15 = layout5;
        this.f$16 = changed;
        this.f$17 = defaults;
    }

    /**
     * Only the first argument is used and it is cast to Composer, so any other type throws
     * ClassCastException; the second argument is ignored.
     */
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        SettingsHolder.SettingsBlock(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, composer, ComposeBits.updateChanged(this.f$16 | 1), this.f$17);
        // The rendering call returns nothing, so invoke always answers Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
