package stream;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.modules.SerializersModule;

/**
 * Writes values without a key, one after another. beginMessage and beginField return a ValueWriter
 * for keyed writes again.
 */
public interface PrimitiveWriter {

    SerializersModule getDescriptor();

    void writeBoolean(boolean fieldNumber);

    /** Sets a string-typed field. */
    void writeStringField(String stringField);

    /**
     * Returns the writer to use inside the group.
     */
    PrimitiveWriter beginGroup(SerialDescriptor descriptor);

    void writeTag(SerialDescriptor descriptor, int requestCode);

    void writeObjectField(SerializationStrategy wrapperFieldDescriptor,
                          Object messageOrGroup);

    /** Sets an int-typed field. */
    void writeInt(int fieldNumber);


    ValueWriter beginMessage(SerialDescriptor fieldDescriptor);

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


    ValueWriter beginField(SerialDescriptor descriptor, int newTag);
}
