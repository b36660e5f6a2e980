/*
 * Implements a two-argument function that calls one of five layout functions with the stored
 * modifier and content, chosen by kind. The first argument is cast to Composer and passed on; the
 * second is unboxed as an Integer and then ignored, so it must be a non-null Integer. Each case
 * ORs 1 into the stored flags, passes the result through ComposeBits.updateChangedFlags, makes its
 * call and returns Unit.INSTANCE.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Re-invokes one of several composables with the captured modifier and content; {@code kind} selects which.
 */
public final class ComposableInvoker2 implements TwoArgFunction {
    /**
     * 0 calls ScreenScaffold.screen, 1 placeholder, 2 SectionScaffold.section, 3
     * PageScaffold.header, and any other value PageScaffold.footer.
     */
    public final int kind;

    public final Modifier modifier;
    public final ComposeLayout content;
    /**
     * invoke only reads this value and never writes it, so repeated calls start from the same
     * flags.
     */
    public final int changedFlags;

    public ComposableInvoker2(Modifier modifier, ComposeLayout content, int changedFlags, int i) { this.kind = i;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object changed) {
        int kind = this.kind;

        // A first argument that is not a Composer fails this cast before any case runs.
        Composer composer = (Composer) p0;
        ((Integer) changed).intValue();

        switch (kind) {
            case 0: {

            // Example: stored flags 6 become 6 | 1 = 7 before updateChangedFlags sees them, while
            // stored flags 7 stay 7.
            int updateChangedFlags = ComposeBits.updateChangedFlags(this.changedFlags | 1);

            ComposeLayout content = this.content;
            ScreenScaffold.screen(this.modifier, content, composer, updateChangedFlags);
            return Unit.INSTANCE;
            }
            case 1: {

            int updateChangedFlags2 = ComposeBits.updateChangedFlags(this.changedFlags | 1);

            ComposeLayout content2 = this.content;
            ScreenScaffold.placeholder(this.modifier, content2, composer, updateChangedFlags2);
            return Unit.INSTANCE;
            }
            case 2: {

                int updateChangedFlags3 = ComposeBits.updateChangedFlags(this.changedFlags | 1);

                ComposeLayout content3 = this.content;

                SectionScaffold.section(this.modifier, content3, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            case 3: {
                int updateChangedFlags4 = ComposeBits.updateChangedFlags(this.changedFlags | 1);

                ComposeLayout screen$footer = this.content;
                // This case calls header even though the local is named screen$footer; only the
                // default case calls footer.
                PageScaffold.header(this.modifier, screen$footer, composer, updateChangedFlags4);
                return Unit.INSTANCE;

            }
            default: {

                int updateChangedFlags5 = ComposeBits.updateChangedFlags(this.changedFlags | 1);

                ComposeLayout screen$footer2 = this.content;
                PageScaffold.footer(this.modifier, screen$footer2, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            }
    }
    }
}
