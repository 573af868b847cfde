/*
 * Shows a list of exchange goods in a RecyclerView with a single row type. Each row holds a name,
 * the price shown in two text views, and an image loaded by Glide. Row holders size themselves
 * from the screen width when created and report clicks through ProfitDetialClickListener. With an
 * empty goods list the adapter still reports five rows, which stay unbound and show the layout's
 * default content.
 */
package com.quaratra.kcube.ui.adapter.mConverAdapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.ConverListBean;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class ConverItem2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ConverItem2Adapter";
    private Context mContext;
    ProfitDetialClickListener mItemClickListener;
    List<ConverListBean.TjExGoodsBean> mList;
    /**
     * The listener is captured when a holder is created, so only rows built after this call report
     * clicks.
     */
    public void setOnItemClickListener(ProfitDetialClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public ConverItem2Adapter(Context context,List<ConverListBean.TjExGoodsBean> mList) {
        this.mContext = context;
        this.mList=mList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotRecommViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_convert_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding is skipped for an empty list, so the placeholder rows keep their inflated
        // defaults.
        if (holder instanceof HotRecommViewHolder&&mList.size()!=0) {
            HotRecommViewHolder hotHolder = (HotRecommViewHolder) holder;
            hotHolder.tvTitle.setText(mList.get(position).getGoods_name());
            // tvMarketPic and tvPrice both receive getGoods_price; tvContent is not set here.
            hotHolder.tvMarketPic.setText(mList.get(position).getGoods_price());
            hotHolder.tvPrice.setText(mList.get(position).getGoods_price());
            Glide.with(mContext)
                    .asBitmap()
                    .load(mList.get(position).getGoods_img())
                    .centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(hotHolder.iv);
        }
    }

    @Override
    public int getItemCount() {
        // mList must be non-null, since size() is called on it directly. Example: 3 goods give 3
        // rows, and 0 goods give 5 rows.
        if (mList.size()!=0){
            return  mList.size();
        }else {
            return 5;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }



    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.home_hot_tv_market_pic)
        TextView tvMarketPic;
        @BindView(R.id.home_hot_tv_title1)
        TextView tvTitle;
        @BindView(R.id.home_hot_tv_content1)
        TextView tvContent;
        @BindView(R.id.home_hot_iv1)
        ImageView iv;
        @BindView(R.id.home_hot_tv_price1)
        TextView tvPrice;
        @BindView(R.id.home_hot_ll1)
        RelativeLayout hotlll;
        private ProfitDetialClickListener mListener;

        public HotRecommViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            // Binding must happen before the sizing below, which reads hotlll and iv.
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            ViewGroup.LayoutParams layoutParams = hotlll.getLayoutParams();
            //屏幕宽度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            // The row width is 40% of the screen width in pixels; for example, 1080 px gives 432
            // px.
            layoutParams.width = (int) ((int) displayMetrics.widthPixels * 0.4);
            hotlll.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams1 = iv.getLayoutParams();
            // The image height is half the screen width minus 70, with no density conversion; for
            // example, 1080 gives 540 - 70 = 470.
            layoutParams1.height = ScreenUtil.getScreenWidth(mContext) / 2 -70;
            iv.setLayoutParams(layoutParams1);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the click happens, so it follows the row's current place;
            // nothing happens if no listener was set.
            if (mListener!=null)
                mListener.onItemClick(v, getPosition());

        }
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int pos);

    }
}
