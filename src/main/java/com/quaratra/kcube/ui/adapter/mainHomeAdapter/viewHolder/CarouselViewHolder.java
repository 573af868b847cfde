/*
 * Sets up a banner carousel row once, in the constructor. The bound BGABanner gets a click
 * delegate that only logs the clicked model and an adapter that loads each banner's image URL into
 * a Fresco view. It also gets a custom DashPointView indicator in place of the built-in one, and
 * then receives the banner list. After construction, invalidate only passes the current page back
 * to the banner.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.MainHomeTopDataBean;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CarouselViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "CarouselViewHolder";

    /**
     * Passes the banner's current page straight back to setCurrentItem, so the position stays
     * where it was.
     */
    public void invalidate() {
        banner.setCurrentItem(banner.getCurrentItem());
    }

    @BindView(R.id.home_carousel_viewpager2)
    BGABanner banner;

    public CarouselViewHolder(@NonNull View itemView, Context mContext, List<MainHomeTopDataBean.DataBean.BannerBean> bannerList) {
        super(itemView);
        // Binding has to come before any banner call, because banner is null until then.
        ButterKnife.bind(this, itemView);
        //设置item点击事件
        banner.setDelegate(new BGABanner.Delegate<View, MainHomeTopDataBean.DataBean.BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, MainHomeTopDataBean.DataBean.BannerBean model, int position) {
                Log.e(TAG, "onBannerItemClick: "+model);
            }
        });
        //加载数据
        banner.setAdapter(new BGABanner.Adapter<View, MainHomeTopDataBean.DataBean.BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, MainHomeTopDataBean.DataBean.BannerBean model, int position) {
                // Each page view comes from the layout given to setData below, and that layout
                // must contain a view with this id, or the cast view is null. banner_img is parsed
                // as a URI as-is.
                SimpleDraweeView mfresco_item = (SimpleDraweeView)itemView.findViewById(R.id.sdv_item_fresco_content);
                mfresco_item.setImageURI(Uri.parse(model.banner_img));
            }
        });

        //创建一个indicator,不使用bga内置指示器
        DashPointView indicator = new DashPointView(mContext);
        banner.setIndicator(indicator);
        banner.setData(R.layout.homerecycle_top_banner_content, bannerList, null);
    }
}
