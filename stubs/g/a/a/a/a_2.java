// Stand-in: obfuscated name of the in-house Bundle reader-writer (fragment.arguments.bundle.builder.ArgumentReader).
package g.a.a.a;

import android.os.Bundle;

import fragment.arguments.bundle.builder.ArgumentReader;

public class a_2 extends ArgumentReader {

    a_2(Bundle bundle) {
        super(bundle);
    }

    public static a_2 a(Bundle bundle) {
        return new a_2(bundle);
    }

    public <T> T a(String key, T defaultValue) {
        return get(key, defaultValue);
    }

    public void b(String key, Object value) {
        put(key, value);
    }
}
