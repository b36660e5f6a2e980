/*
 * Tests whether a data-consumption widget config's instance id is in the given set. Both kind
 * branches run the same check, so kind does not change the result.
 */
package obfuscated;

import de.talvovio.meincongstar.features.widget.DataConsumptionWidgetConfig;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class WidgetIdFilter implements Function1 {
    public final int kind;
    public final Set ids;

    public WidgetIdFilter(Set ids, int kind) {
        this.kind = kind;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Set ids = this.ids;
        DataConsumptionWidgetConfig config = (DataConsumptionWidgetConfig)value;
        switch(kind) {
            case 0: {
                NullChecks.checkNotNullParameter(ids, "$set");
                NullChecks.checkNotNullParameter(config, "it");
                // Returns a boxed Boolean; a value that is not a DataConsumptionWidgetConfig fails
                // the cast before any check runs.
                return ids.contains(config.getWidgetInstanceId());
            }
            default: {
                NullChecks.checkNotNullParameter(ids, "$set");
                NullChecks.checkNotNullParameter(config, "it");
                return ids.contains(config.getWidgetInstanceId());
            }
        }
    }
}
