/*
 * Base for turning an input into a launch Intent and for parsing the result code and Intent back;
 * getSynchronousResult returns null unless a subclass overrides it.
 */
package contract;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract {

    public abstract Intent createIntent(Context context, Object input);

    public SynchronousResult getSynchronousResult(
            Context context,
            Object input) {
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
