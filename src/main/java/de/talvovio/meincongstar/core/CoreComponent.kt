package de.talvovio.meincongstar.core

import de.talvovio.injection.Injector

/**
 * What CoreInitializer sets up: the application injector the other initializers register into.
 */
class CoreComponent(val injector: Injector)
