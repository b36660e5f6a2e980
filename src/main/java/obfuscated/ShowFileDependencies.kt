/*
 * Bundles four injected collaborators, including Android Resources, into one holder built through
 * its annotated constructor.
 */
package obfuscated

import android.content.res.Resources

@InstallPoint
@Initializer
class ShowFileDependencies @CreateConstructor
constructor(
    val authRepository: AuthRepository,

    val protectedServices: MarsClient,

    val downloadAndShowFileRepository: DownloadAndShowFileRepository,

    val resources: Resources,
)
