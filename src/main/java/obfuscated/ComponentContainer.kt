/*
 * Builds object graphs by reflection. Callers register providers under string keys, either
 * directly or from a module's methods marked Provides. A lookup that finds no provider creates one
 * that calls the class's annotated constructor and resolves each parameter the same way.
 * Containers live in a shared map by key: a child starts with a copy of its parent's providers,
 * and a resolved class marked SharedDependency is pushed into every container. A stack of keys
 * under construction detects cycles, and one companion ReentrantLock guards resolution,
 * registration and the singleton and set providers.
 */
package obfuscated

import de.talvovio.injection.Provides
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock

/**
 * A very minimal dependency injector.
 *
 * A developer should be able to inject a dependency by creating a constructor for their class, and annotating it with the inject annotation.
 *
 * Providers should work like a module too: the dependencies should be retrieved in a given function, and returned directly.
 * The function that creates the dependency does not necessarily need constructors (allows to instantiate an object by itself).
 *
 * Dependency cycles are not supported.
 */
internal class ComponentContainer(private val key: Any) {

	/**
	 * The providers in play, by key.
	 */
	@JvmField
	val providers: MutableMap<String, ProviderWrapper<*>> = mutableMapOf()

	/**
	 * Keys of the dependencies currently being resolved.
	 *
	 * This will be used to detect dependency cycles.
	 */
	private val resolutionStack = mutableListOf<String>()

	/**
	 * The class key is pushed before parameters are resolved, so a parameter that needs the same
	 * class again throws with the path, e.g. "A -> B -> A". Each parameter takes a value from
	 * dynamicValues first, then a registered provider, then a recursive resolve that also
	 * registers it; dynamicValues apply only to this constructor's own parameters, not to nested
	 * ones. The finally pop keeps the stack balanced when a parameter fails.
	 */
	@Suppress("UNCHECKED_CAST")
	private fun instantiate(constructor: Constructor<*>, dynamicValues: Map<String, Any>) : Any {
		val ofClass = constructor.declaringClass
		val forType = ValueResolver.resolveClass(ofClass)
		if(forType in resolutionStack) {
			val path = resolutionStack.joinToString(" -> ")
			throw Error("$this: Detected dependency cycle: $path -> $forType")
		}

		resolutionStack.add(forType)
		return try {
			val values = mutableListOf<Any>()
			val parameterAnnotations = constructor.parameterAnnotations
			constructor.genericParameterTypes.forEachIndexed { index, type ->
				val annotations = parameterAnnotations[index]
				val valueType = ValueResolver.resolve(type, annotations, constructor)
				val dynamicValue = dynamicValues.get(valueType)

				val instance: Any? =
					dynamicValue
						?: providers[valueType]?.get()
						?: resolve(type, valueType)

				values += instance!!
			}
			constructor.newInstance(*values.toTypedArray()) as Any
		} finally {
			resolutionStack.removeLast()
		}
	}

	/**
	 * A null target returns without work. Each field's key comes from its generic type and
	 * annotations, and a dependency that is created here is also registered in this container.
	 */
	@Suppress("UNCHECKED_CAST")
	fun injectFields(target: Any?) {
		lock.withLock {
			if (target == null) return

			getInjectedFields(target).forEach { field ->
				field.isAccessible = true
				val propertyType = field.genericType
				val valueType = ValueResolver.resolve(propertyType, field.annotations, field)
				val instance: Any? =
					providers[valueType]?.get()
						?: resolve(propertyType, valueType)
				field.set(target, instance)
			}
		}
	}

	/**
	 * Provides methods are found once per module class and cached for all containers; registering
	 * a second module with the same keys throws unless the existing entry allows overrides or the
	 * type is Set.
	 */
	fun injectMethods(module: Any) {
		lock.withLock {
			val moduleMethods = methodCache.getOrPut(module.javaClass) {
				AnnotationScanner
					.allDeclaredMethods(module.javaClass)
					.filter { it.getAnnotation(Provides::class.java) != null }
			}
			moduleMethods.forEach { method ->
				registerModuleMethod(method, module)
			}
		}
	}

	/**
	 * The map entry is removed only if it is still this instance, so a newer container stored
	 * under the same key stays.
	 */
	fun close() =
		lock.withLock {
			all
				.takeIf { all[key] === this }
				?.remove(key)
			providers.clear()
		}

	/**
	 * The child gets a snapshot of the current providers as the same wrapper objects, so
	 * singletons are shared, but later registrations on either side are not seen by the other; any
	 * container already under the key is replaced.
	 */
	fun createChild(key: Any) : ComponentContainer=
		lock.withLock {
			all[key] = ComponentContainer(key).apply {
				this.providers.putAll(this@ComponentContainer.providers)
			}
			all[key]!!
		}

	/**
	 * An existing provider wins, otherwise createDependency builds one that captures
	 * dynamicValues, so later calls for that key reuse them. Each call invokes get, so providers
	 * that are not singletons build a fresh instance every time.
	 */
	@Suppress("UNCHECKED_CAST")
	fun <T> resolve(type: Type, key: String, addToGraph: Boolean = true, dynamicValues: Map<String, Any> = emptyMap()): T =
		lock.withLock {
			val existing = providers.get(key)
			val dependency : Provider<*> = run {
				existing
					?: createDependency(type, key, dynamicValues)
			}

			if(addToGraph) {
				val entry: ProviderWrapper<*> = existing ?: ProviderWrapper(
					delegate = dependency,
					type = type
				)
				providers[key] = entry

				if(type is Class<*> && type.getAnnotation(SharedDependency::class.java) != null) {
					all.values.forEach {
						it.providers[key] = entry
					}
				}
			}

			dependency.get() as T
		}

	inline fun <reified T> get(): T =
		lock.withLock {
			resolve(T::class.java, ValueResolver.resolveClass(T::class.java))
		}

	/**
	 * Only providers whose stored type is a Class assignable to T are called, in map insertion
	 * order, and each call may construct an instance.
	 */
	inline fun <reified T> getAll(): List<T> =
		lock.withLock {
			providers
				.values
				.filter { it.type is Class<*> && T::class.java.isAssignableFrom(it.type) }
				.mapNotNull { it.get() as? T }
		}

	/**
	 * Uses T's erased class, so any Set type maps to Set::class.java and takes the merging path in
	 * registerProvider.
	 */
	inline fun <reified T> provide(
		key: String,
		provider: Provider<T>,
		ignoreOverrideAttempts: Boolean = false,
	) {
		registerProvider(key, T::class.java, provider, ignoreOverrideAttempts)
	}

	fun registerProvider(
		key: String,
		type : Class<out Any?>,
		provider: Provider<*>,
		ignoreOverrideAttempts: Boolean,
	): Unit = lock.withLock {

		// A type with an injectable constructor can be provided only when the caller opts in, so
		// constructor injection is not replaced unnoticed.
		if (findInjectableConstructor(type) != null && ignoreOverrideAttempts == false) {
			throw IllegalStateException(
				"Trying to provide a dependency of type '$key' but this type has an injectable constructor!\n" +
					"You need to use the 'ignoreOverrideAttempts' flag if you're aware of this and you're sure you want to use this provider instead of calling the constructor."
			)
		}

		val wrapped = providers[key]
		val isSet = type == Set::class.java
		val delegate = wrapped?.delegate

		val errorMessage = "Detected dependency override for key $key."
		// The first Set provider for a key becomes a SetProvider, and later ones are added to it
		// so get returns the union. For any other existing key, the override flag checked is the
		// existing wrapper's: if it is set, the new provider is dropped, otherwise error throws. A
		// new key stores the provider as it is.
		val newDelegate = when {
			isSet && wrapped == null -> {
				SetProvider(provider as Provider<Set<Any>>)
			}

			wrapped != null -> {
				if (isSet && delegate is SetProvider) {
					if (wrapped.ignoreOverrideAttempts == true) {
						AppLogger.log("Ignored set provider for key $key")
					}
					else {
						delegate.addProvider(provider as Provider<Set<Any>>)
					}
				}
				else if (wrapped.ignoreOverrideAttempts == false) {
					// no override here.
					error(errorMessage)
				}
				null
			}

			else -> provider
		}

		// The stored wrapper records this call's flag, which governs later registrations under the
		// key.
		if (newDelegate != null) {
			providers[key] = ProviderWrapper(newDelegate, type, ignoreOverrideAttempts)
		}
	}

	private fun registerModuleMethod(method: Method, module: Any) {
		// The key uses the generic return type and annotations, while type is the erased return
		// class used for the Set and constructor checks.
		val valueType = ValueResolver.resolve(method.genericReturnType, method.annotations, method)
		val type = method.returnType

		registerProvider(
			key = valueType,
			provider = createProvider(method, module),
			ignoreOverrideAttempts = method.getAnnotation(Provides::class.java)?.ignoreOverrideAttempts ?: false,
			type = type
		)
	}

	/**
	 * Parameters are resolved on each get, not at registration, from registered providers or
	 * resolve. The return key is pushed so a cycle passing through this method shows in the path
	 * when instantiate detects it, and it is popped before invoke.
	 */
	private fun createProvider(method: Method, module: Any): Provider<Any?> {
		val provider = Provider<Any?> {
			val valueType = ValueResolver.resolve(method.genericReturnType, method.declaredAnnotations, method)
			resolutionStack.add(valueType)
			val values = mutableListOf<Any?>()
			try {
				val parameterAnnotations = method.parameterAnnotations
				method.genericParameterTypes.forEachIndexed { index, type ->
					val parameterValueType = ValueResolver.resolve(type, parameterAnnotations[index], method)
					val instance: Any? =
						providers[parameterValueType]?.get()
							?: resolve(type, parameterValueType)
					values.add(instance)
				}
				method.isAccessible = true
			} finally {
				resolutionStack.removeLast()
			}
			method.invoke(module, *values.toTypedArray())
		}
		// A method marked SingletonAnnotation runs at most once per registered provider.
		return if (method.getAnnotation(SingletonAnnotation::class.java) != null) {
			SingletonProvider(provider)
		} else {
			provider
		}
	}

	/**
	 * Rejects, in order, types that are not a Class (such as parameterized types), interfaces,
	 * primitives and abstract classes, each error carrying the resolution path. Construction is
	 * deferred to instantiate, and a class marked SingletonAnnotation caches its first instance.
	 */
	private fun createDependency(
		type: Type,
		valueType: String,
		dynamicValues: Map<String, Any>
	) : Provider<Any?> {

		val additionalInfos = "Path to dependency: ${resolutionStack.joinToString(" -> ")} -> $valueType\""
		if (type !is Class<*>) {
			error("$this: Unable to auto-create dependency of type $type: it is not a class! $additionalInfos")
		}

		if (type.isInterface) {
			error("$this: Unable to auto-create dependency of type $type: this is an interface! $additionalInfos")
		}

		if (type.isPrimitive) {
			error("$this: Unable to auto-create dependency of type $type: this is a primitive! $additionalInfos")
		}

		if (Modifier.isAbstract(type.modifiers)) {
			error("$this: Unable to auto-create dependency of type $type: this is an abstract class! $additionalInfos")
		}

		val constructor =
			findInjectableConstructor(type)
				?: error("$this: Unable to auto-create dependency of type $type: no injectable constructor found! $additionalInfos")

		val provider = Provider<Any?> { instantiate(constructor, dynamicValues) }
		return if (type.getAnnotation(SingletonAnnotation::class.java) != null) {
			SingletonProvider(provider)
		} else {
			provider
		}
	}

	/**
	 * Takes the first declared constructor with either annotation; Java does not specify the order
	 * of declaredConstructors.
	 */
	private fun findInjectableConstructor(type: Class<*>): Constructor<*>? =
		type
			.declaredConstructors
			.firstOrNull {
				it.getAnnotation(InjectAnnotation::class.java) != null
					|| it.getAnnotation(Inject::class.java) != null
			}

	/**
	 * Cached per runtime class for all containers; only InjectAnnotation counts here, not javax
	 * Inject as for constructors.
	 */
	private fun getInjectedFields(target: Any): List<Field> =
		fieldCache.getOrPut(target.javaClass) {
			AnnotationScanner
				.allDeclaredFields(target.javaClass)
				.filter { it.getAnnotation(InjectAnnotation::class.java) != null }
		}

	override fun toString(): String = "Injector for $key"

	/**
	 * Keeps the declared type for the filter in getAll and the override flag for registerProvider.
	 */
	data class ProviderWrapper<T>(
		val delegate: Provider<T>,
		val type : Type,
		val ignoreOverrideAttempts : Boolean = false,
	) : Provider<T> {
		override fun get(): T = delegate.get()
	}

	/**
	 * Null marks a value not built yet, so a wrapped provider that returns null is called again on
	 * the next get and the non-null assertion throws.
	 */
	class SingletonProvider(private val wrappedProvider: Provider<Any?>) : Provider<Any?> {
		private var cachedValue: Any? = null

		override fun get(): Any = lock.withLock {
			if (cachedValue == null) {
				cachedValue = wrappedProvider.get()
			}
			cachedValue!!
		}
	}

	/**
	 * get unions every provider's set, e.g. {a, b} and {b, c} give {a, b, c}; adding the same
	 * provider instance twice has no effect.
	 */
	class SetProvider(delegate : Provider<Set<Any>>) : Provider<Any> {
		private var providers = mutableSetOf<Provider<Set<Any>>>(delegate)

		fun addProvider(delegate: Provider<Set<Any>>): Provider<Any> {
			lock.withLock {
				providers.add(delegate)
			}
			return this
		}

		override fun get() : Any =
			lock.withLock {
				providers.map { provider ->
					provider.get()
				}.flatten().toSet()
			}
	}

	companion object {
		/**
		 * The lock is reentrant, so resolve can call itself and providers while holding it.
		 */
		val lock = ReentrantLock()

		val applicationInjector = ComponentContainer("Application")

		private val all = mutableMapOf<Any, ComponentContainer>(
			applicationInjector.key to applicationInjector
		)

		/**
		 * Fields marked with the inject annotation, per class.
		 */
		private val fieldCache = mutableMapOf<Type, List<Field>>()

		/**
		 * Provider methods of a module, per class.
		 */
		private val methodCache = mutableMapOf<Type, List<Method>>()

		/**
		 * Clears providers in every container and puts back only the application container; the
		 * field and method caches remain.
		 */
		@JvmStatic
		fun reset() =
			lock.withLock {
				all.values.forEach {
					it.providers.clear()
				}
				all.clear()
				all[applicationInjector.key] = applicationInjector
			}

		/**
		 * A null or unknown key falls back to the application container.
		 */
		@JvmStatic
		fun getInjector(key: Any? = null): ComponentContainer =
			lock.withLock {
				if (key == null) {
					applicationInjector
				} else {
					all[key] ?: applicationInjector
				}
			}

		/**
		 * Returns a copy, so callers can iterate it without holding the lock.
		 */
		val copyInjectors : Map<Any, ComponentContainer> get() =
			lock.withLock {
				all.toMap()
			}
	}
}
