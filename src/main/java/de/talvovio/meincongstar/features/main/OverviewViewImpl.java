/*
 * Coordinator layout for the overview that is injected on creation; after inflation it binds its
 * current-mix child and tells it to show go-to options.
 */
package de.talvovio.meincongstar.features.main;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.currentmix.CurrentMixImpl;
import de.talvovio.meincongstar.injection.Injector;

public class OverviewViewImpl extends CoordinatorLayout {

    @BindView(R.id.consumption_current_mix)
    CurrentMixImpl currentMix;

    public OverviewViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode is true in the layout editor preview, where injection is skipped.
        if (!isInEditMode()) {
            Injector.fromContext(context).inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before the next line, or currentMix would still be null.
        ButterKnife.bind(this);
        currentMix.showGotoOptions();
    }
}
