package de.talvovio.meincongstar.features.widget

import de.talvovio.injection.Injector
import de.talvovio.injection.Provides
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.ui.injection.qualifiers.DateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Singleton
import obfuscated.AppInitializer

/**
 * Installs the widget kinds the updater renders, and starts the updater's own subscriptions
 * (DataConsumptionWidgetUpdater.initialize, which nothing else starts) once the app is up.
 */
class WidgetInitializer : AppInitializer {

    override fun dependencies() = listOf(CoreInitializer::class.java)

    override fun initialize(app: TalvovioApp) {
        Injector.get().registerModule(WidgetProvidesModule())
    }

    override fun postInitialize(app: TalvovioApp) {
        Injector.get().get<DataConsumptionWidgetUpdater>().initialize()
    }

}

class WidgetProvidesModule {

    @Provides
    fun provideWidgetTypes(
        dataConsumptionWidget: DataConsumptionWidget,
        smallBarDataConsumptionWidget: SmallBarDataConsumptionWidget,
        smallTextDataConsumptionWidget: SmallTextDataConsumptionWidget,
    ): Set<BaseWidget> = setOf(dataConsumptionWidget, smallBarDataConsumptionWidget, smallTextDataConsumptionWidget)

    /** Date and time, e.g. "05.03.2024, 14:07" (the app module's formatter is not in the build). */
    @Provides(ignoreOverrideAttempts = true)
    @Singleton
    @DateTime
    fun provideDateTimeFormatter(): DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm").withLocale(Locale.getDefault()).withZone(ZoneId.systemDefault())
}
