package de.talvovio.meincongstar.features.widget

import javax.inject.Inject


/**
 * App widget receiver of the small text widget. Written from its callers.
 */
class SmallTextDataConsumptionWidgetProvider : BaseDataConsumptionWidgetProvider() {

    @Inject
    lateinit var smallTextDataConsumptionWidget: SmallTextDataConsumptionWidget

    override fun getDataProvider(): BaseWidget = smallTextDataConsumptionWidget
}
