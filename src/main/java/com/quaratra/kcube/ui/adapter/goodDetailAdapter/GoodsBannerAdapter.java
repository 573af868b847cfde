/*
 * Feeds a looping banner with one center-cropped ImageView per image path, which Glide loads from
 * the URL that URLBuilder builds; the type field picks the fallback image. showPageIn hooks the
 * same pager so a text view shows the 1-based number of the current image.
 */
package com.quaratra.kcube.ui.adapter.goodDetailAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.view.CustomBanner.CustomRollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

/**
 * 商品详情顶部的轮播图（productListimg）
 */
public class GoodsBannerAdapter extends LoopPagerAdapter {

    private final CustomRollPagerView viewPager;
    private final List<String> imgList;
    private final BaseActivity mContext;
    /** "1"：商品图，加载失败显示商品默认图；其余显示轮播默认图 */
    private final String type;

    public GoodsBannerAdapter(CustomRollPagerView viewPager, List<String> imgList, BaseActivity context, String type) {
        super(viewPager);
        this.viewPager = viewPager;
        this.imgList = imgList;
        this.mContext = context;
        this.type = type;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new ImageView is created for each call and fills the container.
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(mContext)
                .load(URLBuilder.getUrl(imgList.get(position)))
                .error("1".equals(type) ? R.mipmap.default_goods : R.mipmap.banner)
                .centerCrop()
                .into(view);
        return view;
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero images.
        return imgList == null ? 0 : imgList.size();
    }

    /** 翻页时在 tvNow 显示当前是第几张 */
    public void showPageIn(final TextView tvNow) {
        viewPager.setScrollChangeListener(new CustomRollPagerView.ScrollChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // The looping pager reports positions beyond the image count, so the position is
                // taken modulo the real count and then shifted by one. For example, position 7
                // with 3 images shows "2".
                tvNow.setText(i % getRealCount() + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
}
