// Stand-in for androidx.core's TypefaceCompat impl (its createFromFontInfo; restricted), only as called by app/tasks/GenericDispatchTask.java (case 25); no logic runs here.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fontcompat.FontResult;

public class TypefaceFactory {
    public static TypefaceFactory impl = new TypefaceFactory();

    public Typeface create(Context context, FontResult[] fonts, int style) {
        return null;
    }
}
