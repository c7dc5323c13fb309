// Stand-in of the in-house argument/extra/state reader-writer (the app's weaving runtime, not served by any
// registry): wraps a Bundle; get answers the stored value or, for a missing key, the given default.
package fragment.arguments.bundle.builder;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class ArgumentReader {

    private final Bundle bundle;

    public ArgumentReader() {
        this(new Bundle());
    }

    public ArgumentReader(Bundle bundle) {
        this.bundle = bundle;
    }

    public static ArgumentReader from(Bundle bundle) {
        return new ArgumentReader(bundle);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        return bundle.containsKey(key) ? (T) bundle.get(key) : defaultValue;
    }

    public void put(String key, Object value) {
        if (value == null || value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else {
            bundle.putSerializable(key, (Serializable) value);
        }
    }

    public Bundle build() {
        return bundle;
    }
}
