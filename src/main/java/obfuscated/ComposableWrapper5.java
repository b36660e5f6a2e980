/*
 * Captures every argument of a text composable call so that the call can be replayed later. When
 * invoke runs, it casts its first argument to a Composer and unboxes the Integer it gets, though
 * that value is not used. It then calls TextComposables.text with the stored text, layout and
 * style arguments. The stored changed mask gets its lowest bit set and is passed through
 * ComposeBits.updateChangedFlags, while the defaults mask is passed on unchanged. The result is
 * always UnitResult.INSTANCE.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

        public final class ComposableWrapper5
            implements TwoArgFunction
        {
            public final String text;

            public final Modifier modifier;

            public final TextStyle style;

            public final Function1 onTextLayout;

            public final int overflow;

            public final boolean softWrap;

            public final int maxLines;

            public final int minLines;

            public final ColorSource color;

            public final int changed;

            public final int defaults;

            public ComposableWrapper5( String string, Modifier modifier, TextStyle textStyle, Function1 function1, int overflow, boolean softWrap, int maxLines, int minLines, ColorSource color, int changed, int defaults) {
                this.text = string;
                this.modifier = modifier;
                this.style = textStyle;
                this.onTextLayout = function1;
                this.overflow = overflow;
                this.softWrap = softWrap;
                this.maxLines = maxLines;
                this.minLines = minLines;
                this.color = color;
                this.changed = changed;
                this.defaults = defaults;
            }

            @Override
            public final Object invoke(Object object, Object object2) {
                // A non-Composer first argument fails this cast, and the second argument must be a
                // non-null Integer because it is unboxed next.
                Composer composer = (Composer)object;
                ((Integer) object2).intValue();
                // ORing in 1 sets bit 0 whatever value was stored. For example, a stored changed
                // of 6 becomes 7 before updateChangedFlags receives it.
                int updatedChanged = ComposeBits.updateChangedFlags(this.changed | 1);
                TextComposables.text(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, this.color, composer, updatedChanged, this.defaults);

                return UnitResult.INSTANCE;
            }
        }
