/*
 * Holds the arguments of one TextFieldKt.PlaceholderLabel call so it can be run later as a
 * two-argument function of a Composer and an Integer. invoke casts the composer and checks the
 * four required references. It then marks the lowest bit of flagsA through
 * ComposeBits.updateChangedFlags and forwards every stored value plus both flag words, returning
 * Unit.INSTANCE.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class TextComposable implements TwoArgFunction {

    public final String text;
    public final String testTag;
    public final float fontSize;
    /**
     * contentDescription, icon and alpha are not null-checked in invoke and are passed on as
     * stored, so they may be null.
     */
    public final String contentDescription;
    public final TextStyle style;
    public final Dimens4 icon;
    public final Float alpha;
    public final TextFieldColors colors;
    public final boolean enabled;
    public final int flagsA;
    /**
     * Forwarded unchanged as the last argument, unlike flagsA.
     */
    public final int flagsB;

    public TextComposable(
                          String text,
                          String testTag,
                          float fontSize,
                          String contentDescription,
                          TextStyle style,
                          Dimens4 icon,
                          Float alpha,
                          TextFieldColors colors,
                          boolean enabled,
                          int flagsA,
                          int flagsB) {
        this.text = text;
        this.testTag = testTag;
        this.fontSize = fontSize;
        this.contentDescription = contentDescription;
        this.style = style;
        this.icon = icon;
        this.alpha = alpha;
        this.colors = colors;
        this.enabled = enabled;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        String text = this.text;
        Intrinsics.checkNotNullParameter(text, "$text");
        String testTag = this.testTag;
        Intrinsics.checkNotNullParameter(testTag, "$testTag");
        TextStyle textStyle = this.style;
        Intrinsics.checkNotNullParameter(textStyle, "$style");
        TextFieldColors textFieldColors = this.colors;
        Intrinsics.checkNotNullParameter(textFieldColors, "$colors");
        // Sets bit 0 before conversion, so flagsA 4 becomes 5 while 5 is unchanged.
        int updateChangedFlags = ComposeBits.updateChangedFlags(this.flagsA | 1);
        boolean enabled = this.enabled;
        int flagsB = this.flagsB;
        TextFieldKt.PlaceholderLabel(text, testTag, this.fontSize, this.contentDescription, textStyle, this.icon, this.alpha, textFieldColors, enabled, composer2, updateChangedFlags, flagsB);
        return Unit.INSTANCE;
    }
}
