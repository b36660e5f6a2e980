package de.talvovio.meincongstar.features.consumption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the injected preference holding the consumption data's last update.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ConsumptionLastUpdate {
}
