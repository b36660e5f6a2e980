/*
 * SMS row of the new-mix summary. It supplies the ic_sms icon, the SMS text color and the
 * R.string.sms unit to NewMixEntryImpl, and links an SMS-qualified presenter to window visibility.
 */
package de.talvovio.meincongstar.features.options.mixer.newmix;

import android.content.Context;
import android.util.AttributeSet;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.features.options.mars.annotation.OptionGroupTyped;

import javax.inject.Inject;

public class SmsNewMixEntry extends NewMixEntryImpl {

    @OptionGroupTyped(OptionGroupType.SMS)
    @Inject
    NewMixEntryPresenter presenter;

    public SmsNewMixEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // VISIBLE attaches the presenter and GONE detaches it. INVISIBLE is ignored, so a hidden
        // row keeps its presenter attached.
        if (visibility == VISIBLE) {
            presenter.attach(this);
        } else if (visibility == GONE) {
            presenter.detach();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public int getIconResource() {
        return  R.drawable.ic_sms;
    }

    @Override
    public int getTextColors() {
        return R.color.mixer_item_sms_color;
    }

    @Override
    public int getUnitStringRes() {
        return R.string.sms;
    }
}
