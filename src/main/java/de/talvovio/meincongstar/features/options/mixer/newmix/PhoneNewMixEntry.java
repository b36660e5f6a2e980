/*
 * Telephony row of the new-mix summary. It supplies the ic_phone icon, the phone text color and
 * the R.string.minutes_abbreviated unit to NewMixEntryImpl, and couples a TELEPHONY-qualified
 * presenter to window visibility.
 */
package de.talvovio.meincongstar.features.options.mixer.newmix;

import android.content.Context;
import android.util.AttributeSet;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.features.options.mars.annotation.OptionGroupTyped;

import javax.inject.Inject;

public class PhoneNewMixEntry extends NewMixEntryImpl {

    @OptionGroupTyped(OptionGroupType.TELEPHONY)
    @Inject
    NewMixEntryPresenter presenter;

    public PhoneNewMixEntry(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Attach on VISIBLE, detach on GONE. INVISIBLE changes neither, so the presenter remains
        // attached while the row is merely hidden.
        if (visibility == VISIBLE) {
            presenter.attach(this);
        } else if (visibility == GONE) {
            presenter.detach();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public int getIconResource() {
        return  R.drawable.ic_phone;
    }

    @Override
    public int getTextColors() {
        return R.color.mixer_item_phone_color;
    }

    @Override
    public int getUnitStringRes() {
        return R.string.minutes_abbreviated;
    }
}
