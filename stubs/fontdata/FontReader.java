// Stand-in for androidx.emoji2's MetadataListReader.read (emoji2 is not in the build; obfuscated name), only as called by app/tasks/GenericDispatchTask.java (case 25); no logic runs here.
package fontdata;

import java.nio.ByteBuffer;

public final class FontReader {
    private FontReader() {
    }

    public static Object read(ByteBuffer buffer) {
        // Always null here; emoji2 parses the buffer into a metadata list.
        return null;
    }
}
