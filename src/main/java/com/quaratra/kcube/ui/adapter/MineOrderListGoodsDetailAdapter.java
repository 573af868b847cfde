/*
 * Lists the goods of a points order in a RecyclerView, each row with an image, name and price.
 * Tapping a row that has a product id opens the points goods detail screen.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.GoodBean;
import com.quaratra.kcube.utils.IntentUtils;

import java.util.List;

/**
 * 积分订单详情的商品列表：点击商品去积分商品详情
 */
public class MineOrderListGoodsDetailAdapter extends RecyclerView.Adapter<MineOrderListGoodsDetailAdapter.GoodsViewHolder> {

    private Context mContext;
    private List<GoodBean> mList;
    //商品所属的订单
    private String orderId;

    public MineOrderListGoodsDetailAdapter(Context context, List<GoodBean> list, String orderId) {
        this.mContext = context;
        this.mList = list;
        this.orderId = orderId;
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_order_list_goods_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        final GoodBean bean = mList.get(position);
        holder.tvTitle.setText(bean.productName);
        // A null price shows as ¥0.00; any other value is shown as given after the ¥ sign.
        holder.tvPrice.setText("¥" + (bean.productPrice == null ? "0.00" : bean.productPrice));
        // The image value goes through URLBuilder.getUrl before Glide loads it. If loading fails,
        // the default goods image is shown.
        Glide.with(mContext).load(URLBuilder.getUrl(bean.productImg))
                .error(R.mipmap.default_goods)
                .centerCrop()
                .into(holder.ivImg);
        // The listener is replaced on each bind and captures this row's bean, so a recycled holder
        // opens the goods it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows whose product id is null ignore taps instead of opening a detail screen
                // with no id.
                if (bean.productId != null) {
                    IntentUtils.IntentToConvertGoodsDetial(mContext, bean.productId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvPrice;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.item_order_goods_detail_img);
            tvTitle = itemView.findViewById(R.id.item_order_goods_detail_title);
            tvPrice = itemView.findViewById(R.id.item_order_goods_detail_price);
        }
    }
}
