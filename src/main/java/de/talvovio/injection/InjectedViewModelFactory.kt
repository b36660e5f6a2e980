package de.talvovio.injection

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.a_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.j0_2
import androidx.savedstate.e_2

/**
 * The injector key defaults to the activity's class when the context is an Activity, and to null
 * for any other context.
 */
class InjectedViewModelFactory(
  private val context: Context,
  owner: e_2,
  defaultArgs: Bundle,
  private val injectorKey: Any? = if (context is Activity) context.javaClass else null) :
  a_2(owner, defaultArgs) {

  override fun <T : j0_2> create(key: String, modelClass: Class<T>, handle: e0_2): T {
    // The handle is passed as an extra dependency, keyed by its class, alongside the model class
    // and key.
    return Injector.get(injectorKey).createDependency(modelClass, key, false,
      mapOf(Pair(Keys.get(e0_2::class.java), handle))) as T
  }
}
