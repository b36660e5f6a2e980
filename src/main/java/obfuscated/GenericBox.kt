/*
 * Declares an empty generic class whose type parameter must extend BaseViewModel.
 */
package obfuscated

class GenericBox<T : BaseViewModel>
