/*
 * Adds to a graph built from ActivityModule, so the detail activity and TextAction can be injected
 * with that parent's bindings.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.features.messageboard.MessageBoardDetailActivity;
import de.talvovio.meincongstar.features.messageboard.TextAction;

@Module(
        addsTo = ActivityModule.class,
        injects = {
                MessageBoardDetailActivity.class,
                TextAction.class
        }
)
public class MessageBoardDetailActivityModule {}
