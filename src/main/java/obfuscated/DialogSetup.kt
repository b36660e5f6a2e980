package obfuscated

import de.talvovio.injection.Provides
import de.talvovio.meincongstar.core.dialog.DialogRepository
import de.talvovio.meincongstar.core.push.data.UserPushRepository
import javax.inject.Singleton

/** The in-app dialog queue's bindings: the app's DialogProvider is the DialogRepository. */
class DialogSetup {
    @Provides
    @Singleton
    fun provideDialogProvider(repository: DialogRepository): DialogProvider = repository

    @Provides
    fun providePushPermissionHandler(repository: UserPushRepository): PushPermissionHandler = repository
}
