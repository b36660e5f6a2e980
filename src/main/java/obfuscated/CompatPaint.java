/*
 * A Paint subclass that sets alpha through the color below API 30 and can preset flags or a
 * Porter-Duff transfer mode.
 */
package obfuscated;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public class CompatPaint extends Paint {

    public CompatPaint() {}

    @Override
    public final void setAlpha(int i) {
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the alpha fills the top byte, while masking the old color with 16777215
            // (0xFFFFFF) keeps red, green and blue, e.g. 0x336699 of 0xFF336699.
            setColor(ColorMath.alphaByte(i) << 24 | (getColor() & 16777215));
        } else {
            super.setAlpha(ColorMath.alphaByte(i));
        }
    }

    public CompatPaint(PorterDuff.Mode mode) {
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int i) {
        super(i);
    }

    public CompatPaint(int flags, int ignored) {}

    @Override
    public final void setTextLocales(LocaleList localeList) {
    }
}
