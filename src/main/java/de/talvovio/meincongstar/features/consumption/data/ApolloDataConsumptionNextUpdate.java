package de.talvovio.meincongstar.features.consumption.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the preference holding the next Apollo update value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ApolloDataConsumptionNextUpdate
{
}
