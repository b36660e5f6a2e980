package obfuscated

@GeneratedMarker
@DataClassAnnotation
class PlaceholderDune @ElementMarker constructor() {
}
