// Stand-in: the obfuscated name (e.b.a.a = com.android.billingclient.api) under which the app
// casts Play billing's SkuDetails; `a()` hands on to getSku().
package e.b.a.a;

import com.android.billingclient.api.SkuDetails;

public class h_2 extends SkuDetails {

    public h_2(String sku, String type) {
        super(sku, type);
    }

    public String a() {
        return getSku();
    }
}
