/*
 * Shows a shopping cart as one RecyclerView: one row per cart entry, then a recommendation header,
 * then a single row holding a nested list of recommended goods. getItemViewType and getItemCount
 * derive this layout from mdata. onBindViewHolder fills each row from the matching CartsBean, or
 * builds the nested list from mListData. Most user actions on cart rows are forwarded to listener
 * interfaces that the host sets through the setters. Checkbox and count listeners are looked up at
 * click time, while the item click and long click listeners are handed to holders when those
 * holders are created.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.CustomLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.CartDataBean;
import com.quaratra.kcube.entity.RecomGoodBean;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车adapter
 */
public class CartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CartGoodItemAdapter.CheckInterface,CommendListAdapter.ProductDetailClickListener {
    private static final String TAG = "CartListAdapter";


    private final GridLayoutManager gridLayoutManager;
    private Context mContext = null;

    private boolean isShow = true;
    private CartGoodItemAdapter itemAdapter;//商品的itemAdpater
    /**
     * Recommended goods for the nested list; starts empty so the recommendation row can bind
     * before setAdapter supplies data.
     */
    private List<RecomGoodBean> mListData;
    /**
     * Cart entries; may be null or empty, in which case the first row shows the empty-cart layout
     * instead of goods.
     */
    private List<CartDataBean.CartsBean> mdata;


    public CartListAdapter(Context context, List<CartDataBean.CartsBean> data) {
        mContext = context;
        mdata = data;
        mListData = new ArrayList<>();
        gridLayoutManager = new GridLayoutManager(mContext, 2);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 is a cart entry or the empty-cart row, 1 is the
        // recommendation header, and any other value is the nested recommendation list.
        if (viewType == 0) {
            // The click and long-click listeners are passed in as they are at this moment, so
            // setOnItemClickListener and setOnItemLongClickListener must be called before rows are
            // created to reach them.
            return new CartGoodItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_gridview_item, parent, false), mItemClickListener, mLongClickListener);
        } else if (viewType == 1) {
            return new RecommendHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_head, parent, false));
        } else {
            return new CartRecommendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_ry, parent, false), recommendItemClickListener);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position_) {
        // Click listeners below capture this bind-time position instead of asking the holder
        // later, so after the list changes the rows must be rebound (setListAdapter does this) for
        // clicks to reach the right entry.
        final int position = position_;
        if (holder instanceof CartGoodItemViewHolder) {
            Log.i(TAG, "onBindViewHolder: " + position + " ======== " + (mdata == null ? 0 : mdata.size()));
            // A null list and an empty list both show the empty-state layout; only the empty-list
            // branch wires the button that opens MainActivity with page "0".
            if (mdata == null){
                ((CartGoodItemViewHolder) holder).rlRecyclerView.setVisibility(View.GONE);
                ((CartGoodItemViewHolder) holder).rlNoMore.setVisibility(View.VISIBLE);
            }else if (mdata.size() == 0) {
                ((CartGoodItemViewHolder) holder).rlRecyclerView.setVisibility(View.GONE);
                ((CartGoodItemViewHolder) holder).rlNoMore.setVisibility(View.VISIBLE);
                ((CartGoodItemViewHolder) holder).tvCartToHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("page", "0");
                        mContext.startActivity(intent);
                    }
                });
            } else {

                // Only the first cart row shows the top divider; visibility is set both ways
                // because holders are recycled between positions.
                if (position == 0){
                    ((CartGoodItemViewHolder) holder).viewTopLine.setVisibility(View.VISIBLE);
                }else {
                    ((CartGoodItemViewHolder) holder).viewTopLine.setVisibility(View.GONE);
                }
                ((CartGoodItemViewHolder) holder).rlRecyclerView.setVisibility(View.VISIBLE);
                ((CartGoodItemViewHolder) holder).rlNoMore.setVisibility(View.GONE);
                ((CartGoodItemViewHolder) holder).cbChecks.setChecked(mdata.get(position).isChoosed());
                ((CartGoodItemViewHolder) holder).tvTitle.setText(mdata.get(position).getGoods_name());

                if (mdata.get(position).skuStr != null) {
                    ((CartGoodItemViewHolder) holder).tvStyle.setText(mdata.get(position).skuStr);
                }
                ((CartGoodItemViewHolder) holder).tvPrice.setText(mdata.get(position).getGoods_price());
                ((CartGoodItemViewHolder) holder).tvNum.setText("X" + mdata.get(position).getGoods_num());
                ((CartGoodItemViewHolder) holder).tvChangeNum.setText(mdata.get(position).getGoods_num());

                // The image is fetched from the address URLBuilder.getUrl builds from the stored
                // path, cropped to fill, with default_goods shown if loading fails; no request is
                // made when the path is null.
                if (mdata.get(position).getGoods_img() != null) {
                    Glide.with(mContext).asBitmap().load(URLBuilder.getUrl(mdata.get(position).getGoods_img())).centerCrop().error(R.mipmap.default_goods).into(((CartGoodItemViewHolder) holder).iv);
                }
                // Any non-zero goods state is treated as off the shelf: the row is greyed out, its
                // checkbox disabled, the state label shown and the quantity controls hidden, and
                // no new listeners are attached.
                if (mdata.get(position).getGoods_state() != 0) {
                    ((CartGoodItemViewHolder) holder).tvTitle.setTextColor(mContext.getResources().getColor(R.color.C85_85_85));
                    ((CartGoodItemViewHolder) holder).tvPrice.setTextColor(mContext.getResources().getColor(R.color.C85_85_85));
                    ((CartGoodItemViewHolder) holder).tvPicSymbol.setTextColor(mContext.getResources().getColor(R.color.C85_85_85));
                    ((CartGoodItemViewHolder) holder).cbChecks.setEnabled(false);
                    ((CartGoodItemViewHolder) holder).tvState.setVisibility(View.VISIBLE);
                    ((CartGoodItemViewHolder) holder).tvState.setText("已下架");
                    ((CartGoodItemViewHolder) holder).llManage.setVisibility(View.GONE);
                } else {
                    ((CartGoodItemViewHolder) holder).tvTitle.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                    ((CartGoodItemViewHolder) holder).tvPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    ((CartGoodItemViewHolder) holder).tvPicSymbol.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    ((CartGoodItemViewHolder) holder).cbChecks.setEnabled(true);
                    ((CartGoodItemViewHolder) holder).tvState.setVisibility(View.GONE);
                    ((CartGoodItemViewHolder) holder).llManage.setVisibility(View.VISIBLE);

                    ((CartGoodItemViewHolder) holder).cbChecks.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The tapped bean is updated first, so the host already sees the new
                            // choosed flag when checkGroup runs; checkInterface must be set or
                            // this throws a NullPointerException.
                            CartDataBean.CartsBean bean = mdata.get(position);
                            CheckBox cb = (CheckBox) v;
                            bean.setChoosed(cb.isChecked());
                            checkInterface.checkGroup(position, cb.isChecked());
                        }
                    });

                    ((CartGoodItemViewHolder) holder).tvAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row's count view is handed over so the host can update the shown
                            // quantity itself; modifyCountInterface must be set before the user
                            // taps.
                            modifyCountInterface.doIncrease(position, ((CartGoodItemViewHolder) holder).tvChangeNum);

                        }
                    });
                    ((CartGoodItemViewHolder) holder).tvMinus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            modifyCountInterface.doDecrease(position, ((CartGoodItemViewHolder) holder).tvChangeNum);
                        }
                    });
                }

            }
        } else if (holder instanceof CartRecommendViewHolder) {
            // The layout manager and the adapter are rebuilt on every bind, so a list passed to
            // setAdapter is picked up on the next refresh.
            RecyclerView recyclerView = ((CartRecommendViewHolder) holder).rmRecyclerView;
            CustomLinearLayoutManager manager =new CustomLinearLayoutManager(mContext, 2);
            //布局管理器
            manager.setScrollEnabled(false);
            recyclerView.setLayoutManager(manager);
            //避免重复添加分割线
            if (recyclerView.getItemDecorationCount() == 0) {
                SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10), AuthorUtils.dip2px(mContext, 7), 0);
                decoration.setCurrentChildPosition(0);
                recyclerView.addItemDecoration(decoration);
            }
            CommendListAdapter commendListAdapter = new CommendListAdapter(mContext, mListData);
            // Clicks in the nested list come back through onItemClicks below and are passed on to
            // recommendItemClickListener.
            commendListAdapter.setOnItemClickListener(this);
            //设置适配器
            recyclerView.setAdapter(commendListAdapter);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cart entries, positions 0 to 2 are type 0, position 3 is the header (1) and
        // position 4 is the nested list (2).
        if(mdata!=null&&mdata.size()>0){
            if (position < mdata.size()) {
                return 0;
            } else if (position == mdata.size()) {
                return 1;
            } else {
                return 2;
            }
        }else{
            // With no entries there are exactly three rows, so the position itself is the type: 0
            // is the empty-cart row, 1 the header and 2 the nested list.
            return position;
        }

    }

    @Override
    public int getItemCount() {
        if(mdata!=null&&mdata.size()>0){
            // Entries plus the header row and the nested-list row.
            return mdata.size() + 2;
        }else{
            // Empty-cart row, header and nested list, matching the position-as-type rule in
            // getItemViewType.
            return 3;
        }

    }

    /**
     * Stores the given list reference and refreshes every row, which also recomputes the row count
     * and the positions captured by the click listeners.
     */
    public void setListAdapter(List<CartDataBean.CartsBean> data) {
        mdata = data;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the recommendation data; the full refresh rebinds the nested-list row, which then
     * builds a new CommendListAdapter over this list.
     */
    public void setAdapter(List<RecomGoodBean> data) {
        mListData = data;
        this.notifyDataSetChanged();
    }

    /**
     * 商品组checkBox 回调
     *
     * @param groupPosition .
     * @param childPosition .
     * @param isChecked     .
     */
    @Override
    public void checkGroup(int groupPosition, int childPosition, boolean isChecked) {
        // The group position is dropped; only childPosition is forwarded, and the host's
        // CheckInterface must be set.
        checkInterface.checkGroup(childPosition, isChecked);
    }

    /**
     * Read on each checkbox tap rather than when rows are created, so it only has to be set before
     * the first tap; the same holds for modifyCountInterface.
     */
    private CheckInterface checkInterface; //商品组checkBox 选择回调
    private ModifyCountInterface modifyCountInterface;//数量修改按钮的状态变化


    /**
     * mLongClickListener and mItemClickListener are read only in onCreateViewHolder;
     * recommendItemClickListener is read there and again in onItemClicks; toMyColletClickListener
     * is read on each click.
     */
    ProductOnLongClickListener mLongClickListener;//商品长按 回调
    ProfitDetialClickListener mItemClickListener;//商品点击回调
    OnToMyColletClickListener toMyColletClickListener; //我的收藏 回调
    recommendItemClickListener recommendItemClickListener;//推荐商品回调

    public void setOnToMycolletClickListener(OnToMyColletClickListener toMyColletClickListener) {
        this.toMyColletClickListener = toMyColletClickListener;
    }

    public void setOnItemLongClickListener(ProductOnLongClickListener l) {
        mLongClickListener = l;
    }

    public void setOnItemClickListener(ProfitDetialClickListener l) {
        mItemClickListener = l;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setRecommendItemsClickListener(recommendItemClickListener listener) {
        recommendItemClickListener = listener;
    }

    /**
     * 数量修改
     */
    public interface ModifyCountInterface {
        /**
         * 增数量
         *
         * @param groupPosition .
         * @param showCountView .
         */
        void doIncrease(int groupPosition, View showCountView);

        /**
         * 减数量
         *
         * @param groupPosition .
         * @param showCountView .
         */
        void doDecrease(int groupPosition, View showCountView);

        /**
         * 删除
         *
         * @param groupPosition .
         * @param childPosition .
         */
        void childDelete(int groupPosition, int childPosition);
    }


    /**
     * 选择监听
     */
    public interface CheckInterface {
        /**
         * 商品组选择
         *
         * @param position  .
         * @param isChecked .
         */
        void checkGroup(int position, boolean isChecked);
    }

    //item长按事件监听接口
    public interface ProductOnLongClickListener {
        /**
         * Receives the holder's adapter position at the time of the long press.
         */
        void onLongItemClick(View v, int position);
    }

    //item点击事件监听接口
    public interface ProfitDetialClickListener {
        /**
         * Receives the row's layout position, and is called only while the cart has entries.
         */
        void onItemClick(View v, int position);
    }

    //购物车推荐List条目点击事件
    public interface recommendItemClickListener {
        /**
         * Called with the position of the whole nested-list row from its holder, or with an item
         * position inside the nested list through onItemClicks.
         */
        void onItemClick(View v, int position);
    }

    //我的收藏点击事件
    public interface OnToMyColletClickListener {
        /**
         * Called from the collection button on the empty-cart row, with that row's adapter
         * position.
         */
        void setToMyColletItemClick(View view, int position);
    }


    /**
     * 推荐商品内容显示
     */
    class CartRecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.RecommendRecyclerview)
        RecyclerView rmRecyclerView;
        private recommendItemClickListener mListener;

        public CartRecommendViewHolder(View view, recommendItemClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getPosition gives the layout position of the nested-list row itself, not of an
                // item inside it.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * 推荐商品head显示
     */
    class RecommendHeadViewHolder extends RecyclerView.ViewHolder {
        /**
         * The header layout is static, so nothing is bound to it.
         */
        public RecommendHeadViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 购物车 cartData显示
     */
    class CartGoodItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.item_shopping_rl)
        ConstraintLayout clShopItem;
        @BindView(R.id.view_line_)
        View viewTopLine;
        @BindView(R.id.rl_recyclerview_content)
        ConstraintLayout rlRecyclerView;
        @BindView(R.id.frag_cart_rl_nomore)
        ConstraintLayout rlNoMore;
        @BindView(R.id.frag_cart_tv6)
        TextView tvCartToHome;
        @BindView(R.id.frag_cart_tv7)
        TextView tvCartToColl;

        @BindView(R.id.refound_detial_tv_normal_states)
        TextView tvHospName;
        @BindView(R.id.item_cart_cbs)
        CheckBox cbChecks;
        @BindView(R.id.item_cart_iv)
        ImageView iv;
        @BindView(R.id.item_cart_state)
        TextView tvState;

        @BindView(R.id.item_cart_title)
        TextView tvTitle;
        @BindView(R.id.item_cart_style)
        TextView tvStyle;
        @BindView(R.id.item_cart_price)
        TextView tvPrice;
        @BindView(R.id.item_cart_num)
        TextView tvNum;
        @BindView(R.id.item_cart_tv1)
        TextView tvPicSymbol;
        @BindView(R.id.view_masking)
        View viewMask;
        @BindView(R.id.tv_cart_del_item)
        TextView tvItemDel;


        @BindView(R.id.item_cart_ll)
        ConstraintLayout llManage;
        @BindView(R.id.item_cart_minus)
        TextView tvMinus;
        @BindView(R.id.item_cart_add)
        TextView tvAdd;
        @BindView(R.id.item_cart_changeNum)
        TextView tvChangeNum;


        private final ProductOnLongClickListener mLongListener;
        private ProfitDetialClickListener mListener;

        public CartGoodItemViewHolder(View view, ProfitDetialClickListener mListener, ProductOnLongClickListener mLongListener) {
            super(view);
            // Binds the annotated fields to views in the row layout; every annotated id must exist
            // there or binding throws.
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            this.mLongListener = mLongListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            // The collection button belongs to the empty-cart layout and reads
            // toMyColletClickListener at click time, so setting that listener later still works.
            tvCartToColl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toMyColletClickListener != null) {
                        toMyColletClickListener.setToMyColletItemClick(v, getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Clicks on the empty-cart row are ignored because there is no entry to report.
            if (mListener != null && mdata != null && mdata.size() > 0) {
                mListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongListener != null) {
                mLongListener.onLongItemClick(v, getAdapterPosition());
            }
            // Returning true consumes the long press even when no listener is set, so no normal
            // click follows it.
            return true;
        }
    }


    /**
     * Callback from the nested CommendListAdapter; recommendItemClickListener must be set, or a
     * tap in the nested list throws a NullPointerException.
     */
    @Override
    public void onItemClicks(View v, int position) {
        recommendItemClickListener.onItemClick(v, position);
    }
}
