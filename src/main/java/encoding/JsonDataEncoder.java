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

/**
 * Writes values as JSON through android.util.JsonWriter. Registered per-class encoders receive
 * this object as their context.
 */
public final class JsonDataEncoder implements f5.e_2, g_2 {
    public JsonDataEncoder(Writer writer, HashMap objectEncoders, HashMap valueEncoders, ObjectEncoder fallbackEncoder, boolean skipNulls) {
        this.open = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    @Override
    public final f5.e_2 a(f5.c_2 fieldDescriptor, double d2) throws IOException {
        // Primitive fields are written unconditionally, since they can never be null; skipNulls
        // does not apply to them.
        String str = fieldDescriptor.a;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(d2);
        return this;
    }

    @Override
    public final f5.e_2 b(f5.c_2 fieldDescriptor, int i2) throws IOException {
        String str = fieldDescriptor.a;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(i2);
        return this;
    }

    @Override
    public final f5.e_2 c(f5.c_2 fieldDescriptor, long j2) throws IOException {
        String str = fieldDescriptor.a;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(j2);
        return this;
    }

    @Override
    public final f5.e_2 d(f5.c_2 fieldDescriptor, Object obj) throws IOException {
        // Object fields go through encodeField, so a null value follows skipNulls.
        encodeField(obj, fieldDescriptor.a);
        return this;
    }

    @Override
    public final f5.e_2 e(f5.c_2 fieldDescriptor, boolean z2) throws IOException {
        String str = fieldDescriptor.a;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(z2);
        return this;
    }

    @Override
    public final g_2 f(String str) throws IOException {
        checkOpen();
        this.writer.value(str);
        return this;
    }

    @Override
    public final g_2 g(boolean bool) throws IOException {
        checkOpen();
        this.writer.value(bool);
        return this;
    }

    /**
     * Order of checks matters: null, Number, arrays, Collection, Map, then registered object
     * encoders, value encoders, enums, fallback. A Number, array, Collection or Map type never
     * reaches a registered encoder, because the earlier checks win.
     */
    public final JsonDataEncoder encodeValue(Object object) {
        try {
            JsonWriter jsonWriter = this.writer;
            if (object == null) {
                jsonWriter.nullValue();
                return this;
            } else if (object instanceof Number) {
                jsonWriter.value((Number) object);
                return this;
            } else if (object.getClass().isArray()) {
                if (object instanceof byte[]) {
                    byte[] bytes = (byte[]) object;
                    checkOpen();
                    // Byte arrays become one Base64 string, not a JSON array; flag 2 is NO_WRAP,
                    // so no line breaks. Example: {1, 2, 3} becomes "AQID".
                    jsonWriter.value(Base64.encodeToString(bytes, 2));
                    return this;
                } else {
                    // Primitive arrays are written element by element without recursion. Number[]
                    // and other object arrays recurse per element, so null elements become JSON
                    // null.
                    jsonWriter.beginArray();
                    int i2 = 0;
                    if (object instanceof int[]) {
                        int[] array = (int[]) object;
                        int length = array.length;
                        while (i2 < length) {
                            jsonWriter.value(array[i2]);
                            i2++;
                        }
                    } else if (object instanceof long[]) {
                        long[] array2 = (long[]) object;
                        int length2 = array2.length;
                        while (i2 < length2) {
                            long j2 = array2[i2];
                            checkOpen();
                            jsonWriter.value(j2);
                            i2++;
                        }
                    } else if (object instanceof double[]) {
                        double[] array3 = (double[]) object;
                        int length3 = array3.length;
                        while (i2 < length3) {
                            jsonWriter.value(array3[i2]);
                            i2++;
                        }
                    } else if (object instanceof boolean[]) {
                        boolean[] array4 = (boolean[]) object;
                        int length4 = array4.length;
                        while (i2 < length4) {
                            jsonWriter.value(array4[i2]);
                            i2++;
                        }
                    } else if (object instanceof Number[]) {
                        Number[] array5 = (Number[]) object;
                        int length5 = array5.length;
                        while (i2 < length5) {
                            encodeValue(array5[i2]);
                            i2++;
                        }
                    } else {
                        Object[] array6 = (Object[]) object;
                        int length6 = array6.length;
                        while (i2 < length6) {
                            encodeValue(array6[i2]);
                            i2++;
                        }
                    }
                    jsonWriter.endArray();
                    return this;
                }
            } else if (object instanceof Collection) {
                Collection collectionObj = (Collection) object;
                jsonWriter.beginArray();
                Iterator it = collectionObj.iterator();
                while (it.hasNext()) {
                    encodeValue(it.next());
                }
                jsonWriter.endArray();
                return this;
            } else if (object instanceof Map) {
                Map map = (Map) object;
                jsonWriter.beginObject();
                // Map entries become object fields and keys must be Strings. A failing cast is
                // rethrown as f5.b_2 naming the key and its class.
                Iterator it2 = map.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    Object key = entry.getKey();
                    try {
                        String str = (String) key;
                        // Values go through encodeField, so with skipNulls a null-valued entry is
                        // left out entirely.
                        encodeField(entry.getValue(), str);
                    } catch (ClassCastException e2) {
                        throw new f5.b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e2);
                    }
                }
                jsonWriter.endObject();
                return this;
            } else {
                // Lookup uses the exact class, so a subclass of a registered type finds no encoder
                // here.
                f5.d_2 objectEncoder = (f5.d_2) this.objectEncoders.get(object.getClass());
                if (objectEncoder != null) {
                    // Object encoders write fields inside the braces opened here. Value encoders
                    // below write one bare value without braces.
                    jsonWriter.beginObject();
                    objectEncoder.a(object, this);
                    jsonWriter.endObject();
                    return this;
                }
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
                    // Enums implementing IntEnum are written as their number, others as name(),
                    // e.g. "RED".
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
            // Every throwable, including IOException from the writer, leaves unchanged and
            // undeclared.
            throw sneakyThrow(th);
        }
    }

    /**
     * With skipNulls, a null value omits both name and value, giving {} instead of {"a": null}.
     * Without it, the name is written followed by JSON null.
     */
    public final JsonDataEncoder encodeField(Object obj, String str) throws IOException {
        boolean z2 = this.skipNulls;
        JsonWriter jsonWriter = this.writer;
        if (z2) {
            if (obj != null) {
                checkOpen();
                jsonWriter.name(str);
                encodeValue(obj);
            }
        } else {
            checkOpen();
            jsonWriter.name(str);
            if (obj == null) {
                jsonWriter.nullValue();
            } else {
                encodeValue(obj);
            }
        }
        return this;
    }

    /**
     * Called before writes; throws IllegalStateException once open is false.
     */
    public final void checkOpen() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

	public final boolean open;
	public final JsonWriter writer;
	public final HashMap objectEncoders;
	public final HashMap valueEncoders;
	public final ObjectEncoder fallbackEncoder;
	public final boolean skipNulls;
}
