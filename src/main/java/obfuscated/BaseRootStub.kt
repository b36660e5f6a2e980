package obfuscated

@TrackingOverlay
internal open class BaseRootStub : StubBase()
