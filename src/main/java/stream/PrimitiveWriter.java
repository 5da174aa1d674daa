package stream;

import descriptors.Descriptor;

import types.FieldType;

import app.billing.BillingHelper;

/**
 * Writes values without a key, one after another. beginMessage and beginField return a ValueWriter
 * for keyed writes again.
 */
public interface PrimitiveWriter {

    BillingHelper getDescriptor();

    void writeBoolean(boolean fieldNumber);

    /** Sets a string-typed field. */
    void writeStringField(String stringField);

    /**
     * Returns the writer to use inside the group.
     */
    PrimitiveWriter beginGroup(Descriptor descriptor);

    void writeTag(Descriptor descriptor, int requestCode);

    void writeObjectField(FieldType wrapperFieldDescriptor,
                          Object messageOrGroup);

    /** Sets an int-typed field. */
    void writeInt(int fieldNumber);


    ValueWriter beginMessage(Descriptor fieldDescriptor);

    /**
     * Closes what beginMessage opened.
     */
    void endMessage();

    void writeByte(byte bit);

    void writeShort(short varintKey);

    /** Sets a long-typed field. */
    void writeLong(long longValue);

    /** Sets a float-typed field. */
    void writeFloat(float longValue);

    /** Sets a double-typed field. */
    void writeDouble(double longValue);

    void writeChar(char longValue);


    ValueWriter beginField(Descriptor descriptor, int newTag);
}
