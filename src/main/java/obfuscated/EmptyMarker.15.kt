package obfuscated

@InAppMessagingScope
class EmptyMarker
