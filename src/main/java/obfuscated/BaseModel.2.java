package obfuscated;

public abstract class BaseModel implements Modelable {
}
