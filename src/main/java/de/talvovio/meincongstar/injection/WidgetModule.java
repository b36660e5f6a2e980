/*
 * Provides a new DataConsumptionWidget for each request, using the shared @DateTime formatter. It
 * also declares the widget updater and provider as targets for field injection.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.widget.DataConsumptionWidget;
import de.talvovio.meincongstar.features.widget.DataConsumptionWidgetProvider;
import de.talvovio.meincongstar.features.widget.DataConsumptionWidgetUpdater;
import de.talvovio.meincongstar.shared.ui.misc.DateTime;

import org.threeten.bp.format.DateTimeFormatter;

@Module(complete = false, injects = {
        DataConsumptionWidgetUpdater.class,
        DataConsumptionWidgetProvider.class,
})
public class WidgetModule {

    @Provides
    public DataConsumptionWidget provideDataConsumptionWidget(@DateTime DateTimeFormatter dateTimeFormatter) {
        return new DataConsumptionWidget(dateTimeFormatter);
    }

}
