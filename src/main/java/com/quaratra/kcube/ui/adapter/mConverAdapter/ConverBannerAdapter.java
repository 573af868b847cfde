/*
 * Feeds a looping banner pager in which each page is a full-size, center-cropped ImageView. The
 * picture comes from the banner list's image URL through Glide, or from three bundled images when
 * the list is null. getRealCount and getView both branch on whether the list is null, so the page
 * count and the image source for each page always agree.
 */
package com.quaratra.kcube.ui.adapter.mConverAdapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.ConverListBean;
import com.quaratra.kcube.utils.CornerTransform;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.LogUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

public class ConverBannerAdapter extends LoopPagerAdapter {

    private static final String TAG = "ConverBannerAdapter";
    /**
     * Fallback pictures, used only when the banner list is null; their length then sets the page
     * count.
     */
    private int[] imgs = {
            R.mipmap.banner,
            R.mipmap.default_banner_empty,
            R.mipmap.banner,
    };

    private int count = imgs.length;
    private Context context;

    private final List<ConverListBean.BannerBean> itemContentList;

    public ConverBannerAdapter(RollPagerView viewPager, Context mContext, List<ConverListBean.BannerBean> itemContentList) {
        super(viewPager);
        this.itemContentList=itemContentList;
        this.context=mContext;
    }



    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // the transform is configured but not applied to the request below
        CornerTransform transformation = new CornerTransform(context, DensityUtil.dip2px(context, 10.0F));
        transformation.setExceptCorner(false, false, false, false);

        // A null list selects the bundled images, so position must stay below imgs.length (3),
        // which is the count that getRealCount reports in this case.
        if (itemContentList == null) {
            view.setImageResource(imgs[position]);
            return view;
        }
        Log.i(TAG, "getView: "+itemContentList.get(position).getBanner_img());
        // A failed load shows the bundled banner image instead of leaving the page blank.
        Glide.with(context)
                .asBitmap()
                .load(itemContentList.get(position).getBanner_img())
                .centerCrop()
                .error(R.mipmap.banner)
                .into(view);
        LogUtils.i("我加载完banner了"+position);
        return view;
    }

    @Override
    public int getRealCount() {
        // Example: a null list gives 3 pages, a list of 5 banners gives 5, and an empty list gives
        // 0.
        return itemContentList == null ? count : itemContentList.size();
    }
}
