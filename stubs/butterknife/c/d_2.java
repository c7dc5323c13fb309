// Stand-in: butterknife.c.d_2, another obfuscated name of Butterknife's butterknife.internal.Utils;
// the members are those of butterknife.c.Utils.
package butterknife.c;

public class d_2 extends Utils {
}
