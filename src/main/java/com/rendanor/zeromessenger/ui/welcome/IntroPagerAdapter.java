/*
 * Turns each intro page into a view for a ViewPager. The page count and each position's data come
 * from the enum's declaration order. Each position gets a freshly inflated page view, which is
 * added to the container and returned as its own key, and destroyItem later removes that same
 * view.
 */
package com.rendanor.zeromessenger.ui.welcome;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;

public class IntroPagerAdapter extends PagerAdapter {

    private Context context;

    public IntroPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return IntroPage.values().length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IntroPage introPage = IntroPage.values()[position];

        // Inflated without attaching, so the view can be filled in first and then added explicitly
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.app_intro_page, container, false);

        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView subtitle = (TextView) view.findViewById(R.id.subtitle);

        image.setImageResource(introPage.getIconRes());
        image.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, introPage.getColorRes())));
        Resources resources = context.getResources();
        // Sizes come from dimension resources in pixels, and the int cast drops any fraction.
        image.setLayoutParams(new LinearLayout.LayoutParams((int) resources.getDimension(introPage.getWidthRes()), (int) resources.getDimension(introPage.getHeightRes())));
        title.setText(introPage.getTitleRes());
        // Zero means the page has no subtitle, as for ONE, and such a page removes the subtitle
        // from the layout instead of showing empty text.
        if (introPage.getSubtitleRes() == 0) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setText(introPage.getSubtitleRes());
            subtitle.setVisibility(View.VISIBLE);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        IntroPage introPage = IntroPage.values()[position];
        return context.getString(introPage.getTitleRes());
    }
}
