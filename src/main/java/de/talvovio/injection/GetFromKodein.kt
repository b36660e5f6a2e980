package de.talvovio.injection

/** The instance of [T] that the injector holds or makes (the name the older Kodein callers use). */
inline fun <reified T> Injector.getFromKodein(): T = get()
