package obfuscated

// Interfaces

interface EmptyContract {
}
