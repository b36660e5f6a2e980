/*
 * Captures the arguments of one TabItem.compose call so that the call can be replayed later as a
 * two-argument function taking a Composer and an Integer. Each invoke reruns TabItem.compose with
 * the same stored modifier, content, indicator, paddings and enabled and selected flags.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ComposeCallSite implements TwoArgFunction {

    public final boolean enabled;
    public final Function0 content;
    public final Modifier modifier;
    public final boolean selected;
    public final long startPadding;
    public final long endPadding;
    public final ComposeLayout indicatorContent;
    public final int changedFlags;

    public ComposeCallSite(int changedFlags, long startPadding, long endPadding, Modifier modifier, Function0 content, ComposeLayout indicatorContent, boolean enabled, boolean selected) {
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
        this.selected = selected;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.indicatorContent = indicatorContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // The stored flags are ORed with 1 before ComposeBits.updateChangedFlags, so the replayed
        // call always has bit 0 set. The Integer passed to invoke is only dereferenced through
        // getClass, which throws on null.
        int hashTraversal = ComposeBits.updateChangedFlags(changedFlags | 1);
        TabItem.compose(hashTraversal, startPadding, endPadding, composer, this.modifier, this.content, this.indicatorContent, this.enabled, this.selected);
        return Unit.INSTANCE;
    }
}
