/*
 * Lazily loads members for a proto. invoke resolves the class named by the outer deserializer's
 * context and asks that context's member loader for the members of the stored proto and kind.
 */
package obfuscated;

import java.util.List;

import kotlin.jvm.functions.Function0;

class MemberListProvider implements Function0 {
  public final Listeners.Proto proto;
  public final MemberContext context;
  public final MemberDeserializer outer;

  public MemberListProvider(MemberDeserializer memberDeserializer_, Listeners.Proto proto_, MemberContext memberContext_) {
    this.outer = memberDeserializer_;
    this.proto = proto_;
    this.context = memberContext_;
  }

  @Override
  public final Object invoke() {
    List list;
    MemberDeserializer this$0 = this.outer;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Listeners.Proto $proto = this.proto;
    Intrinsics.checkNotNullParameter($proto, "$proto");
    MemberContext kind = this.context;
    ProtoContext protoContext = this$0.context;
    ClassIdentifier resolveClass = this$0.resolveClass(protoContext.classId);
    if (resolveClass != null) {
      list = protoContext.components.memberLoader.loadMembers(resolveClass, $proto, kind);
    } else {
      list = null;
    }
    // An unresolved class and a null loader result both yield EmptyList.INSTANCE, so callers never
    // receive null.
    return list == null ? EmptyList.INSTANCE : list;
  }
}
