/*
 * Acts as a sink for pager data. Each value is reported as a page view event, stamped with the
 * environment timer's current time, with a reporting context built from the model's layout data.
 * Equality and hashing are delegated to a function reference descriptor for reportPageView on the
 * same reporter.
 */
package obfuscated

internal class PagerViewReporter(val reporter: PagerModel) : ValueSink<PagerData>, FunctionDelegateHolder {
    override suspend fun emit(value: PagerData) {
        val pagerData = value
        val flags = PagerModel.defaultFlags
        val model = reporter
        // The time is read at emission, so each event carries the moment its value was collected.
        val event = PagerEvents.PageView(pagerData, model.environment.timer.currentTime())
        val context = ReportingContexts.create(model.layoutData, null, pagerData, null, 5)
        model.environment.reporter.report(event, context)
    }

    override fun functionDelegate(): ResultHolder4 {
        return FunctionReferenceAdapter(2, reporter, PagerModel::class.java, "reportPageView", "reportPageView(Lcom/urbanairship/android/layout/reporting/PagerData;)V", 4)
    }

    override fun equals(other: Any?): Boolean {
        if (other is ValueSink<*> && other is FunctionDelegateHolder) {
            return functionDelegate() == other.functionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate().hashCode()
    }
}
