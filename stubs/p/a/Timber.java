// Stand-in: a second obfuscated name of Timber (timber.log.Timber); see a_2.
package p.a;

public class Timber extends a_2 {
}
