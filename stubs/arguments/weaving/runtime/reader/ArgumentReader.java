// Stand-in: another name of the in-house Bundle reader-writer (fragment.arguments.bundle.builder.ArgumentReader).
package arguments.weaving.runtime.reader;

import android.os.Bundle;

public class ArgumentReader extends fragment.arguments.bundle.builder.ArgumentReader {

    ArgumentReader(Bundle bundle) {
        super(bundle);
    }

    public static ArgumentReader from(Bundle bundle) {
        return new ArgumentReader(bundle);
    }
}
