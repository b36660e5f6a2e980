/*
 * Contract for a function declaration. Beyond modifier flags, it gives access to the original and
 * initial-signature forms, substitution through a Substitutor, and a fluent builder for derived
 * copies.
 */
package obfuscated;

import java.util.List;

public interface FunctionDeclaration extends CallableDeclaration {

    /**
     * Each setter returns a builder so calls can be chained; build ends the chain and yields the
     * new declaration.
     */
    interface CopyBuilder<D extends FunctionDeclaration> {

        FunctionDeclaration build();

        CopyBuilder makeCopy();

        CopyBuilder makeNullable();

        CopyBuilder makeOpen();

        CopyBuilder makeSuspend();

        CopyBuilder setAnnotations(AnnotationSet annotations);

        CopyBuilder setCopyOverrides(CopyMode copyMode);

        CopyBuilder setCustomValue(UserDataEntry userDataEntry);

        CopyBuilder setDispatchReceiver(ReceiverParameter receiverParameter);

        CopyBuilder setKind(MemberDeclaration.Kind kind);

        CopyBuilder setModality(ModalityKind modality);

        CopyBuilder setName(Identifier name);

        CopyBuilder setOwner(CallableDeclaration.Owner owner);

        CopyBuilder setPreserveSourceElement();

        CopyBuilder setReturnType(TypeRef typeRef);

        CopyBuilder setSource(SourceElement sourceElement);

        CopyBuilder setSubstitution(SubstitutionMap substitution);

        CopyBuilder setValueParameters(List list);

        CopyBuilder setVisibility(VisibilityLevel visibility);
    }

    FunctionDeclaration getInitialSignature();

    boolean isExpect();

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();

    FunctionDeclaration getOriginal();

    /**
     * Entry point to the copy builder; chain setters on it and finish with build.
     */
    CopyBuilder newCopyBuilder();

    FunctionDeclaration substitute(Substitutor substitutor);

    boolean isTailrec();
}
