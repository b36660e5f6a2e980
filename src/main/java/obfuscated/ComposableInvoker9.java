/*
 * Adapts one AbstractScreen slot call to a two-argument invoke: the caller passes a Composer and
 * an Integer, and the mode fixed at construction picks which of the receiver's Content, TopBar,
 * BottomBar or Overlay methods runs with the stored flags.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import de.talvovio.meincongstar.core.ui.AbstractScreen;

public final class ComposableInvoker9 implements oi3 {
    public final AbstractScreen receiver;
    public final int changed;
    /**
     * Selects the slot: 0 Content, 1 TopBar, 2 BottomBar, and any other value, such as 3 or -1,
     * Overlay.
     */
    public final int mode;

    public ComposableInvoker9(AbstractScreen receiver, int changed, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object proto, Object provider) {
        int mode = this.mode;
        Composer composer = (Composer) proto;
        // The Integer argument is only cast and touched, never used; a null one throws
        // NullPointerException at intValue or getClass.
        Integer integer = (Integer) provider;
        switch (mode) {
            case 0: {
                integer.intValue();
                AbstractScreen receiver = this.receiver;
                fW3.g(receiver, "$tmp0_rcvr");
                // Sets the lowest bit of the stored flags before conversion, e.g. changed 6
                // becomes 7.
                receiver.Content(ComposeBits.updateChangedFlags(this.changed | 1), composer);
                return S19.a;
            }
            case 1: {
                integer.intValue();
                AbstractScreen receiver = this.receiver;
                fW3.g(receiver, "$tmp0_rcvr");
                receiver.TopBar(ComposeBits.updateChangedFlags(this.changed | 1), composer);
                return S19.a;
            }
            case 2: {
                integer.intValue();
                AbstractScreen receiver = this.receiver;
                fW3.g(receiver, "$tmp0_rcvr");
                receiver.BottomBar(ComposeBits.updateChangedFlags(this.changed | 1), composer);
                return S19.a;
            }
            default: {
                integer.getClass();
                this.receiver.Overlay(ComposeBits.updateChangedFlags(this.changed | 1), composer);
                return S19.a;
            }
        }
    }
}
