package obfuscated

@CommonMarker
class EmptyContainer
