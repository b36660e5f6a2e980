package obfuscated

@InAppMessagingScope
class StubMarker
