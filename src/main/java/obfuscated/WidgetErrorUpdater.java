/*
 * Switches one of two small data-consumption widgets into its error state on a RemoteViews. Kind 0
 * targets the bar widget and any other kind targets the text widget. Both cases put
 * error.shortText in the error description and show it, hide the widget's normal content, and
 * attach the captured PendingIntent to the widget root.
 */
package obfuscated;

import android.app.PendingIntent;
import android.os.Bundle;
import android.widget.RemoteViews;

import de.talvovio.meincongstar.R;

public final class WidgetErrorUpdater implements TwoArgFunction {
    /**
     * 0 selects the bar widget's view ids; any other value selects the text widget's ids.
     */
    public final int kind;
    public final WidgetProvider.WidgetError error;
    public final PendingIntent clickIntent;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PendingIntent clickIntent = this.clickIntent;
        WidgetProvider.WidgetError error = this.error;
        int kind = this.kind;
        // The first argument must be the RemoteViews and the second a Bundle; other types fail
        // these casts before any view is changed.
        RemoteViews remoteViews = (RemoteViews) obj;
        Bundle bundle = (Bundle) obj2;
        switch (kind) {
            case 0: {
                // static read kept for class initialization
                int stable = SmallBarDataConsumptionWidget.stable;
                fW3.g(error, "$error");
                fW3.g(remoteViews, "remoteViews");
                fW3.g(bundle, "<unused var>");
                remoteViews.setTextViewText(R.id.small_bar_data_consumption_widget_error_description, error.shortText);
                // 0 is View.VISIBLE and 8 is View.GONE, so the description appears and the
                // progress bar is taken out of the layout rather than just made invisible.
                remoteViews.setViewVisibility(R.id.small_bar_data_consumption_widget_error_description, 0);
                remoteViews.setViewVisibility(R.id.small_bar_data_consumption_widget_progress_bar, 8);
                // The click intent sits on the widget root id, not on the error text.
                remoteViews.setOnClickPendingIntent(R.id.small_bar_data_consumption_widget, clickIntent);
                return S19.a;
            }
            default: {
                // static read kept for class initialization
                int stable = SmallTextDataConsumptionWidget.stable;
                fW3.g(error, "$error");
                fW3.g(remoteViews, "remoteViews");
                fW3.g(bundle, "<unused var>");
                remoteViews.setTextViewText(R.id.small_text_data_consumption_widget_error_desciption, error.shortText);
                remoteViews.setViewVisibility(R.id.small_text_data_consumption_widget_error_desciption, 0);
                // The text widget hides its value container instead of a progress bar; otherwise
                // the steps match case 0.
                remoteViews.setViewVisibility(R.id.small_text_data_consumption_widget_value_container, 8);
                remoteViews.setOnClickPendingIntent(R.id.small_text_data_consumption_widget, clickIntent);
                return S19.a;
            }
        }
    }

    public WidgetErrorUpdater(WidgetProvider.WidgetError widgetError, PendingIntent pendingIntent, int kind) {
        this.kind = kind;
        this.error = widgetError;
        this.clickIntent = pendingIntent;
    }
}
