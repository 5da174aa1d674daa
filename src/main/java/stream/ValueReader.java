package stream;

import app.billing.BillingHelper;

import descriptors.Descriptor;

import internal.ByteStream;

import types.FieldType;

/**
 * Reads typed field values, each keyed by a descriptor and an int. Note that double, byte, short
 * and char take a ByteStream rather than a Descriptor.
 */
public interface ValueReader {
    int readTag(Descriptor descriptor);

    BillingHelper getDescriptor();

    void endStructure(Descriptor descriptor);

    /**
     * The previous value is handed in along with the type. readRepeated has the same shape.
     */
    Object readExtension(Descriptor descriptor, int requestCode, FieldType type, Object previousValue);

    /** Returns the value of a string-typed field. */
    String readString(Descriptor descriptor, int requestCode);

    /** Returns the value of a boolean-typed field. */
    boolean readBoolean(Descriptor descriptor, int requestCode);

    /** Returns the value of an int-typed field. */
    int readInt(Descriptor descriptor, int requestCode);

    /** Returns the value of a float-typed field. */
    float readFloat(Descriptor descriptor, int requestCode);

    /** Returns the value of a double-typed field. */
    double readDouble(ByteStream descriptor, int requestCode);

    /** Returns the value of a long-typed field. */
    long readLong(Descriptor descriptor, int requestCode);

    /** Returns the value of a byte-typed field. */
    byte readByte(ByteStream descriptor, int requestCode);

    /** Returns the value of a short-typed field. */
    short readShort(ByteStream descriptor, int requestCode);

    /** Returns the value of a character-typed field. */
    char readChar(ByteStream descriptor, int requestCode);

    /**
     * Returns a NestedValue for reading one nested item.
     */
    NestedValue readNested(ByteStream itemDescriptor, int i);

    Object readRepeated(Descriptor descriptor, int requestCode, FieldType type, Object previousValue);
}
