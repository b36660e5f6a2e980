/*
 * One class implements many unrelated single-method interfaces, and the constructor's kind number
 * picks the behavior for the methods that branch on it. parseResponse turns Airship
 * subscription-list JSON into a map from list id to subscribed scopes (kind 21) or into a set of
 * list ids (kind 22). create forwards to one of the FirebaseSessionsRegistrar factories for kinds
 * 0 to 5 and to TransportRegistrar otherwise. onApplyWindowInsets, matches and get also switch on
 * kind. The remaining methods return fixed results.
 */
package obfuscated

import android.text.Editable
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.urbanairship.UAirship
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.reflect.KClass

/**
 * kind is fixed per instance, and a value with no matching case falls into each method's else
 * branch.
 */
class FactoryHolder constructor(val kind: Int) : ComponentCreator, androidx.compose.ui.platform.s0.c.a, Transformer, InsetsListener, FutureBridge.CompleterAttacher, ErrorCallbacks.ErrorListener, EnabledCheck, InstanceProvider, ValueMapping.Transform, ChangeListener, RequirementCheck, BoundsMeasureConverter, ObjectSource.Getter, ResponseParser, RectMatcher, TextInputLayout.LengthCounter, InstanceSource {

    override fun isRequired(): Boolean = false

    override fun isEnabled(): Boolean = false

    override fun onChange(event: ChangeEvent) {}

    /**
     * A null Editable counts as length 0.
     */
    override fun countLength(editable: Editable?): Int = editable?.length ?: 0

    @Throws(ParseException::class)
    override fun parseResponse(i: Int, map: LinkedHashMap<*, *>, s: String): Any? {
        // Kinds other than 21 and 22 return Unit without looking at the status or the body.
        when (this.kind) {
            21 -> {
                // A status that HttpStatus.isSuccessful rejects yields null, and the body is not
                // parsed.
                if (!HttpStatus.isSuccessful(i)) return null
                val iterable: Iterable<FieldValue> = FieldValue.parse(s).requireMap().require("subscription_lists").requireList()
                // list id -> scopes in which it is subscribed
                val scopesByListId = LinkedHashMap<String, MutableSet<SubscriptionScope>>()
                val list = ArrayList<Any>(CollectionUtils.sizeOrDefault(iterable, 10))
                for (entry in iterable) {
                    // Each entry adds its scope to every id in its list_ids. An id named by two
                    // entries with scopes S1 and S2 maps to {S1, S2}, and repeats of the same
                    // scope collapse in the HashSet.
                    val scope = SubscriptionScope.fromJson(entry.optMap().opt("scope"))
                    val iterator = entry.optMap().opt("list_ids").optList().list.iterator()
                    while (iterator.hasNext()) {
                        val listId = (iterator.next() as FieldValue).optString()
                        var set = scopesByListId[listId]
                        if (set == null) {
                            set = HashSet()
                            scopesByListId[listId] = set
                        }
                        set.add(scope)
                    }
                    list.add(Unit)
                }
                // Both maps are LinkedHashMaps, so ids keep the order of their first appearance;
                // each scope set is copied through CollectionUtils.toSet before the map is
                // returned read-only.
                val result = LinkedHashMap<String, Any?>(MapUtils.capacityFor(scopesByListId.size))
                for ((key, value) in scopesByListId) {
                    result[key] = CollectionUtils.toSet(value)
                }
                return MapUtils.toReadOnlyMap(result)
            }
            22 -> {
                if (!HttpStatus.isSuccessful(i)) return null
                // b stays null when list_ids is absent, which leads to the empty set at the end.
                var b: JsonList? = null
                val value = FieldValue.parse(s).requireMap()
                val fieldValue = value.get("list_ids")
                if (fieldValue != null) {
                    // reads 'list_ids' as a JsonList
                    val type: KClass<*> = JsonList::class
                    // With type set to JsonList::class, the when selects the optList() branch,
                    // which throws NullPointerException if optList() gives null.
                    b = when (type) {
                        String::class -> fieldValue.getString() as JsonList?
                        CharSequence::class -> fieldValue.getString() as JsonList?
                        Boolean::class -> fieldValue.getBoolean(false) as JsonList?
                        Long::class -> fieldValue.getLong(0L) as JsonList?
                        ULong::class -> fieldValue.getLong(0L).toULong() as JsonList?
                        Double::class -> fieldValue.getDouble(0.0) as JsonList?
                        Float::class -> fieldValue.getFloat(0.0f) as JsonList?
                        Int::class -> fieldValue.getInt(0) as JsonList?
                        UInt::class -> fieldValue.getInt(0).toUInt() as JsonList?
                        JsonList::class -> fieldValue.optList() ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonList")
                        JsonObject::class -> (fieldValue.optMap() ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonList")) as JsonList?
                        FieldValue::class -> fieldValue as JsonList?
                        else -> throw ParseException(StringHelpers.appendClassName(JsonList::class.java, StringBuilder("Invalid type '"), "' for field 'list_ids'"), 0)
                    }
                }
                // Each element is read with optString() and the results are collected into a set,
                // so ["a","b","a"] gives {a, b}.
                if (b != null) {
                    val parsed = ArrayList<String?>(CollectionUtils.sizeOrDefault(b, 10))
                    val iterator = b.iterator()
                    while (iterator.hasNext()) {
                        parsed.add((iterator.next() as FieldValue).optString())
                    }
                    val listIds = CollectionUtils.toSet(parsed)
                    if (listIds != null) {
                        return listIds
                    }
                }
                // An absent list_ids, or a null from toSet, yields an empty set rather than null.
                return emptySet<String>()
            }
            else -> return Unit
        }
    }

    /**
     * Kind 24 matches when the two rectangles overlap; any other kind matches only when the second
     * rectangle contains the center of the first.
     */
    override fun matches(of: Rect3, of1: Rect3): Boolean {
        if (this.kind == 24) {
            return of.overlaps(of1)
        }
        return of1.contains(of.center())
    }

    override fun onError(e: Exception) {}

    /**
     * The completer fails at once with an IllegalStateException, and a fixed label string is
     * returned.
     */
    override fun attach(a: FutureBridge.ResultCompleter): Any {
        a.fail(IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"))
        return "default failing getForegroundInfoAsync"
    }

    /**
     * Kinds outside 0 to 5, including 6 from the secondary constructor, go to
     * TransportRegistrar.c.
     */
    override fun create(container: DependencyContainer): Any? {
        return when (this.kind) {
            0 -> FirebaseSessionsRegistrar.f(container)
            1 -> FirebaseSessionsRegistrar.e(container)
            2 -> FirebaseSessionsRegistrar.d(container)
            3 -> FirebaseSessionsRegistrar.c(container)
            4 -> FirebaseSessionsRegistrar.a(container)
            5 -> FirebaseSessionsRegistrar.b(container)
            else -> return TransportRegistrar.c(container)
        }
    }

    override fun transform(value: Double): Double {
        return value
    }

    /**
     * Only a WrappedBoundsMeasure is rewrapped, as a BoundsMeasureAdapter over its source; any
     * other measure is returned unchanged.
     */
    override fun convert(measure: BoundsMeasure): BoundsMeasure {
        return if (measure is WrappedBoundsMeasure) {
            BoundsMeasureAdapter(measure.source)
        } else {
            measure
        }
    }

    /**
     * The input must be an EncodableMessage, or the cast throws ClassCastException. An IOException
     * during encoding is caught, and the bytes written up to that point are returned.
     */
    override fun apply(input: Any?): Any? {
        val message = input as EncodableMessage
        val encoder = MessageEncoders.encoder
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            encoder.encode(message, byteArrayOutputStream)
        } catch (e: IOException) {
        }
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Kind 7 dispatches and returns the insets unchanged. Kind 12 pads the view with the values
     * from insets.getInsets(7) and returns CONSUMED. Other kinds use applyDefaultInsets.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        when (this.kind) {
            7 -> {
                PlatformViewCompat.dispatchInsets(view, insets)
                return insets
            }
            12 -> {
                val s = insets.getInsets(7)
                view.setPadding(s.left, s.top, s.right, s.bottom)
                return InsetsSnapshot.CONSUMED
            }
            else -> return PlatformViewCompat.applyDefaultInsets(view, insets)
        }
    }

    /**
     * Every branch reads from UAirship.i(); kinds other than 13, 15 and 19 build a
     * SubscriptionListEditor from airship.r and its channel.
     */
    override fun get(): Any? {
        when (this.kind) {
            13 -> return UAirship.i().k
            15 -> return UAirship.i().s
            19 -> {
                val actionRunner = UAirship.i().i
                return ChannelDataTask(actionRunner, actionRunner.executor)
            }
            else -> {
                val airship = UAirship.i()
                val channelProvider = airship.r
                return SubscriptionListEditor(channelProvider, channelProvider.channel)
            }
        }
    }

    /**
     * Always yields kind 6, which create routes to the TransportRegistrar branch.
     */
    constructor(owner: androidx.compose.ui.platform.s0) : this(6)
}
