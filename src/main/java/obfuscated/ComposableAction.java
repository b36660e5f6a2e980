/*
 * Composable callback that renders one date-time row from its stored number, title, subtitle,
 * width, height and modifier. Kind 0 calls DateTimeRow and any other kind calls
 * DateTimeRowVariant. Both paths use the first argument as the Composer and ignore the integer
 * second argument.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableAction implements TwoArgFunction {

    public final int kind;
    public final String number;
    public final String title;
    public final String subtitle;
    public final int width;
    public final int height;
    public final Modifier modifier;
    public final int flags;


    public ComposableAction(String number, String title, String subtitle, int width, int height, Modifier modifier, int flags, int kind) {

        this.kind  = kind;
        this.number   = number;
        this.title    = title;
        this.subtitle = subtitle;
        this.width    = width;
        this.height   = height;
        this.modifier = modifier;
        this.flags    = flags;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {

        int flags = this.flags;
        
        switch (this.kind) {
            
            case 0: {
                
                Composer device = (Composer) p1;
                int injector = ((Integer) p2).intValue();

                TextStyle manager = DateTimeRows.columnTextStyle;

                String number = this.number;

                // Kind 0 requires a non-null number and throws before anything is rendered when it
                // is missing.
                Intrinsics.checkNotNullParameter(number, "$number");

                // The value 1 is ORed into the stored flags before ComposeBits.updateChangedFlags
                // transforms them, so stored flags of 4 become 5 and stored flags of 1 stay 1.
                DateTimeRows.DateTimeRow(number, this.title, this.subtitle, this.width, this.height, this.modifier, device, ComposeBits.updateChangedFlags(1 | flags));

                return Unit.INSTANCE;
            }

            default: {
                
                Composer device = (Composer) p1;
                int injector = ((Integer) p2).intValue();

                TextStyle manager = DateTimeRows.columnTextStyle;

                DateTimeRows.DateTimeRowVariant(this.number, this.title, this.subtitle, this.width, this.height, this.modifier, device, ComposeBits.updateChangedFlags(1 | flags));

                return Unit.INSTANCE;
            }
        }
    }
}
