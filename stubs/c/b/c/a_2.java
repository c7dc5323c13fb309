// Stand-in of Chrome Custom Tabs' CustomTabsIntent under its obfuscated name c.b.c.a_2
// (android.support.customtabs is not served): `new a_2.a_3().a()` = new Builder().build(), and
// `a(context, uri)` = launchUrl, which opens the page with an ACTION_VIEW intent.
package c.b.c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class a_2 {
    private final Intent intent;

    private a_2(Intent intent) {
        this.intent = intent;
    }

    /** launchUrl. */
    public void a(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    /** CustomTabsIntent.Builder. */
    public static final class a_3 {
        /**
         * Carries no Custom Tabs extras, unlike the real Builder.
         */
        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        /** build. */
        public a_2 a() {
            return new a_2(intent);
        }
    }
}
