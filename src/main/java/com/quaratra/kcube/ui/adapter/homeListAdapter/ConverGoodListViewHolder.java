/*
 * A list row holding a sort bar (default, count, price, filter) above a ViewPager with one
 * ConverGoodListCategoryView page. bindData creates that page for the given class and category
 * ids, resets the bar to default sorting and installs a fresh pager adapter. Clicks on count or
 * price move that column's tag from default to high, then alternate between low and high, and pass
 * the resulting order code to the page through setparameter. The filter opens a popup, and its
 * confirmed price range goes to setPicParam. Both click paths use goodListCategoryView, so
 * bindData must run before any click is handled.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.activity.ConverGoodListActivity;
import com.quaratra.kcube.ui.adapter.ConverGoodListCategoryView;
import com.quaratra.kcube.ui.adapter.videoAdaptet.ConverCategoryPagerAdapter;
import com.quaratra.kcube.view.ConverChildRecyclerView;
import com.quaratra.praise.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

public class ConverGoodListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.goods_list_ll_default)
    LinearLayout llDefault;
    @BindView(R.id.goods_list_ll_count)
    LinearLayout llCount;
    @BindView(R.id.goods_list_ll_price)
    LinearLayout llPrice;
    @BindView(R.id.goods_list_ll_filter)
    LinearLayout llFilter;

    @BindView(R.id.goods_list_tv_default)
    TextView tvDefault;
    @BindView(R.id.goods_list_tv_count)
    TextView tvCount;
    @BindView(R.id.goods_list_tv_price)
    TextView tvPrice;

    @BindView(R.id.goods_list_iv_count)
    ImageView ivCount;
    @BindView(R.id.goods_list_iv_price)
    ImageView ivPrice;

    /**
     * The activity is used to inflate the filter popup and to build the PopWindow.
     */
    private ConverGoodListActivity mContext = null;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private ConverChildRecyclerView mCurrentRecyclerView;
    /**
     * Pages for the pager; cleared and refilled with a single category view on each bind.
     */
    private ArrayList viewList = new ArrayList();

    /**
     * Each tag holds "default", "high" or "low" and decides the next state and icon when its
     * column is clicked again.
     */
    private String countTag = "default";
    private String priceTag = "default";

    private String composite="";
    private String orderby="";



    private ConverGoodListCategoryView goodListCategoryView;

    /**
     * Page titles handed to the pager adapter; the constructor adds one entry.
     */
    List<String> data = new ArrayList<>();

    public ConverGoodListViewHolder(ConverGoodListActivity context, final View itemView) {
        super(itemView);
        // Must come before the listener setup, because the bound fields are null until ButterKnife
        // fills them.
        ButterKnife.bind(this, itemView);
        mContext = context;
        data.add("关注");
        llDefault.setOnClickListener(this);
        llCount.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        llFilter.setOnClickListener(this);
    }

    /**
     * 绑定
     */
    public void bindData(String GoodClassID, String goodCategoryID) {
        /*
         * 动态增加CategoryView
         */
        viewList.clear();
        //商品类型
        goodListCategoryView = new ConverGoodListCategoryView(itemView.getContext(), GoodClassID, goodCategoryID);
        // The page is created anew for each bind, so any earlier sort or price filter does not
        // carry over to it.
        viewList.add(goodListCategoryView);

        tvDefault.setSelected(true);
        tvCount.setSelected(false);
        tvPrice.setSelected(false);
        ivCount.setImageResource(R.mipmap.sort_by_default);
        ivPrice.setImageResource(R.mipmap.sort_by_default);

        // viewList holds one page, so this reads index 0 while the pager is on its first page.
        mCurrentRecyclerView = (ConverChildRecyclerView) viewList.get(mViewPager.getCurrentItem());

        // The index is saved before setAdapter and restored after it, because ViewPager moves back
        // to item 0 when its adapter is replaced.
        int currentItem = mViewPager.getCurrentItem();
        ConverCategoryPagerAdapter CategoryPagerAdapter = new ConverCategoryPagerAdapter(viewList,data);
        mViewPager.setAdapter(CategoryPagerAdapter);
        mViewPager.setCurrentItem(currentItem);




    }

    public final ConverChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_list_ll_default:
                // Default sorting clears both order codes and sends null for count and price, and
                // both tags return to "default".
                composite="";
                countTag = "default";
                priceTag = "default";
                tvCount.setSelected(false);
                tvPrice.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                tvDefault.setSelected(true);
                orderby="";
                goodListCategoryView.setparameter(null,null);
                break;
            case R.id.goods_list_ll_count:
                // Resetting priceTag makes the next price click start again from "high".
                priceTag = "default";
                composite="default";
                composite="";
                tvDefault.setSelected(false);
                tvPrice.setSelected(false);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                tvCount.setSelected(true);
                // From default, three clicks give the order codes "0", "1", "0" with the icons
                // high-to-low, low-to-high, high-to-low.
                switch (countTag) {
                    case "default":
                        countTag = "high";
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        orderby="0";
                        break;
                    case "high"://从高到低
                        countTag = "low";
                        ivCount.setImageResource(R.mipmap.low_to_high);
                        orderby="1";
                        break;
                    case "low"://从低到高
                        countTag = "high";
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        orderby="0";
                        break;
                }
                // The count order goes in the first argument, and null in the second drops any
                // price order.
                goodListCategoryView.setparameter(orderby,null);
                break;
            case R.id.goods_list_ll_price:
                countTag = "default";
                composite="";
                tvDefault.setSelected(false);
                tvCount.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                tvPrice.setSelected(true);
                // Price uses the opposite codes to count: "high" sends "1" and "low" sends "0".
                // For example, the first price click sends "1".
                switch (priceTag) {
                    case "default":
                        priceTag = "high";
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        orderby="1";
                        break;
                    case "high"://从高到低
                        priceTag = "low";
                        ivPrice.setImageResource(R.mipmap.low_to_high);
                        orderby="0";
                        break;
                    case "low"://从低到高
                        priceTag = "high";
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        orderby="1";
                        break;
                }
                // The price order goes in the second argument, with null for count.
                goodListCategoryView.setparameter(null,orderby);
                break;
            case R.id.goods_list_ll_filter:
                showPopView();
                break;
        }
    }



    /**
     * The last confirmed range is kept across openings of the popup so it can be shown again in
     * the fields.
     */
    private String startPrice = "";
    private String endPrice = "";
    private String hospitalTypeId="";
    private void showPopView() {

         /*
                价格筛选
                 */
        View view1 = View.inflate(mContext, R.layout.popup_conver_pic, null);




        // The popup drops down below the filter button and animates the control view while it is
        // shown.
        final PopWindow show = new PopWindow.Builder(mContext)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(view1)
                .setControlViewAnim(null, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                .show(llFilter);


        EditText evLowestPic = view1.findViewById(R.id.ev_lowest_pic);
        EditText evHighestPic = view1.findViewById(R.id.ev_highest_pic);

        TextView tvResetBtn = view1.findViewById(R.id.tv_reset_btn);
        TextView tvDetermineBtn = view1.findViewById(R.id.tv_determine_btn);

        // The fields are filled only when a range was confirmed before, so an empty value leaves
        // the field hint visible.
        if (!startPrice.equals("")){
            evLowestPic.setText(startPrice);
        }
        if (!endPrice.equals("")){
            evHighestPic.setText(endPrice);
        }

        tvResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                hospitalTypeId="";
                // Reset only empties the fields; the stored range and the page keep their values
                // until confirm is pressed.
                evLowestPic.setText("");
                evHighestPic.setText("");
            }
        });

        tvDetermineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The raw text is stored and passed on as it is, so one or both ends may be empty
                // strings.
                startPrice=evLowestPic.getText().toString();
                endPrice=evHighestPic.getText().toString();
                show.dismiss();
                goodListCategoryView.setPicParam(startPrice,endPrice);

            }
        });
    }
}
