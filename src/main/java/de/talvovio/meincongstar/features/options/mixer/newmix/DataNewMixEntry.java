/*
 * Data-volume row of the new-mix summary. It supplies the ic_data icon, the data text color and
 * the R.string.mb unit to NewMixEntryImpl, and ties a DATA-qualified presenter to window
 * visibility.
 */
package de.talvovio.meincongstar.features.options.mixer.newmix;

import android.content.Context;
import android.util.AttributeSet;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.features.options.mars.annotation.OptionGroupTyped;

import javax.inject.Inject;

public class DataNewMixEntry extends NewMixEntryImpl {

    @OptionGroupTyped(OptionGroupType.DATA)
    @Inject
    NewMixEntryPresenter presenter;

    public DataNewMixEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The presenter attaches on VISIBLE and detaches on GONE. INVISIBLE matches neither
        // branch, so the presenter stays attached and keeps rendering.
        if (visibility == VISIBLE) {
            presenter.attach(this);
        } else if (visibility == GONE) {
            presenter.detach();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public int getIconResource() {
        return  R.drawable.ic_data;
    }

    @Override
    public int getTextColors() {
        return R.color.mixer_item_data_color;
    }

    @Override
    public int getUnitStringRes() {
        return R.string.mb;
    }
}
