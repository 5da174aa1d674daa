package stream;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.DeserializationStrategy;

/**
 * Reads typed field values, each keyed by a descriptor and an int.
 */
public interface ValueReader {
    int readTag(SerialDescriptor descriptor);

    SerializersModule getSerializersModule();

    void endStructure(SerialDescriptor descriptor);

    /**
     * The previous value is handed in along with the type. readRepeated has the same shape.
     */
    Object readExtension(SerialDescriptor descriptor, int index, DeserializationStrategy type, Object previousValue);

    /** Returns the value of a string-typed field. */
    String readString(SerialDescriptor descriptor, int index);

    /** Returns the value of a boolean-typed field. */
    boolean readBoolean(SerialDescriptor descriptor, int index);

    /** Returns the value of an int-typed field. */
    int readInt(SerialDescriptor descriptor, int index);

    /** Returns the value of a float-typed field. */
    float readFloat(SerialDescriptor descriptor, int index);

    /** Returns the value of a double-typed field. */
    double readDouble(SerialDescriptor descriptor, int index);

    /** Returns the value of a long-typed field. */
    long readLong(SerialDescriptor descriptor, int index);

    /** Returns the value of a byte-typed field. */
    byte readByte(SerialDescriptor descriptor, int index);

    /** Returns the value of a short-typed field. */
    short readShort(SerialDescriptor descriptor, int index);

    /** Returns the value of a character-typed field. */
    char readChar(SerialDescriptor descriptor, int index);

    /**
     * Returns a Decoder for reading one nested item.
     */
    Decoder readNested(SerialDescriptor itemDescriptor, int index);

    Object readRepeated(SerialDescriptor descriptor, int index, DeserializationStrategy type, Object previousValue);
}
