/*
 * Reflection-based dependency container that maps string keys from Keys.get to providers and
 * builds unregistered classes by calling their injectable constructors. Requests from get, inject,
 * module method parameters and constructor parameters look in the providers map and fall back to
 * createDependency. That method finds or builds a provider under the shared lock, stores it, and
 * only then invokes it, so constructor parameters recurse through the same path. Modules add
 * @Provides methods through registerModule: Set-returning methods with one key are merged, and
 * other duplicate keys fail unless the earlier entry ignores overrides. Scopes are Injector
 * instances kept in the companion's allScopes, a child starts with a copy of its parent's map, and
 * a per-thread path of keys detects constructor cycles.
 */
package de.talvovio.injection

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.concurrent.withLock
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import timber.log.Timber

/**
 * key names the scope: it is this injector's entry in allScopes and appears in every error message
 * through toString.
 */
class Injector(private val key: Any) {
    /**
     * Merges several Set-returning providers bound to one key; handleProviderMethod creates it for
     * the first such module method and adds later ones through addProvider.
     */
    class SetProvider(delegate: Provider<Set<Any>>) : Provider<Any> {
        var wrappedProviders: MutableSet<Provider<Set<Any>>> = mutableSetOf(delegate)

        /**
         * Returns itself so the caller stores the same merged provider again under the key.
         */
        fun addProvider(delegate: Provider<Set<Any>>): Provider<Any> {
            wrappedProviders.add(delegate)
            return this
        }

        /**
         * Calls every wrapped provider on each get and unions the results, so equal elements
         * collapse: {a, b} and {b, c} yield {a, b, c}.
         */
        override fun get(): Any {
            return wrappedProviders.map { it.get() }.flatten().toSet()
        }
    }

    class SingletonProvider(val wrappedProvider: Provider<Any>) : Provider<Any> {
        var instance: Any? = null

        @Synchronized
        override fun get(): Any {
            // Relies on null meaning "not yet created"; concurrent first calls are serialized so
            // only one instance is created.
            if (instance == null)
                instance = wrappedProvider.get()

            return instance!!
        }
    }

    /**
     * Entry type of the providers map. type is what getAll matches against, and
     * ignoreOverrideAttempts makes a later conflicting registration under the same key get logged
     * and skipped instead of throwing.
     */
    data class ProviderWrapper<T>(
        val delegate: Provider<T>,
        val type: Type,
        val ignoreOverrideAttempts: Boolean = false
    ) : Provider<T> {
        override fun get(): T {
            return delegate.get()
        }
    }

    val providers = mutableMapOf<String, ProviderWrapper<*>>()
    /**
     * Same map object, not a copy.
     */
    val bindings get() = providers
    // One path per thread: the app's start and its background work create dependencies at once.
    private val dependencyPaths = ThreadLocal.withInitial { mutableListOf<String>() }
    private val dependencyPath get() = dependencyPaths.get()

    companion object {
        // Default scope for get() with no key or an unknown key. It is a var, but allScopes keeps
        // the entry it was built with until clearAll adds the current one.
        var applicationScope = Injector("Application")

        val allScopes = mutableMapOf(applicationScope.key to applicationScope)
        val instance get() = applicationScope
        // One lock for every injector, so createDependency's find-or-build-and-store step is
        // serialized across all scopes.
        val lock = java.util.concurrent.locks.ReentrantLock()

        @JvmStatic
        fun clearAll() {
            // Clears the maps of all registered scopes, including the application scope while it
            // is registered, so Injector references still held elsewhere become empty.
            allScopes.values.forEach { injector ->
                injector.providers.clear()
            }
            allScopes.clear()
            allScopes[applicationScope.key] = applicationScope
        }

        @JvmStatic
        fun get(key: Any? = null): Injector {
            // A null or unknown key falls back to the application scope instead of failing.
            return key?.let { allScopes[key] } ?: applicationScope

        }

        // Reflection results per class, shared by all injectors; the field cache is read and
        // filled under its own monitor.
        val injectableFieldCache = mutableMapOf<Type, List<Field>>()
        val providerMethodCache = mutableMapOf<Type, List<Method>>()
    }


    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> get(): T {
        // typeOf keeps generic arguments, so List<Foo> reaches Keys.get as a parameterized type,
        // not as the raw List class.
        val type = typeOf<T>().javaType
        val key = Keys.get(type)
        // This lookup runs without the lock; on a miss createDependency checks the map again under
        // the lock before building.
        return (providers[key]?.get() ?: createDependency<Any>(type, key)) as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> createDependency(
        type: Type,
        key: String,
        addToGraph: Boolean = true,
        dynamicValues: Map<String, Any> = emptyMap()
    ): T {
        // The lock covers only finding or building and storing the provider; the trailing get()
        // runs after release, so constructors and nested dependencies are created outside the
        // lock.
        return lock.withLock {
            (providers[key] ?: provideDependencyViaConstructor(type, dynamicValues)).apply {
            // With addToGraph false the new provider is used once and not kept, so a non-singleton
            // is rebuilt on every such call.
            if (addToGraph) {
                // Entries from the map are already wrappers; a fresh constructor provider is
                // wrapped with the requested type so getAll can match it.
                val wrapper: ProviderWrapper<*> = this as? ProviderWrapper<*> ?: ProviderWrapper(this, type)
                providers[key] = wrapper

                // add all application scope dependencies to all injectors so we find them in dynamic injectors
                // (otherwise their instances differ in each scope because each injector creates a new instance)
                if (type is Class<*> && type.isAnnotationPresent(ApplicationScope::class.java)) {
                    allScopes.values.forEach {
                        it.providers[key] = wrapper
                    }
                }
            }
            }
        }.get() as T
    }

    private fun <T> getInjectibleConstructor(type: Class<T>): Constructor<*>? =
        type.declaredConstructors
            .sortedByDescending { it.isAnnotationPresent(Inject::class.java) || it.isAnnotationPresent(ViewModelInject::class.java) }
            .firstOrNull { it.parameterTypes.isEmpty() || it.isAnnotationPresent(Inject::class.java) || it.isAnnotationPresent(ViewModelInject::class.java) }

    /**
     * Tries to create a non-generic and non-interface type with annotated &#64;Inject constructor. If one of the
     * constructors' arguments could not be found in the providers map, it will be created via createDependency
     *
     * @param type type to autocreate if this is not an interface, not abstract and has a constructor with &#64;Inject annotation
     * @return  a provider that calls the injectable constructor
     */
    private fun provideDependencyViaConstructor(
        type: Type,
        dynamicValues: Map<String, Any>
    ): Provider<Any> {
        if (type !is Class<*>) {
            throw IllegalStateException("$this: Unable to auto-create dependency of type $type: it is not a class!")
        }
        if (type.isInterface) {
            throw IllegalStateException("$this: Unable to auto-create dependency of type $type: this is an interface!")
        }
        if (Modifier.isAbstract(type.modifiers)) {
            throw IllegalStateException("$this: Unable to auto-create dependency of type $type: this is an abstract class!")
        }

        val injectable = getInjectibleConstructor(type)
            ?: throw IllegalStateException("$this: Unable to auto-create dependency of type $type: no injectable constructor found!")

        val provider = object : Provider<Any> {
            override fun get() = callConstructor(injectable, dynamicValues)
        }

        // @Singleton on the class makes the stored provider run the constructor once; with
        // addToGraph false nothing keeps that provider.
        return if (type.isAnnotationPresent(Singleton::class.java)) SingletonProvider(provider) else provider
    }

    private fun callConstructor(
        constructor: Constructor<*>,
        dynamicValues: Map<String, Any>
    ): Any {
        // Cycle check on the thread's path: if A needs B and B needs A, building A pushes A,
        // building B pushes B, and B's parameter A finds A already on the path, reporting A -> B
        // -> A.
        val constructorKey = Keys.get(constructor.declaringClass)
        if (dependencyPath.contains(constructorKey)) {
            // Thrown as Error, not Exception, so handlers that catch Exception do not stop it.
            throw Error("$this: Detected dependency cycle: ${dependencyPath.joinToString(separator = " -> ")} -> $constructorKey")
        }
        dependencyPath.add(constructorKey)
        try {
            val args = mutableListOf<Any>()
            // Each parameter comes from dynamicValues first, then this scope's providers, then is
            // built; dynamicValues are not passed into that nested build, so they fill only this
            // constructor's direct parameters.
            constructor.genericParameterTypes.forEachIndexed { index, param ->
                val paramAnnotations = constructor.parameterAnnotations[index]
                val key = Keys.get(param, paramAnnotations, constructor)
                val instance =
                    (dynamicValues[key] ?: providers[key]?.get() ?: createDependency<Any>(
                        param,
                        key
                    ))
                args.add(instance)
            }
            // Arguments go in declaration order; an exception thrown by the constructor comes out
            // of newInstance wrapped in InvocationTargetException.
            return constructor.newInstance(*args.toTypedArray())
        } finally {
            // Also when a constructor or nested creation throws, so a failed creation leaves no key behind.
            dependencyPath.removeLast()
        }
    }


    private fun handleProviderMethod(
        method: Method,
        module: Any
    ) {
        // The key uses the generic return type, while the wrapper stored below records only the
        // erased return class.
        val key = Keys.get(method.genericReturnType, method.annotations, method)

        val returnType = method.returnType
        // Only a return class of exactly Set counts; a method declared to return a subtype such as
        // HashSet follows the non-set rules.
        val providerReturnsSet = returnType == Set::class.java
        val existingProvider = providers[key]

        // A non-set duplicate throws unless the earlier entry ignores overrides, in which case
        // this method is skipped and the first provider stays.
        if (existingProvider != null && !providerReturnsSet) {
            val errorText = "Detected dependency override for key $key in module ${module.javaClass}"
            if (!existingProvider.ignoreOverrideAttempts) {
                throw IllegalStateException(errorText)
            } else {
                Timber.d(errorText + ", but the override is ignored")
                return
            }
        }

        // Built before the set branches because it is then wrapped in a new SetProvider, merged
        // into the existing one, or dropped.
        var provider = createProviderFromModuleMethod(method, module)
        var ignoreOverrideAttempts = method.getAnnotation(Provides::class.java).ignoreOverrideAttempts

        val wrappedProvider = existingProvider?.delegate
        if (providerReturnsSet && existingProvider == null) {
            // returns set, but was not yet registered as provider for this key
            provider = SetProvider(provider as Provider<Set<Any>>)
        } else if (providerReturnsSet && wrappedProvider is SetProvider) {
            // returns set, but we registered another provider for this key before
            provider = wrappedProvider.addProvider(provider as Provider<Set<Any>>)
        } else if (providerReturnsSet) {
            // A Set key already bound to something other than a SetProvider, for example through
            // registerProvider, keeps that provider when it ignores overrides, and the flag is
            // carried to the new wrapper.
            val errorText = "Detected dependency override for key $key in module ${module.javaClass}"
            if (existingProvider?.ignoreOverrideAttempts == true) {
                Timber.d(errorText + ", but the override is ignored")
                provider = existingProvider.delegate as Provider<Any>
                ignoreOverrideAttempts = true
            } else {
                throw IllegalStateException(errorText)
            }
        }

        // In the merge case this replaces the wrapper but keeps the same SetProvider, and the
        // override flag now comes from the latest method.
        providers[key] = ProviderWrapper(provider, returnType, ignoreOverrideAttempts)
    }

    /**
     * Returns a provider that fetches its value from the result of invoking the given method
     * on an instance of the declaring module class.
     */
    private fun createProviderFromModuleMethod(
        method: Method,
        module: Any
    ): Provider<Any> {
        val provider = object : Provider<Any> {
            override fun get(): Any {
                val key = Keys.get(method.genericReturnType, method.declaredAnnotations, method)
                // Pushing the key puts this method on the thread's path, so a constructor built
                // for its parameters under the same key is reported as a cycle, and cycle messages
                // show this step.
                dependencyPath.add(key)
                val args = mutableListOf<Any>()
                try {
                    method.genericParameterTypes.forEachIndexed { index, param ->
                        val paramAnnotations = method.parameterAnnotations[index]
                        val injectKey = Keys.get(param, paramAnnotations, method)
                        val instance = providers[injectKey]?.get() ?: createDependency<Any>(param, injectKey)
                        args.add(instance)
                    }
                } finally {
                    // Popped before invoke, so the path covers only argument resolution, not the
                    // module method's own body.
                    dependencyPath.removeLast()
                }
                // Lets non-public module methods be invoked.
                method.isAccessible = true
                return method.invoke(module, *args.toTypedArray())
            }
        }
        return when {
            // @Singleton on the method caches its result; a merged SetProvider then reads this
            // cached value on each get.
            method.getAnnotation(Singleton::class.java) != null -> SingletonProvider(provider)
            else -> provider
        }
    }

    /**
     * Reified T yields only the erased class, so a provider for List<Foo> is stored with type
     * List. Set-typed registrations skip the duplicate check and replace any existing entry,
     * including a merged SetProvider.
     */
    inline fun <reified T : Any> registerProvider(key: String, provider: Provider<T>, ignoreOverrideAttempts: Boolean = false) {
        val existingProvider = providers[key]
        val providerReturnsSet = T::class.java == Set::class.java

        if (existingProvider != null && !providerReturnsSet) {
            val errorText = "Detected dependency override for key $key."
            if (!existingProvider.ignoreOverrideAttempts) {
                throw IllegalStateException(errorText)
            } else {
                Timber.d(errorText + ", but the override is ignored")
                return
            }
        }
        providers[key] = ProviderWrapper(provider, T::class.java, ignoreOverrideAttempts)
    }


    /**
     * The child copies the parent's current entries, so later registrations in the parent do not
     * reach it; wrappers are shared by reference, so singletons are the same instances. It also
     * replaces any scope already registered under this key.
     */
    fun createChild(key: Any): Injector {
        val childInjector = Injector(key)
        childInjector.providers.putAll(providers)
        allScopes[key] = childInjector

        return childInjector
    }

    private fun getInjectableFields(target: Any): List<Field> {
        return synchronized(injectableFieldCache) { injectableFieldCache.getOrPut(target.javaClass) {
            with(ReflectionUtils) { target.javaClass.getAllFieldsIncludingSuperclasses() }.filter {
                it.getAnnotation(Inject::class.java) != null
            }
        } }
    }

    /**
     * Null targets are ignored; superclass fields are included, and each value is looked up or
     * built as in get and then set even on private fields.
     */
    fun inject(target: Any?) {
        if (target != null) {
            getInjectableFields(target).forEach {
                it.isAccessible = true
                val fieldKey = Keys.get(it.genericType, it.annotations, it)
                val instance = providers[fieldKey]?.get() ?: createDependency<Any>(it.genericType, fieldKey)
                it.set(target, instance)
            }
        }
    }

    fun cleanup() {
        // Removes the scope only if the map still points to this instance, so a newer injector
        // registered under the same key stays.
        if (allScopes[key] == this) {
            allScopes.remove(key)
        }
        // Only this map is cleared; children keep their own copies of the entries.
        providers.clear()
    }

    fun registerModule(module: Any) {
        // Methods are cached per module class, so a second module of the same class reuses the
        // list but binds its own instance; in the same scope its non-set keys then count as
        // duplicates.
        providerMethodCache.getOrPut(module.javaClass) {
            with(ReflectionUtils) { module.javaClass.getAllMethodsIncludingSuperclasses() }.filter {
                it.getAnnotation(Provides::class.java) != null
            }
        }.forEach { method ->
            handleProviderMethod(method, module)
        }
    }

    override fun toString(): String {
        return "Injector for $key"
    }

    /**
     * Matches on the stored wrapper type: the requested type for constructor entries, the erased
     * return class for module methods; parameterized types never match. Calling get on each match
     * builds every non-singleton anew.
     */
    inline fun <reified T : Any> getAll(): List<T> {
        return providers.values.filter {
            val type = it.type
            type is Class<*> && T::class.java.isAssignableFrom(type)
        }.map { it.get() as T?
        }.filterNotNull()
    }
}
