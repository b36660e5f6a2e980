package de.talvovio.meincongstar.features.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * qualifier für den Timestamp wann das App den Hintergrund geht.
 * <p>
 * stores the time the app goes to background;
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AppGoesToBGLastTimestamp {
}
