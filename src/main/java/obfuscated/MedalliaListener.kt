package obfuscated

/**
 * The survey module's listeners (MedalliaModule provides the set); the first commit gives them no
 * members.
 */
interface MedalliaListener

class MedalliaListenerImpl : MedalliaListener
