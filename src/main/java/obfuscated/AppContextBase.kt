package obfuscated

import android.app.Application

// The application is required by the constructor but not kept.
open class BaseViewModel(application: Application) : StateModel()
