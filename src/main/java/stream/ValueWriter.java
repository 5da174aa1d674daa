package stream;

import descriptors.Descriptor;

import internal.ByteStream;

import types.FieldType;

/**
 * Write-side counterpart of ValueReader. As there, double, byte, short and char take a ByteStream
 * rather than a Descriptor.
 */
public interface ValueWriter {

    boolean hasValue(Descriptor descriptor);

    void clear(Descriptor descriptor);

    /**
     * Argument order is itemSize first, then listLength, then the descriptor.
     */
    void writeSize(int itemSize, int listLength, Descriptor descriptor);

    void writeObject(Descriptor descriptor, int requestCode, FieldType type, Object value);

    /** Sets a string-typed field. */

    void writeString(Descriptor descriptor, int requestCode, String value);

    /** Sets a boolean-typed field. */
    void writeBoolean(Descriptor descriptor, int requestCode, boolean value);

    /** Sets a long-typed field. */
    void writeLong(Descriptor descriptor, int requestCode, long value);

    /** Sets a float-typed field. */
    void writeFloat(Descriptor descriptor, int requestCode, float value);

    /** Sets a double-typed field. */
    void writeDouble(ByteStream descriptor, int requestCode, double value);

    /** Sets a byte-typed field. */
    void writeByte(ByteStream descriptor, int requestCode, byte value);

    /** Sets a short-typed field. */
    void writeShort(ByteStream descriptor, int requestCode, short s);

    /** Sets a char-typed field. */
    void writeChar(ByteStream descriptor, int requestCode, char c);

    /**
     * Returns a PrimitiveWriter for the nested item's unkeyed values.
     */
    PrimitiveWriter beginNested(ByteStream itemDescriptor, int i);

    void writeMessage(Descriptor fieldDescriptor,
                      int newTag,
                      FieldType wrapperFieldDescriptor,
                      Object messageOrGroup);
}
