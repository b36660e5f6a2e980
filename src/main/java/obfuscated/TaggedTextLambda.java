/*
 * Captures the arguments of a TaggedText call so the composable can be run again later with a
 * composer, as a two-argument function returning Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class TaggedTextLambda implements Function2 {
    public final String text;
    public final String testTag;
    public final long color;
    public final TextStyling style;
    public final int changed;

    public TaggedTextLambda(String text, String testTag, long color, TextStyling style, int changed) {
        this.text = text;
        this.testTag = testTag;
        this.color = color;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Sets the low bit of the captured flags before passing them through
        // ComposeBits.updateChangedFlags, so a captured 0 goes in as 1; the second argument of
        // invoke is ignored.
        int newChanged = ComposeBits.updateChangedFlags(changed | 1);
        TaggedTextKt.TaggedText(text, testTag, color, style, composer, newChanged);
        return Unit.INSTANCE;
    }
}
