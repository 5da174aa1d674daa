// Stand-in for kotlinx.serialization's buildSerialDescriptor builder lambdas (an R8-merged lambda class, obfuscated name), only as called by app/dispatch3/ActionListener.kt (codes 14 and 18); no logic runs here.
package app.dispatch3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class BuilderAction implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public final Object owner;
    public final int kind;

    public BuilderAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        return Unit.INSTANCE;
    }
}
