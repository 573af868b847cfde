/*
 * Shows up to three remote images in a row. The constructor binds the three ImageViews, then loads
 * each list entry's nice_img into the view at the same index, with rounded corners and a fallback
 * image on error.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.MainHomeTopDataBean;
import com.quaratra.kcube.ui.mainHomeFrag.MainHomeFrags;
import com.quaratra.kcube.utils.CornerTransform;
import com.quaratra.praise.common_util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_seckill)
    ImageView ivSeckill;
    @BindView(R.id.iv_sign_in)
    ImageView ivSignIn;
    @BindView(R.id.iv_neck_ticket)
    ImageView ivNeckTicket;
    @BindView(R.id.tv_change_)
    TextView tvChange;
    List<ImageView> imageViewList = new ArrayList<>();

    public ImageViewHolder(@NonNull View itemView, MainHomeFrags context,List<MainHomeTopDataBean.DataBean.NiceclassifyBean> niceclassifyBeanList) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // List order decides which entry fills which view: index 0 goes to ivSeckill, 1 to
        // ivSignIn and 2 to ivNeckTicket.
        imageViewList.add(ivSeckill);
        imageViewList.add(ivSignIn);
        imageViewList.add(ivNeckTicket);
        if (niceclassifyBeanList!=null&&niceclassifyBeanList.size()!=0) {
            // Stops at the shorter of the two lists. A list of five entries fills three views, and
            // a list of two leaves ivNeckTicket untouched. A null or empty list loads nothing.
            for (int i = 0; i < niceclassifyBeanList.size() && i < imageViewList.size(); i++) {
                Glide.with(context).
                        asBitmap().
                        load(niceclassifyBeanList.get(i).nice_img).
                        error(R.mipmap.seat_img).
                        transform(new CornerTransform(context.getContext(), DensityUtil.dip2px(context.getContext(), 10f))).
                        into(imageViewList.get(i));
            }

        }
    }
}
