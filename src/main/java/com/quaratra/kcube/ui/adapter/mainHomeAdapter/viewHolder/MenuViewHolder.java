/*
 * Builds a paged grid of category entrances from a fixed list of eleven entries, each with a name,
 * an image URL and an id. The list goes to PageMenuLayout with a holder creator that inflates each
 * cell, sizes it, loads its icon and sends clicks to a goods list by the entry's id. The
 * constructor then sizes the indicator from the layout's page count and keeps it in step with page
 * swipes. The entries are set in code, so changing the grid means editing the list here.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.ModelHomeEntrance;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;
import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class MenuViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.pagemenu)
    PageMenuLayout mPageMenuLayout;

    @BindView(R.id.main_home_entrance_indicator)
    IndicatorView entranceIndicatorView;

    /**
     * Entrance data in display order. Each cell's click uses its entry's id, so the order decides
     * both position and target.
     */
    private List<ModelHomeEntrance> homeEntrances;


    public MenuViewHolder(@NonNull View itemView, Context context) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        homeEntrances = new ArrayList<>();
        // Entries are placed on the grid in the order they are added.
        homeEntrances.add(new ModelHomeEntrance("美白/抗衰", "https://assets.example/upload/head/productClassify/2020/04/04/07650ac9-0323-4cb7-8614-268553b411d3.png", "11"));
        homeEntrances.add(new ModelHomeEntrance("面部整形", "https://assets.example/upload/head/productClassify/2020/04/10/5c1d7c26-8592-4380-845b-b778cb1ae255.png", "12"));
        homeEntrances.add(new ModelHomeEntrance("塑形/轮廓", "https://assets.example/upload/head/productClassify/2020/04/04/e336b802-0db2-486b-a3e2-c9e50c54d0d7.png", "15"));
        homeEntrances.add(new ModelHomeEntrance("纹绣品项", "https://assets.example/upload/head/productClassify/2020/04/05/c03023a1-3931-4889-97d6-6261290e5cd8.png", "17"));
        homeEntrances.add(new ModelHomeEntrance("特殊整形", "https://assets.example/upload/head/productClassify/2020/03/21/db3f606b-c8ff-403b-94a3-2d50157b4de6.png", "19"));
        homeEntrances.add(new ModelHomeEntrance("口腔齿科", "https://assets.example/upload/head/productClassify/2020/04/28/597d3c56-154f-4971-9e3b-1650ed41ffcf.png", "20"));
        homeEntrances.add(new ModelHomeEntrance("私密整形", "https://assets.example/upload/head/productClassify/2020/04/23/3e8b418f-bd34-4099-a35e-de6f6d194aca.png", "1103"));
        homeEntrances.add(new ModelHomeEntrance("私密整形", "https://assets.example/upload/head/productClassify/2020/04/23/3e8b418f-bd34-4099-a35e-de6f6d194aca.png", "1144"));
        homeEntrances.add(new ModelHomeEntrance("特惠秒杀", "https://assets.example/upload/head/productClassify/2020/04/28/16168507-194d-42b1-8a4b-53e08b43fbba.png", "865"));
        homeEntrances.add(new ModelHomeEntrance("其他", "https://assets.example/upload/head/productClassify/2020/04/05/faa183b6-54b4-43a0-a08f-0a6c2ba48e93.png", "1137"));
        homeEntrances.add(new ModelHomeEntrance("全部", "https://assets.example/upload/head/productClassify/2020/03/21/dbf7315f-977e-4234-8ab7-424626f4ebb6.png", "11"));
        // The creator supplies the cell layout through getLayoutId, and a holder that finds the
        // cell's views in initView and fills them in bindView.
        mPageMenuLayout.setPageDatas(homeEntrances, new PageMenuViewHolderCreator() {
            @Override
            public AbstractHolder createHolder(View itemView) {
                return new AbstractHolder<ModelHomeEntrance>(itemView) {
                    ImageView entranceIconImageView;
                    TextView entranceNameTextView;

                    @Override
                    protected void initView(View rootView) {
                        entranceIconImageView = (ImageView) rootView.findViewById(R.id.home_gridview_item_ivs);
                        entranceNameTextView = (TextView) rootView.findViewById(R.id.home_gridview_item_tv);
                        // Each cell is as wide as its parent and one 4.8th of the screen width
                        // tall. On a screen 1080 px wide that is 1080 / 4.8 = 225 px, truncated by
                        // the int cast.
                        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth(context) / 4.8F)));
                    }

                    @Override
                    public void bindView(RecyclerView.ViewHolder holder, final ModelHomeEntrance data, int position) {
                        entranceNameTextView.setText(data.getName());
                        // Any image URL containing .gif anywhere, not only at the end, loads as an
                        // animated GIF with its decoded resource cached on disk. All other URLs
                        // load as a center-cropped bitmap, with a default goods image on error.
                        if (data.getImage().contains(".gif")) {
                            Glide.with(context).asGif().load(data.getImage()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(entranceIconImageView);
                        } else {
                            Glide.with(context).
                                    asBitmap().
                                    load(data.getImage()).
                                    centerCrop().
                                    error(R.mipmap.default_goods).
                                    into(entranceIconImageView);
                        }
                        // The listener is set on every bind, so a reused cell always replaces the
                        // previous entry's click target with this entry's id.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.IntentToGoodsList(context, data.getId());
                            }
                        });
                    }
                };
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_home_gridview_item;
            }
        });
        // Must run after setPageDatas, because the page count comes from the data just set.
        entranceIndicatorView.setIndicatorCount(mPageMenuLayout.getPageCount());
        mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page positions and indicator positions use the same index, so page 1 lights
                // indicator 1.
                entranceIndicatorView.setCurrentIndicator(position);
            }
        });
    }


}
