/*
 * Captures every argument of a RichText call so that the call can be replayed as a two-argument
 * composable lambda taking a Composer and an Integer. invoke ignores the Integer and passes the
 * stored modifier, text, fallback text, style, content map, callback and three options to
 * RichTextKt.RichText. It then returns Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class TextComposableLambda implements Function2 {

    public final TextFieldState text;

    public final String fallBackText;

    public final TextStyle style;

    public final Map contentMap;

    public final Function1 callback;

    public final int firstOption;

    public final int secondOption;

    public final int thirdOption;

    /**
     * Changed bits supplied by the caller. invoke ORs in 1 before calling updateChangedFlags, so a
     * value of 6 becomes 7.
     */
    public final int changed;

    public final Modifier modifier;

    public TextComposableLambda(Modifier modifier, TextFieldState text, String fallBackText, TextStyle style, Map contentMap, Function1 callback, int firstOption, int secondOption, int thirdOption, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.fallBackText = fallBackText;
        this.style = style;
        this.contentMap = contentMap;
        this.callback = callback;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        TextFieldState text = this.text;
        String fallBackText = this.fallBackText;
        TextStyle style = this.style;
        RichTextKt.RichText(this.modifier, text, fallBackText, style, this.contentMap, this.callback, this.firstOption, this.secondOption, this.thirdOption, composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
