package de.talvovio.meincongstar.core.util

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Collects the flow's values with [action] while [owner] is started (as [observe]). */
fun <T> Flow<T>.collect(owner: LifecycleOwner, action: suspend (T) -> Unit): Job = FlowUtils.observe(this, owner, action)
