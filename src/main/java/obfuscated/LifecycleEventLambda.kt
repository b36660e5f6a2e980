package obfuscated

internal object LifecycleEventLambda : Function1<androidx.lifecycle.m.a, Unit> {

    override fun invoke(lifecycleEvent: androidx.lifecycle.m.a) {
        // The event is ignored.
    }
}
