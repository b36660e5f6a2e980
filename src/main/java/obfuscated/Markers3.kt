package obfuscated

@ImmutableMarker
class EmptyImmutable {
    companion object {
    }
}
