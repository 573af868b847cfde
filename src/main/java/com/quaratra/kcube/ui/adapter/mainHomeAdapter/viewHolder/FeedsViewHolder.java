/*
 * Builds a tab strip over a paged feed. Five fixed titles each get a FeedsFragment, and five
 * TextView tabs move the ViewPager to their own index when clicked. Page changes restyle the tabs
 * so that only the selected one stands out. The constructor does all the tab wiring, but the pager
 * adapter is attached only by initAdapter, which is gated on an app-wide flag that it then clears.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder;

import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.MyApplication;
import com.quaratra.kcube.ui.adapter.MineOrderTabAdapter;
import com.quaratra.kcube.ui.adapter.mainHomeAdapter.FeedsFragment;
import com.quaratra.kcube.ui.mainHomeFrag.MainHomeFrags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedsViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "FeedsViewHolder";
    private ViewPager viewPager2;
    /**
     * Tabs in on-screen order. A tab's position in this list is the page it selects, so it must
     * line up with mTitle and mFragment.
     */
    private List<TextView> tabList = new ArrayList();
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();


    public FeedsViewHolder(@NonNull View itemView) {
        super(itemView);
        Log.e(TAG, "FeedsViewHolder: ");
        viewPager2 = itemView.findViewById(R.id.main_feeds_view_pager);
        bindTabs();
    }

    private final void bindTabs() {
        View.OnClickListener listener = new View.OnClickListener() {
            public final void onClick(View view) {
                // indexOf works because the clicked view is one of the tabs added below. Clicking
                // the third tab gives index 2, so the pager moves to page 2.
                viewPager2.setCurrentItem(tabList.indexOf(view));
            }
        };
        mTitle.clear();
        mTitle.add("精选");
        mTitle.add("年货节");
        mTitle.add("直播");
        mTitle.add("进口");
        mTitle.add("实惠");

        // one feed page per tab title
        for (int i = 0; i < mTitle.size(); i++) {
            FeedsFragment feedsFragment=new FeedsFragment();
            mFragment.add(feedsFragment);
        }

        TextView tvTabOne = itemView.findViewById(R.id.feeds_tab1);
        TextView tvTabTwo = itemView.findViewById(R.id.feeds_tab2);
        TextView tvTabThree = itemView.findViewById(R.id.feeds_tab3);
        TextView tvTabFour = itemView.findViewById(R.id.feeds_tab4);
        TextView tvTabFive = itemView.findViewById(R.id.feeds_tab5);

        tabList.add(tvTabOne);
        tabList.add(tvTabTwo);
        tabList.add(tvTabThree);
        tabList.add(tvTabFour);
        tabList.add(tvTabFive);

        Iterator<TextView> tabIterator = tabList.iterator();
        while (tabIterator.hasNext()) {
            TextView tab = tabIterator.next();
            tab.setOnClickListener(listener);
        }

        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                onTabChanged(position);
            }
        });
        // Styles tab 0 as selected at construction, to match the pager's first page.
        onTabChanged(0);
    }

    /**
     * Walks the tabs with a running index. The tab equal to currentIndex gets red, fake-bold 18sp
     * text, and the rest get #333333, regular 15sp. For currentIndex 0 to 4 exactly one tab is
     * highlighted; for any other value none is.
     */
    private final void onTabChanged(int currentIndex) {
        int tabIndex = 0;
        Iterator tabIterator = tabList.iterator();
        while (tabIterator.hasNext()) {
            TextView tvSort = (TextView) tabIterator.next();
            int index = tabIndex++;
            if (index == currentIndex) {
                tvSort.setTextColor(Color.parseColor("#ff0000"));
                tvSort.getPaint().setFakeBoldText(true);
                tvSort.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
            } else {
                tvSort.setTextColor(Color.parseColor("#333333"));
                tvSort.getPaint().setFakeBoldText(false);
                tvSort.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F);
            }
        }
    }

    /**
     * Attaches the adapter only while MyApplication's isRefesh flag is true, then sets the flag to
     * false. Later calls keep the existing adapter until something sets the flag again. The
     * fragments are managed by mContex's child fragment manager.
     */
    public void   initAdapter( MainHomeFrags mContex){
        if (MyApplication.getContext().isRefesh) {
            MineOrderTabAdapter mineOrderTabAdapter =new MineOrderTabAdapter(mContex.getChildFragmentManager(), mTitle, mFragment, false);
            viewPager2.setAdapter(mineOrderTabAdapter);
            viewPager2.setOffscreenPageLimit(0);
            MyApplication.getContext().isRefesh =false;
        }
    }
}
