/*
 * Writer interface for kotlinx serialization. It has primitive writes with no key and
 * writeObjectField, which takes a serializer and a value. It also has nested entry points:
 * beginGroup returns another PrimitiveWriter, while beginMessage and beginField return a
 * ValueWriter whose writes are keyed by descriptor and index.
 */
package stream;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.modules.SerializersModule;

public interface PrimitiveWriter {

    SerializersModule getSerializersModule();

    void writeBoolean(boolean value);

    /** Sets a string-typed field. */
    void writeStringField(String value);

    PrimitiveWriter beginGroup(SerialDescriptor descriptor);

    void writeTag(SerialDescriptor descriptor, int index);

    void writeObjectField(SerializationStrategy serializer,
                          Object value);

    /** Sets an int-typed field. */
    void writeInt(int value);


    ValueWriter beginMessage(SerialDescriptor fieldDescriptor);

    void endMessage();

    void writeByte(byte value);

    void writeShort(short value);

    /** Sets a long-typed field. */
    void writeLong(long value);

    /** Sets a float-typed field. */
    void writeFloat(float value);

    /** Sets a double-typed field. */
    void writeDouble(double value);

    void writeChar(char value);


    ValueWriter beginField(SerialDescriptor descriptor, int newTag);
}
