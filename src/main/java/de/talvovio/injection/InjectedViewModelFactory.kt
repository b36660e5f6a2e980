/*
 * Creates ViewModels for an androidx saved-state owner by delegating construction to Injector,
 * passing the SavedStateHandle the base factory supplies.
 */
package de.talvovio.injection

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class InjectedViewModelFactory(
  private val context: Context,
  owner: SavedStateRegistryOwner,
  defaultArgs: Bundle,
  private val injectorKey: Any? = if (context is Activity) context.javaClass else null) :
  AbstractSavedStateViewModelFactory(owner, defaultArgs) {

  override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
    // The handle is bound under the SavedStateHandle key in the extra map, so the created model
    // can receive it; the result is cast unchecked to T.
    return Injector.get(injectorKey).createDependency(modelClass, key, false,
      mapOf(Pair(Keys.get(SavedStateHandle::class.java), handle))) as T
  }
}
