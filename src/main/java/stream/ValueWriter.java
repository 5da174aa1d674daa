package stream;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.SerializationStrategy;

/**
 * Write-side counterpart of ValueReader.
 */
public interface ValueWriter {

    boolean hasValue(SerialDescriptor descriptor);

    void clear(SerialDescriptor descriptor);

    /**
     * Argument order is itemSize first, then listLength, then the descriptor.
     */
    void writeSize(int itemSize, int listLength, SerialDescriptor descriptor);

    void writeObject(SerialDescriptor descriptor, int index, SerializationStrategy type, Object value);

    /** Sets a string-typed field. */

    void writeString(SerialDescriptor descriptor, int index, String value);

    /** Sets a boolean-typed field. */
    void writeBoolean(SerialDescriptor descriptor, int index, boolean value);

    /** Sets a long-typed field. */
    void writeLong(SerialDescriptor descriptor, int index, long value);

    /** Sets a float-typed field. */
    void writeFloat(SerialDescriptor descriptor, int index, float value);

    /** Sets a double-typed field. */
    void writeDouble(SerialDescriptor descriptor, int index, double value);

    /** Sets a byte-typed field. */
    void writeByte(SerialDescriptor descriptor, int index, byte value);

    /** Sets a short-typed field. */
    void writeShort(SerialDescriptor descriptor, int index, short value);

    /** Sets a char-typed field. */
    void writeChar(SerialDescriptor descriptor, int index, char value);

    /**
     * Returns a PrimitiveWriter for the nested item's unkeyed values.
     */
    PrimitiveWriter beginNested(SerialDescriptor itemDescriptor, int index);

    void writeMessage(SerialDescriptor fieldDescriptor,
                      int index,
                      SerializationStrategy serializer,
                      Object value);
}
