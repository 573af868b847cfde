/*
 * Drives a fixed three-row list: a horizontal tab bar filled from data, a single-select tag flow
 * of labels, and a goods list holder that loads either a whole parent classify or one chosen child
 * classify. setData and setLabelData store state and refresh every row. Picking a tag looks up its
 * id in goodsBean and rebinds the saved row-2 holder, so row 2 must already exist when a tag is
 * picked. Tab taps leave through the setItemClicksListener callback.
 */
package com.quaratra.kcube.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.GoodsclassifyBean;
import com.quaratra.kcube.ui.activity.ConverGoodListActivity;
import com.quaratra.kcube.ui.adapter.homeListAdapter.ConverGoodListViewHolder;
import com.quaratra.kcube.view.ConverChildRecyclerView;
import com.quaratra.kcube.view.MyNavigationHorizontal;
import com.quaratra.kcube.view.NavigationHorizontalBar;

import java.util.ArrayList;
import java.util.List;

import zhoujian.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhoujian.flexbox.widget.TagFlowLayout;

public class ConverGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MainHomeAdapter";
    private ArrayList<String> data;

    //接口变量
    setItemClicksListener mItemClickListener;
    //默认当前选中打开全部底下标签
    private boolean isFristSelect = true;
    /**
     * A value of -1 means no tab is preselected. A non-negative index is applied only on the first
     * tab-row bind after it is set.
     */
    private int currentTabIndex = -1;
    private ConverGoodListActivity mContext = null;
    private List<ImageView> points = new ArrayList<>();
    //精选标签
    private List<String> labelIData;
    /**
     * Label to mark as selected in single-select mode; it arrives with the label list in
     * setLabelData.
     */
    private String selectedLabel;

    /**
     * Child classify id of the last picked tag, or null when no bean name matches it; reset on
     * every pick.
     */
    private String Classify_id;
    //标签选择，用于label
    private List<String> datass = new ArrayList<>();
    private double latitude, longitude;


    /**
     * Saved when row 2 is created, so tag picks and getCurrentChildRecyclerView can reach it; null
     * until row 2 is inflated.
     */
    private ConverGoodListViewHolder myViewPageTitleViewHolder;
    /**
     * Searched by classify name when a tag is picked; null until setLabelData runs.
     */
    private List<GoodsclassifyBean> goodsBean = null;
    /**
     * Parent id used when row 2 shows the whole category instead of one child.
     */
    private String classifyParentid = null;

    public ConverGoodsListAdapter(ConverGoodListActivity mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types follow getItemViewType: 0 tab bar, 1 tag grid, any other value the goods list
        // holder.
        if (viewType == 0) {
            return new TabLayoutViewHolder(LayoutInflater.from(mContext).inflate(R.layout.conver_list_item_tablayout, parent, false));
        } else if (viewType == 1) {
            return new LabelIconGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_good_gridview, parent, false));
        } else {
            View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_conver_good_list_title, parent, false);
            // If this type is created again, the field points to the newest holder only.
            myViewPageTitleViewHolder = new ConverGoodListViewHolder(mContext, view1);
            return myViewPageTitleViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TabLayoutViewHolder) {
            TabLayoutViewHolder viewHolder = (TabLayoutViewHolder) holder;
            viewHolder.navigationHorizontal.setItems(data);
            //默认当前选中打开全部底下标签
            if (currentTabIndex > -1 && isFristSelect) {
                viewHolder.navigationHorizontal.setCurrentChannelItem(currentTabIndex);
                // Cleared so later rebinds, such as those from setLabelData, do not jump the bar
                // back to the initial tab.
                isFristSelect = false;
            }
        } else if (holder instanceof LabelIconGridViewHolder) {
            //设置适配器
            StringTagAdapter ta = new StringTagAdapter(mContext, labelIData, datass);
            //设置选择监听器
            ta.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
                @Override
                public void onSubscribe(List<String> results) {
                    // Reset before the search so a label without a matching bean falls back to the
                    // parent load below.
                    Classify_id = null;
                    // Matches the first selected result against bean names exactly; the first
                    // match wins and stops the loop.
                    for (GoodsclassifyBean goodsclassifyBean : goodsBean) {
                        if (goodsclassifyBean.getClassify_name().equals(results.get(0))) {
                            Classify_id = goodsclassifyBean.getClassify_id();
                            break;
                        }
                    }
                    // For example, a picked name found in goodsBean loads only that child id with
                    // a null parent. A missing or empty id reloads by parent id.
                    if (Classify_id == null || Classify_id.equals("")) {
                        myViewPageTitleViewHolder.bindData(classifyParentid, null);

                    } else {
                        myViewPageTitleViewHolder.bindData(null, Classify_id);
                    }
                    Log.e(TAG, "onSubscribe: "+results.size()+" ---- 选中的是：" +results.get(0)+"-----"+Classify_id);
                }
            });
            ((LabelIconGridViewHolder) holder).mFlow.setAdapter(ta);
            //单选模式
            ta.singleSelectMode(selectedLabel);
        } else if (holder instanceof ConverGoodListViewHolder) {
            ((ConverGoodListViewHolder) holder).bindData(classifyParentid, null);
        }
    }

    /**
     * 获取当前选中的 ChildRecyclerView
     */
    public final ConverChildRecyclerView getCurrentChildRecyclerView() {
        // Returns null until row 2 exists, otherwise delegates to the saved holder.
        if (null != myViewPageTitleViewHolder) {
            return myViewPageTitleViewHolder.getCurrentChildRecyclerView();
        }
        return null;
    }

    /**
     * Receives the position the tab bar reports when a tab is selected.
     */
    public interface setItemClicksListener {
        void onItemClicks(int pos);
    }

    public void setOnItemClickListener(setItemClicksListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }

    /**
     * Takes longitude first, then latitude. It only stores them and refreshes no row.
     */
    public void setLoc(double longitude, double latitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    //视图填充
    public void setData(ArrayList<String> data, int currentTabIndex) {
        // Refreshes all three rows; the new index reaches the bar only if no tab has been
        // preselected yet.
        this.data = data;
        this.currentTabIndex = currentTabIndex;
        this.notifyDataSetChanged();
    }

    /**
     * Refreshes every row: the tag row gets a new StringTagAdapter, and row 2 rebinds by parent
     * id, showing the whole category again.
     */
    public void setLabelData(String classifyParentId, List<GoodsclassifyBean> goodsBean, List<String> labelIData, String selectedLabel) {
        this.classifyParentid = classifyParentId;
        this.goodsBean = goodsBean;
        this.labelIData = labelIData;
        this.selectedLabel = selectedLabel;
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Always three rows; until the setters run, the list and label fields are still null when
        // rows bind.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 map to their own types; every later position would be type 2.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    class TabLayoutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.MyNavigationHorizontal)
        MyNavigationHorizontal navigationHorizontal;

        public TabLayoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The bar's split and text colors are set once per holder from color resources, not on
            // each bind.
            navigationHorizontal.setChannelSplit(true);
            navigationHorizontal.setSplitColor(mContext.getResources().getColor(R.color.CE9_39_39));

            navigationHorizontal.setTextColor(mContext.getResources().getColor(R.color.rgb666666), mContext.getResources().getColor(R.color.CE9_39_39));
            navigationHorizontal.addOnHorizontalNavigationSelectListener(new NavigationHorizontalBar.OnHorizontalNavigationSelectListener() {
                @Override
                public void select(int lastPosition) {
                    // Taps made before setOnItemClickListener are dropped.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClicks(lastPosition);
                    }
                }
            });
        }
    }

    class LabelIconGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tagflowlayout)
        TagFlowLayout mFlow;

        public LabelIconGridViewHolder(View itemView) {
            super(itemView);
            // Only binds mFlow; its tag adapter is attached in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
