/*
 * Pager adapter with exactly two fixed pages, a QR code view and a PIN view. Both views are
 * supplied at construction, and each page's title comes from a string resource.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;

public class QrPinPagerAdapter extends PagerAdapter {
    private Context context;
    private View qrCodePage;
    private View pinPage;

    public QrPinPagerAdapter(Context context, View qrCodePage, View pinPage) {
        this.context = context;
        this.qrCodePage = qrCodePage;
        this.pinPage = pinPage;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns one of the prebuilt views without adding it to the container. Position 0 gives
        // the QR page and every other position gives the PIN page.
        return position == 0 ? qrCodePage : pinPage;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // A page is identified by the view itself, matching what instantiateItem returns.
        return view == obj;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.qr_code : R.string.pin);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
