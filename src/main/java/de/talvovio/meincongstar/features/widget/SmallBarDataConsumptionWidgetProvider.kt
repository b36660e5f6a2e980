package de.talvovio.meincongstar.features.widget

import javax.inject.Inject


/**
 * App widget receiver of the small bar widget. Written from its callers.
 */
class SmallBarDataConsumptionWidgetProvider : BaseDataConsumptionWidgetProvider() {

    @Inject
    lateinit var smallBarDataConsumptionWidget: SmallBarDataConsumptionWidget

    override fun getDataProvider(): BaseWidget = smallBarDataConsumptionWidget
}
