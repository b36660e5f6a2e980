/*
 * Holds JSON element mappers and serializer descriptors for CharSequence, Parcelable, Serializable
 * and IBinder, plus list forms of Parcelable. All of them are built eagerly when the object first
 * initializes, from class references taken from a single ReflectionFactory. The public ones are
 * exposed as static fields for Java through JvmField. Each private descriptor pairs a class with
 * either a marker serializer or a BaseClassSerializer.
 */
package obfuscated

import android.os.IBinder
import android.os.Parcelable
import java.io.Serializable

object TypeTokens2 {
    /**
     * This must stay first because every later initializer reads it. Object property initializers
     * run in source order, so moving it down would leave it null when those initializers run.
     */
    private val reflector = ReflectionFactory.factory

    @JvmField
    val charSequenceType: JsonElementMapper = BaseClassSerializer(reflector.classOf(CharSequence::class.java)).toJsonElementMapper()
    @JvmField
    val parcelableType: JsonElementMapper = BaseClassSerializer(reflector.classOf(Parcelable::class.java)).toJsonElementMapper()
    @JvmField
    val serializableType: JsonElementMapper = BaseClassSerializer(reflector.classOf(Serializable::class.java)).toJsonElementMapper()
    @JvmField
    val binderType: JsonElementMapper = BaseClassSerializer(reflector.classOf(IBinder::class.java)).toJsonElementMapper()

    /**
     * This must come before the descriptors and the mapper below that read it, for the same
     * ordering reason.
     */
    private val noneMarker = NoneMarker.instance

    private val parcelableTokenNone: Any = SerializerFactory.forClass(reflector.classOf(Parcelable::class.java), noneMarker).descriptor
    private val parcelableClass = BaseClassSerializer(reflector.classOf(Parcelable::class.java))
    private val parcelableToken: Any = SerializerFactory.forClass(reflector.classOf(Parcelable::class.java), parcelableClass).descriptor

    private val parcelableWrapperNone: Any = SerializerFactory.forElement(noneMarker).elementDescriptor
    private val parcelableWrapper: Any = SerializerFactory.forElement(BaseClassSerializer(reflector.classOf(Parcelable::class.java))).elementDescriptor
    /**
     * This must also come before the CharSequence descriptors that use it.
     */
    private val charSequenceMarker = CharSequenceMarker.instance
    private val charSequenceToken: Any = SerializerFactory.forClass(reflector.classOf(CharSequence::class.java), charSequenceMarker).descriptor

    private val charSequenceClass = BaseClassSerializer(reflector.classOf(CharSequence::class.java))
    private val charSequenceTokenWithClass: Any = SerializerFactory.forClass(reflector.classOf(CharSequence::class.java), charSequenceClass).descriptor

    private val charSequenceWrapperMarker: Any = SerializerFactory.forElement(charSequenceMarker).elementDescriptor
    private val charSequenceWrapper: Any = SerializerFactory.forElement(BaseClassSerializer(reflector.classOf(CharSequence::class.java))).elementDescriptor

    /**
     * Its element serializer is noneMarker rather than a Parcelable class serializer.
     */
    @JvmField
    val nullableParcelableType: JsonElementMapper = ListElementSerializer(noneMarker).mapper
    @JvmField
    val parcelableArrayType: JsonElementMapper = ListElementSerializer(BaseClassSerializer(reflector.classOf(Parcelable::class.java))).mapper
    @JvmField
    val parcelableListType: JsonElementMapper = ListElementSerializer(SerializerFactory.nestedOf(BaseClassSerializer(reflector.classOf(Parcelable::class.java)))).mapper
}
