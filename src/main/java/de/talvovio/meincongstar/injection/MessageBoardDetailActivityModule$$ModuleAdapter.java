/*
 * Registers MessageBoardDetailActivityModule with the graph; it contributes no providers, only the
 * two classes allowed for members injection.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

public final class MessageBoardDetailActivityModule$$ModuleAdapter extends ModuleAdapter<MessageBoardDetailActivityModule> {
    private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.messageboard.MessageBoardDetailActivity", "members/de.talvovio.meincongstar.features.messageboard.TextAction", };
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {};
    private static final Class<?>[] INCLUDES = new Class<?>[] {};

    public MessageBoardDetailActivityModule$$ModuleAdapter() {
        // Empty INCLUDES means no other modules come with this one; overrides false, complete
        // true, library false.
        super(MessageBoardDetailActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override public MessageBoardDetailActivityModule newModule() {
        return new MessageBoardDetailActivityModule();
    }
}
