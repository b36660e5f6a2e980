/*
 * Custom layout that shows the booked phone, SMS and data quantities of the current mix, and
 * switches between prepaid and postpaid looks through a custom drawable state. It inflates its own
 * children and gets its presenter injected. It attaches and detaches that presenter with the
 * window lifecycle, and the presenter then drives the CurrentMix methods. The view starts hidden
 * with default values until the presenter calls setVisible.
 */
package de.talvovio.meincongstar.features.currentmix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.DashboardActivity;
import de.talvovio.meincongstar.features.options.OptionsActivity;
import de.talvovio.meincongstar.injection.Injector;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;

import javax.inject.Inject;

public class CurrentMixImpl extends RelativeLayout implements CurrentMix {
    /**
     * These sets are merged into the drawable state. The attribute id turns state_mixer_prepaid
     * on, and the negated id marks it off, so selectors can choose prepaid or postpaid drawables.
     */
    private static final int[] PREPAID_STATE_SET = {R.attr.state_mixer_prepaid};
    private static final int[] NOT_PREPAID_STATE_SET = {-R.attr.state_mixer_prepaid};
    /**
     * The view uses the prepaid style until the presenter sets it.
     */
    private boolean prepaidStyle = true;

    @BindView(R.id.current_mix_phone)
    TextView phoneValue;
    @BindView(R.id.current_mix_sms)
    TextView smsValue;
    @BindView(R.id.current_mix_data)
    TextView dataValue;
    @BindView(R.id.current_mix_goto_options)
    TextView gotoOptions;
    @Inject
    CurrentMixPresenter presenter;

    public CurrentMixImpl(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor injection is skipped, so presenter stays null. The null checks in
        // onAttachedToWindow and onDetachedFromWindow depend on this.
        if (!isInEditMode()) {
            Injector.fromContext(context).inject(this);
        }

        // The children are added directly to this layout, so ButterKnife can find them by id in
        // onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.current_mix, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come before resetValues, which writes into the bound text views.
        ButterKnife.bind(this);
        resetValues();
        // Hidden until the presenter has decided from the service's presentation whether to show it
        setVisibility(GONE);
    }

    @Override
    public void resetValues() {
        showPhone(getResources().getString(R.string.current_mix_default_value), getResources().getString(R.string.mixer_phone_default_unit));
        showSms(getResources().getString(R.string.current_mix_default_value), getResources().getString(R.string.mixer_sms_default_unit));
        showData(getResources().getString(R.string.current_mix_default_value), getResources().getString(R.string.mixer_data_default_unit));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.attach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void showPhone(String quantity, String unit) {
        // All three rows use the current_mix_label format, with quantity as the first argument and
        // unit as the second.
        phoneValue.setText(getContext().getString(R.string.current_mix_label, quantity, unit));
    }

    @Override
    public void showSms(String quantity, String unit) {
        smsValue.setText(getContext().getString(R.string.current_mix_label, quantity, unit));
    }

    @Override
    public void showData(String quantity, String unit) {
        dataValue.setText(getContext().getString(R.string.current_mix_label, quantity, unit));
    }

    @Override
    public void setPrepaidStyle(boolean prepaidStyle) {
        this.prepaidStyle = prepaidStyle;
        // This asks Android to rebuild the drawable state, which calls onCreateDrawableState with
        // the new flag.
        refreshDrawableState();
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room to append the single
        // prepaid-state entry.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        return prepaidStyle
                ? mergeDrawableStates(drawableState, PREPAID_STATE_SET)
                : mergeDrawableStates(drawableState, NOT_PREPAID_STATE_SET);
    }

    /**
     * Show the link to the current options to the user.
     */
    public void showGotoOptions() {
        gotoOptions.setVisibility(VISIBLE);
    }

    @OnClick(R.id.current_mix_goto_options)
    public void navigateToOptions() {
        // Navigation only works when the view is hosted by the drawer dashboard; in any other
        // context the tap is ignored.
        if (getContext() instanceof DashboardActivity) {
            // The event is tracked before navigation starts.
            DashboardActivity mainActivity = (DashboardActivity) getContext();
            mainActivity.trackEvent(TrackedEvents.tapOverviewOptions);
            mainActivity.navigateTo(OptionsActivity.class);
        }
    }
}
