// Stand-in: the obfuscated name (l.a.a.a = net.danlew.android.joda) of JodaTimeAndroid (served);
// `a(context)` hands on to init(context).
package l.a.a.a;

import android.content.Context;

import net.danlew.android.joda.JodaTimeAndroid;

public class a_2 {

    public static void a(Context context) {
        JodaTimeAndroid.init(context);
    }
}
