/*
 * Shows the privacy text with styled links and an inline external-link icon, plus a switch that
 * turns the stored tracking preference on or off. Dagger injects the preference and ExternalUrls,
 * with PrivacyActivityModule added as an extra module. ButterKnife then binds the views once
 * onCreate has inflated the layout. The switch is set from the stored value first, and only
 * afterwards gets a listener that writes each change back and sends a tracking event.
 */
package de.talvovio.meincongstar.features.helpandservice;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.rx.preferences.Preference;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.injection.PrivacyActivityModule;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.TrackingEnabled;
import de.talvovio.meincongstar.shared.ui.customviews.TalvovioSwitch;
import de.talvovio.meincongstar.shared.util.DrawableUtil;
import de.talvovio.meincongstar.shared.util.ExternalUrls;
import de.talvovio.meincongstar.shared.util.HtmlHelper;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.privacy_toolbar)
    Toolbar toolbar;
    @BindView(R.id.privacy_text)
    TextView textView;
    @BindView(R.id.privacy_tracking_switch)
    TalvovioSwitch trackingSwitchCompat;
    @Inject
    @TrackingEnabled
    Preference<Boolean> trackingEnabled;
    @Inject
    ExternalUrls externalUrls;

    @Override
    protected boolean requiresAuth() {
        return false;
    }

    @Override
    protected List<Object> getExtraModules() {
        return Collections.singletonList(new PrivacyActivityModule());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.privacy);

        // Must follow inflateLayout, because the bindings look up required views by id and fail if
        // the layout is not yet in place.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //noinspection Convert2MethodRef
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));

        final SpannableStringBuilder htmlText = SpannableStringBuilder.valueOf(HtmlHelper.fromHtml(getString(R.string.privacy_text), this));
        final SpannableStringBuilder styledText = HtmlHelper.styleLinks(textView, externalUrls, textView.getTextColors().getDefaultColor(), htmlText, false);

        // Searches the styled text itself, so the indices match the builder that receives the
        // span, and only the first occurrence is replaced. For example, a token found at index 40
        // gets a span from 40 to 57, since the token is 17 characters long.
        int indexOfLinkDescription = styledText.toString().indexOf("{{external-link}}");
        if (indexOfLinkDescription != -1) {
            final ImageSpan imageSpan = new ImageSpan(HtmlHelper.createExternalLinkDrawable(this, textView.getTextSize(), 0));
            styledText.setSpan(imageSpan, indexOfLinkDescription, indexOfLinkDescription + "{{external-link}}".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(styledText, TextView.BufferType.SPANNABLE);

        // The tint goes on the SwitchCompat nested inside the custom switch view, which is found
        // by its own id.
        final SwitchCompat switchControl = trackingSwitchCompat.findViewById(R.id.talvovio_switch_control);
        final int color = ContextCompat.getColor(this, R.color.talvovio_primary);
        DrawableUtil.tintSwitch(color, switchControl);

        // The state is set before the listener is attached, so loading the stored value triggers
        // no listener and sends no tracking event.
        trackingSwitchCompat.setChecked(trackingEnabled.a());
        trackingSwitchCompat.setOnCheckedChangeListener(new TrackingOnCheckedChangeListener());
    }

    private void onNavigationClick(View v) {
        finish();
    }

    private class TrackingOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
            // Enabling stores true before sending the event, while disabling sends the event
            // before storing false. So in both branches the event is sent before any false value
            // is stored.
            if (isChecked) {
                trackingEnabled.set(true);
                trackEvent(TrackedEvents.tapPrivacyTrackingSwitch, true);
            } else {
                trackEvent(TrackedEvents.tapPrivacyTrackingSwitch, false);
                trackingEnabled.set(false);
            }
        }
    }
}
