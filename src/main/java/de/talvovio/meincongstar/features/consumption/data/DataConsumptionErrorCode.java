package de.talvovio.meincongstar.features.consumption.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for distinguishing between multiple {@link Preference} instances in Dagger.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DataConsumptionErrorCode {

}
