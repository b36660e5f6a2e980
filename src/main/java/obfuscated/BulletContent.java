/*
 * Wraps one call to BulletKt.Bullet as a two-argument function. It keeps the bullet, texts,
 * modifier, spacing and two flag words from construction. When invoked with a Composer, it checks
 * bullet and texts for null and forwards everything to Bullet, then returns VoidResult.INSTANCE.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BulletContent implements TwoArgFunction {
    public final BulletLambda bullet;
    public final CardData texts;
    public final Modifier modifier;
    public final float spacing;
    public final int $$changed;
    public final int $$default;

    public BulletContent(BulletLambda bullet, CardData texts, Modifier modifier, float spacing, int i, int i2) {
        this.bullet = bullet;
        this.texts = texts;
        this.modifier = modifier;
        this.spacing = spacing;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p_0 = (Composer) p0;
        ((Integer) p1).getClass();
        // A null bullet or texts fails here, before Bullet is called.
        NullChecks.checkNotNullParameter(this.bullet, "$bullet");
        NullChecks.checkNotNullParameter(this.texts, "$texts");
        BulletLambda bullet = this.bullet;
        CardData cardData = this.texts;
        Modifier modifier = this.modifier;
        float spacing = this.spacing;
        // The low bit is set on the saved changed word before ComposeBits.updateChangedFlags is
        // applied, while the defaults word goes through unchanged. For example, a saved 4 becomes
        // updateChangedFlags(5).
        int changedFlags = ComposeBits.updateChangedFlags(this.$$changed | 1);
        int defaults = this.$$default;

        BulletKt.Bullet(bullet, cardData, modifier, spacing, p_0, changedFlags, defaults);

        return VoidResult.INSTANCE;
    }
}
