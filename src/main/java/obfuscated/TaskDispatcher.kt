/*
 * Acts as one implementation object for many unrelated callback interfaces, picking its behaviour
 * from the integer kind given at construction. Each override switches on kind, and any kind it
 * does not list falls to that method's last branch. The JSON parsers fill report builders field by
 * field, the SQLite functions turn a cursor into transport contexts or a yes/no result, the stage,
 * HTTP and dependency hooks forward or build values, and the double operators apply a
 * sign-preserving curve. Some kinds create further instances to do part of their work: kind 4 uses
 * kind 6 for frames and kind 11 uses kind 12 for cursor rows. Apart from the fixed kind, the only
 * shared state is the lazily created VersionRegistry singleton.
 */
package obfuscated

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import com.google.firebase.abt.component.AbtRegistrar
import com.urbanairship.UALog
import com.urbanairship.UAirship
import java.io.IOException
import java.util.LinkedHashMap
import kotlin.reflect.KClass

/**
 * Callers choose a kind that fits the interface they use it through, because a method reached with
 * a kind it does not list quietly runs its default branch.
 */
class TaskDispatcher(@JvmField val kind: Int) : ValueSource, ReportJsonParser.ObjectParser, DependencyFactory, HttpApi.BodyParser, HttpApi.HeaderParser, EventStore.Function, Stage.Notification, LazyValue, ApiRequest.Parser, ApiCall.Parser, HttpRequest.ResponseParser, DataSource, DoubleOperator {
    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        // Kinds 1 to 5 each read one JSON object into a builder and skip unknown names, so extra
        // fields in the input are tolerated; any other kind, including the 6 created for thread
        // frames, reads a single frame instead.
        when (kind) {
            1 -> {
                val builder = Report.BuildInfo.BuildIdMapping.builder()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "libraryName" -> builder.setLibraryName(reader.nextString())
                        "arch" -> builder.setArch(reader.nextString())
                        "buildId" -> builder.setBuildId(reader.nextString())
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.build()
            }
            2 -> {
                // A FileEntry.Builder is used here, typed as the report file builder so the rest
                // of the branch sees only that interface.
                val builder: Report.FilesPayload.File.Builder = FileEntry.Builder()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "filename" -> builder.setFilename(reader.nextString())
                        "contents" -> {
                            val encoded = reader.nextString()
                            // The contents travel as Base64 text and are stored as raw bytes, so
                            // malformed Base64 makes Android's decoder throw
                            // IllegalArgumentException rather than IOException.
                            val decoded = Base64.decode(encoded, Base64.NO_WRAP)
                            builder.setContents(decoded)
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.build()
            }
            3 -> {
                val builder = Report.Session.Event.RolloutAssignment.builder()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "parameterKey" -> builder.setParameterKey(reader.nextString())
                        "parameterValue" -> builder.setParameterValue(reader.nextString())
                        "templateVersion" -> builder.setTemplateVersion(reader.nextLong())
                        "rolloutVariant" -> {
                            // The nested rolloutVariant object gets its own builder and loop, and
                            // the inner endObject must run before returning to the outer loop so
                            // the reader is positioned at the next outer name.
                            val variantBuilder = Report.Session.Event.RolloutAssignment.RolloutVariant.builder()
                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "rolloutId" -> variantBuilder.setRolloutId(reader.nextString())
                                    "variantId" -> variantBuilder.setVariantId(reader.nextString())
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            builder.setRolloutVariant(variantBuilder.build())
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.build()
            }
            4 -> {
                // Each frame in the frames array is parsed by a fresh TaskDispatcher(6), which
                // reaches the default branch and so reads one frame per element.
                val builder = Report.Session.Event.Application.Execution.ThreadInfo.builder()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "frames" -> builder.setFrames(ReportJsonParser.parseArray(reader, TaskDispatcher(6)))
                        "importance" -> builder.setImportance(reader.nextInt())
                        "name" -> builder.setName(reader.nextString())
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.build()
            }
            5 -> {
                val builder = Report.Session.Event.Application.Execution.BinaryImage.builder()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "baseAddress" -> builder.setBaseAddress(reader.nextLong())
                        "size" -> builder.setSize(reader.nextLong())
                        "name" -> builder.setName(reader.nextString())
                        "uuid" -> {
                            val encoded = reader.nextString()
                            val decoded = Base64.decode(encoded, Base64.NO_WRAP)
                            // The uuid is sent Base64-encoded, so it is decoded to bytes and then
                            // turned back into a string using the report charset before being
                            // stored.
                            val uuidString = String(decoded, Report.CHARSET)
                            builder.setUuid(uuidString)
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.build()
            }
            else -> return ReportJsonParser.parseFrame(reader)
        }
    }

    /**
     * Kind 11 takes a database, kind 12 takes a cursor, and every other kind takes a cursor and
     * only reports whether it has rows; a wrong argument type fails at the cast with
     * ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            11 -> {
                val db = value as SQLiteDatabase
                // The join against events keeps only contexts that have at least one stored event,
                // and distinct stops a context with many events from appearing more than once.
                val query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, " +
                    "events" + " AS e WHERE e.context_id = t._id"
                // Row reading is handed to a kind 12 instance through tryWithCursor, whose result
                // is cast to a list.
                return EventStore.tryWithCursor(db.rawQuery(query, emptyArray<String>()), TaskDispatcher(12)) as List<*>
            }
            12 -> {
                val cursor = value as Cursor
                val arrayList = mutableListOf<Any?>()
                // Columns are read by position from the kind 11 select order: 1 is backend_name, 2
                // is priority and 3 is extras; column 0, the id, is not copied into the builder.
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder()
                    builder.setBackendName(cursor.getString(1))
                    builder.setPriority(Priorities.fromValue(cursor.getInt(2)))
                    val extrasString = cursor.getString(3)
                    // A null extras column stays null instead of being decoded, so contexts
                    // without extras do not fail in Base64.decode.
                    builder.setExtras(if (extrasString == null) null else Base64.decode(extrasString, Base64.DEFAULT))
                    arrayList.add(builder.build())
                }
                return arrayList
            }
            else -> {
                val cursor = value as Cursor
                // Returns true when the query matched at least one row, for example a count of 3
                // gives true and 0 gives false.
                return cursor.count > 0
            }
        }
    }

    /**
     * Kinds 14 to 17 map to start, end, cancel and pause, and any other kind resumes; the reverse
     * flag does not affect which callback runs.
     */
    override fun dispatch(listener: Stage.Listener, stage: Stage, reverse: Boolean) {
        when (kind) {
            14 -> listener.onStart(stage)
            15 -> listener.onEnd(stage)
            16 -> listener.onCancel(stage)
            17 -> listener.onPause()
            else -> listener.onResume()
        }
    }

    override fun parseResponse(status: Int, headers: LinkedHashMap<*, *>?, body: String?): Any? {
        when (kind) {
            0 -> {
                // Only a successful status leads to reading the body; any other status is logged
                // and mapped to null instead of throwing.
                if (HttpStatus.isSuccessful(status)) {
                    try {
                        val jsonMap = JsonItem.parse(body).requireMap()
                        val json1 = jsonMap.get("ok") ?: throw JsonParseException("Missing required field: 'ok'", 0)
                        // The target type is fixed to Boolean, so of these branches only the
                        // getBoolean one can ever be taken and a missing or non-boolean value
                        // reads as false through the default.
                        val okType: KClass<*> = Boolean::class
                        val ok: Boolean = when {
                            okType == String::class -> json1.optString() as Boolean
                            okType == CharSequence::class -> json1.optString() as Boolean
                            okType == Boolean::class -> json1.getBoolean(false)
                            okType == Long::class -> json1.getLong(0L) as Boolean
                            okType == UnsignedLong::class -> UnsignedLong(json1.getLong(0L)) as Boolean
                            okType == Double::class -> json1.getDouble(0.0) as Boolean
                            okType == Float::class -> json1.getFloat(0.0f) as Boolean
                            okType == Int::class -> json1.getInt(0) as Boolean
                            okType == UnsignedInt::class -> UnsignedInt(json1.getInt(0)) as Boolean
                            okType == JsonListItem::class -> json1.getList() as Boolean
                            okType == JsonMapItem::class -> json1.getMap() as Boolean
                            okType == JsonItem::class -> json1 as Boolean
                            else -> throw JsonParseException("Invalid type 'Boolean' for field 'ok'", 0)
                        }
                        // The same lookup is repeated for valid, and a missing key throws
                        // JsonParseException, which the catch below turns into a logged null.
                        val json2 = jsonMap.get("valid") ?: throw JsonParseException("Missing required field: 'valid'", 0)
                        val validType: KClass<*> = Boolean::class
                        val valid: Boolean = when {
                            validType == String::class -> json2.optString() as Boolean
                            validType == CharSequence::class -> json2.optString() as Boolean
                            validType == Boolean::class -> json2.getBoolean(false)
                            validType == Long::class -> json2.getLong(0L) as Boolean
                            validType == UnsignedLong::class -> UnsignedLong(json2.getLong(0L)) as Boolean
                            validType == Double::class -> json2.getDouble(0.0) as Boolean
                            validType == Float::class -> json2.getFloat(0.0f) as Boolean
                            validType == Int::class -> json2.getInt(0) as Boolean
                            validType == UnsignedInt::class -> UnsignedInt(json2.getInt(0)) as Boolean
                            validType == JsonListItem::class -> json2.getList() as Boolean
                            validType == JsonMapItem::class -> json2.getMap() as Boolean
                            validType == JsonItem::class -> json2 as Boolean
                            else -> throw JsonParseException("Invalid type 'Boolean' for field 'valid'", 0)
                        }
                        // Both flags must be true, for example ok true with valid false gives
                        // false rather than null.
                        return ok && valid
                    } catch (exception: JsonParseException) {
                        // Only JsonParseException is caught here, so other exceptions from parsing
                        // reach the caller.
                        UALog.e(exception) { "Failed to parse response" }
                        return null
                    }
                } else {
                    UALog.e { "Request failed with status $status" }
                    return null
                }
            }
            // Kind 10 ignores status and body and wraps only the response headers.
            10 -> return ResponseHeaders(headers)
            else -> {
                // Any other kind needs both a successful status and a body; a failed status, a
                // null body or a body that parses to null all return null.
                if (HttpStatus.isSuccessful(status) && body != null) {
                    val json = JsonItem.parse(body)
                    if (json != null) {
                        return ApiResponses.Result.fromJson(json)
                    }
                }
                return null
            }
        }
    }

    override fun create(container: DependencyContainer): Any {
        when (kind) {
            7 -> {
                // Every registered LibraryVersion is gathered from the container and handed to the
                // publisher together with the shared registry.
                val versions = container.getAll(LibraryVersion::class.java)
                var registry = VersionRegistry.instance
                // Double-checked creation: the unlocked read avoids taking the lock once the
                // registry exists, and the second read inside the lock stops two threads from each
                // building one.
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry()
                            VersionRegistry.instance = registry
                        }
                    }
                }
                return VersionPublisher(versions, registry)
            }
            else -> return AbtRegistrar.a(container)
        }
    }

    /**
     * Does not branch on kind, so every instance answers this call the same way.
     */
    override fun get(): Any? {
        return UAirship.i().o.c()
    }

    override fun transform(value: Double): Double {
        when (kind) {
            // Kind 26 is the inverse of kind 27: a linear segment below the threshold and a power
            // of 1/2.4 above it, applied to the absolute value and given back the input's sign.
            26 -> {
                val absVal = if (value < 0.0) -value else value
                // For example an input of 0.214 is above the threshold and comes out close to 0.5,
                // and -0.214 comes out close to -0.5.
                return Math.copySign(
                    if (absVal >= 0.0031308049535603718) {
                        (Math.pow(absVal, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    } else {
                        // Below the threshold the curve is a plain division, which undoes the
                        // multiplication in kind 27's linear segment.
                        absVal / 0.07739938080495357
                    },
                    value
                )
            }
            // The two thresholds match through the linear factor: 0.04045 times 0.0773993808 is
            // about 0.0031308, kind 26's threshold, so the pieces line up where they meet.
            27 -> {
                val absVal = if (value < 0.0) -value else value
                return Math.copySign(
                    if (absVal >= 0.04045) {
                        // Tracing 0.5: 0.94787 times 0.5 plus 0.05213 is about 0.52607, and
                        // raising that to 2.4 gives about 0.214.
                        Math.pow(0.9478672985781991 * absVal + 0.05213270142180095, 2.4)
                    } else {
                        0.07739938080495357 * absVal
                    },
                    value
                )
            }
            // Kinds 28 and above use the ColorSpaces functions with the default parameters, kind
            // 28 through the inverse response and every other kind through the forward response.
            28 -> return ColorSpaces.inverseResponse(ColorSpaces.DEFAULT_PARAMETERS, value)
            else -> return ColorSpaces.response(ColorSpaces.DEFAULT_PARAMETERS, value)
        }
    }
}
