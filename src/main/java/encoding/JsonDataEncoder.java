/*
 * Streams values as JSON through Android's JsonWriter. The interface methods each write one named
 * field, or one bare string or boolean, and return this for chaining. encodeValue chooses a JSON
 * shape from the runtime type and recurses into arrays, collections and maps. encodeField adds the
 * field name and applies the skipNulls rule. For other types it tries a per-class object encoder
 * (wrapped in braces), then a value encoder (written bare), then the fallback encoder for
 * non-enums; enums become their number or name.
 */
package encoding;

import android.util.Base64;
import android.util.JsonWriter;

import f5.g_2;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonDataEncoder implements f5.e_2, g_2 {
    /**
     * open is final and set true here, so checkOpen passes for the life of this instance.
     */
    public JsonDataEncoder(Writer writer, HashMap objectEncoders, HashMap valueEncoders, ObjectEncoder fallbackEncoder, boolean skipNulls) {
        this.open = true;
        // The caller's Writer is wrapped; no code in this class flushes or closes it.
        this.writer = new JsonWriter(writer);
        // Both maps are looked up by the exact getClass() result, so a subclass does not match an
        // encoder registered for its parent.
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    @Override
    public final f5.e_2 a(f5.c_2 fieldDescriptor, double value) throws IOException {
        // The descriptor's a is the JSON name; primitive fields cannot be null, so skipNulls plays
        // no part here.
        String name = fieldDescriptor.a;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkOpen();
        // The writer is never set lenient, so JsonWriter rejects NaN and infinite doubles with
        // IllegalArgumentException.
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final f5.e_2 b(f5.c_2 fieldDescriptor, int value) throws IOException {
        String name = fieldDescriptor.a;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final f5.e_2 c(f5.c_2 fieldDescriptor, long value) throws IOException {
        String name = fieldDescriptor.a;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final f5.e_2 d(f5.c_2 fieldDescriptor, Object value) throws IOException {
        // Object fields go through encodeField, so null handling follows skipNulls.
        encodeField(value, fieldDescriptor.a);
        return this;
    }

    @Override
    public final f5.e_2 e(f5.c_2 fieldDescriptor, boolean value) throws IOException {
        String name = fieldDescriptor.a;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final g_2 f(String value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final g_2 g(boolean value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    public final JsonDataEncoder encodeValue(Object object) {
        try {
            JsonWriter jsonWriter = this.writer;
            // null is written as JSON null even when skipNulls is set: nulls inside arrays and
            // collections are kept, and only named fields go through the skip rule.
            if (object == null) {
                jsonWriter.nullValue();
                return this;
            } else if (object instanceof Number) {
                // Boxed numbers, including the elements of a Number[], are written through
                // value(Number).
                jsonWriter.value((Number) object);
                return this;
            } else if (object.getClass().isArray()) {
                // byte[] is the one array type written as a single Base64 string with no line
                // breaks instead of a JSON array; for example, bytes {1,2,3} become "AQID".
                if (object instanceof byte[]) {
                    byte[] bytes = (byte[]) object;
                    checkOpen();
                    jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                    return this;
                } else {
                    // All other arrays become JSON arrays: primitive elements are written one by
                    // one, and object elements recurse through encodeValue so they can be nested
                    // structures.
                    jsonWriter.beginArray();
                    int i = 0;
                    if (object instanceof int[]) {
                        int[] array = (int[]) object;
                        int length = array.length;
                        while (i < length) {
                            jsonWriter.value(array[i]);
                            i++;
                        }
                    } else if (object instanceof long[]) {
                        long[] array = (long[]) object;
                        int length = array.length;
                        while (i < length) {
                            long value = array[i];
                            checkOpen();
                            jsonWriter.value(value);
                            i++;
                        }
                    } else if (object instanceof double[]) {
                        double[] array = (double[]) object;
                        int length = array.length;
                        while (i < length) {
                            jsonWriter.value(array[i]);
                            i++;
                        }
                    } else if (object instanceof boolean[]) {
                        boolean[] array = (boolean[]) object;
                        int length = array.length;
                        while (i < length) {
                            jsonWriter.value(array[i]);
                            i++;
                        }
                    } else if (object instanceof Number[]) {
                        Number[] array = (Number[]) object;
                        int length = array.length;
                        while (i < length) {
                            encodeValue(array[i]);
                            i++;
                        }
                    } else {
                        Object[] array = (Object[]) object;
                        int length = array.length;
                        while (i < length) {
                            encodeValue(array[i]);
                            i++;
                        }
                    }
                    jsonWriter.endArray();
                    return this;
                }
            } else if (object instanceof Collection) {
                Collection collection = (Collection) object;
                jsonWriter.beginArray();
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    encodeValue(it.next());
                }
                jsonWriter.endArray();
                return this;
            } else if (object instanceof Map) {
                Map map = (Map) object;
                jsonWriter.beginObject();
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Object key = entry.getKey();
                    try {
                        // The cast enforces String keys: any other key raises ClassCastException,
                        // which is rethrown as f5.b_2 naming the key and its class. Values go
                        // through encodeField, so null values are dropped when skipNulls is set.
                        String name = (String) key;
                        encodeField(entry.getValue(), name);
                    } catch (ClassCastException e) {
                        throw new f5.b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
                return this;
            } else {
                // Object encoders are checked before value encoders. The object is wrapped in
                // braces, and the encoder writes its fields back through this instance.
                f5.d_2 objectEncoder = (f5.d_2) this.objectEncoders.get(object.getClass());
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.a(object, this);
                    jsonWriter.endObject();
                    return this;
                }
                // A value encoder writes one bare JSON value with no braces; for example,
                // ValueEncoder kind 0 writes a String.
                f5.f_2 valueEncoder = (f5.f_2) this.valueEncoders.get(object.getClass());
                if (valueEncoder != null) {
                    valueEncoder.a(object, this);
                    return this;
                } else if (!(object instanceof Enum)) {
                    jsonWriter.beginObject();
                    this.fallbackEncoder.a(object, this);
                    jsonWriter.endObject();
                    return this;
                } else {
                    // For example, an IntEnum whose getNumber is 3 is written as 3, while a plain
                    // enum is written as its name() string.
                    if (object instanceof IntEnum) {
                        int number = ((IntEnum) object).getNumber();
                        checkOpen();
                        jsonWriter.value(number);
                    } else {
                        String name = ((Enum) object).name();
                        checkOpen();
                        jsonWriter.value(name);
                    }
                    return this;
                }
            }
        } catch (Throwable th) {
            // sneakyThrow always throws, so any throwable, including an IOException from the
            // writer, leaves encodeValue unchanged and without a throws clause; the return value
            // is never reached.
            throw sneakyThrow(th);
        }
    }

    public final JsonDataEncoder encodeField(Object value, String name) throws IOException {
        JsonWriter jsonWriter = this.writer;
        // For example, a field "id" with a null value writes nothing when skipNulls is set, and
        // "id":null when it is not.
        if (this.skipNulls) {
            if (value != null) {
                checkOpen();
                jsonWriter.name(name);
                encodeValue(value);
            }
        } else {
            checkOpen();
            jsonWriter.name(name);
            if (value == null) {
                jsonWriter.nullValue();
            } else {
                encodeValue(value);
            }
        }
        return this;
    }

    public final void checkOpen() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is while
        // callers need not declare checked exceptions.
        throw (T) thrown;
    }

	/**
	 * Flag read by checkOpen before writes.
	 */
	public final boolean open;
	public final JsonWriter writer;
	public final HashMap objectEncoders;
	public final HashMap valueEncoders;
	/**
	 * Handles non-enum objects that have no registered encoder; it is called between beginObject
	 * and endObject.
	 */
	public final ObjectEncoder fallbackEncoder;
	public final boolean skipNulls;
}
