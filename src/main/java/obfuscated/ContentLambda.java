/*
 * Compose callback that holds its content arguments. When invoked with a Composer and an Integer,
 * it calls one of two ContentComposables functions chosen by kind and returns S19.a.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements TwoArgFunction {
    /**
     * 0 selects primaryContent; any other value selects secondaryContent.
     */
    public final int kind;
    public final ContentItem content;
    public final ContentState state;
    public final boolean enabled;
    public final ContentCallback callback;
    public final int changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                // p1 must be a Composer and p2 an Integer; the Integer is only cast and
                // dereferenced by getClass, so a null p2 throws NullPointerException.
                Composer $composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Bit 0 is set on the captured mask before updateChangedFlags; for example,
                // changed 6 is passed on as 7.
                ContentComposables.primaryContent(content, state, enabled, callback, $composer, ComposeBits.updateChangedFlags(changed | 1));
                return S19.a;
            }
            default: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).getClass();
                ContentComposables.secondaryContent(content, state, enabled, callback, $composer, ComposeBits.updateChangedFlags(changed | 1));
                return S19.a;
            }
        }
    }

    public ContentLambda(ContentItem content, ContentState state, boolean enabled, ContentCallback callback, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
    }
}
