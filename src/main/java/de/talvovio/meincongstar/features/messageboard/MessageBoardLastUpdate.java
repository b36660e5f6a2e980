package de.talvovio.meincongstar.features.messageboard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * The qualifier for the last update of the message board data
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageBoardLastUpdate {
}
