/*
 * Drives a two-page tab section on the home list: a ViewPager holding a goods list and a shop
 * list, an XTabLayout tied to it, and two text buttons acting as a second set of tabs. bindData
 * builds both pages, installs the pager adapter and a page listener that restyles the buttons and
 * tracks which child list is current, which getCurrentChildRecyclerView returns. The page listener
 * and onClick apply the same highlight rule, and isTop uses the top bar height captured at layout
 * time to decide whether a newly shown list is reset to its first item.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.adapter.CategoryPagerAdapter;
import com.quaratra.kcube.ui.adapter.holder.GoodListCategoryView;
import com.quaratra.kcube.ui.adapter.holder.HospListCategoryView;
import com.quaratra.kcube.view.ChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyViewPageTitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	@BindView(R.id.xTablayout)
	XTabLayout         tabLayout;
	@BindView(R.id.tabs)
	LinearLayout       mTabLayout;
	@BindView(R.id.tv_home_tablayout_like)
	TextView    tvLike;//喜欢
	@BindView(R.id.tv_home_tablayout_good_store)
	TextView    tvGoodStore;//好物小店
	@BindView(R.id.viewPager)
	ViewPager   mViewPager;
	/**
	 * Height of the top bar given to bindData, read after its first layout; it stays 0 until then,
	 * so isTop compares against the status bar height alone.
	 */
	private int measuredHeight;
	private Context mContext=null;

	/**
	 * Page views in pager order, index 0 the goods list and index 1 the shop list; each is cast to
	 * ChildRecyclerView when it becomes current.
	 */
	private ArrayList viewList=new ArrayList();

	/**
	 * Child list of the selected page, or of the page current at bind time; null before bindData
	 * runs.
	 */
	private ChildRecyclerView mCurrentRecyclerView;
	AnimationSet animationSet = new AnimationSet(true);
	Animation scaleAnimation_in;
	Animation  scaleAnimation_out;

	public MyViewPageTitleViewHolder(Context context, View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.mContext=context;
		scaleAnimation_in = AnimationUtils.loadAnimation(context, R.anim.scale_animation_in);
		scaleAnimation_out = AnimationUtils.loadAnimation(context, R.anim.scale_animation_out);

	}

	/**
	 * The one and two values go unchanged to both page views; the page list is cleared and rebuilt
	 * on each call.
	 */
	public void bindData(RelativeLayout llTop, double one, double two) {
			viewList.clear();
			llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// Removing the listener first limits the height read to the first layout after
					// binding.
					llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				  measuredHeight=llTop .getMeasuredHeight();
				}
			});
		GoodListCategoryView GoodListCategoryView=new GoodListCategoryView(itemView.getContext(), one, two);
		HospListCategoryView HospListCategoryView=new HospListCategoryView(itemView.getContext(), one, two);
		viewList.add(GoodListCategoryView);
		viewList.add(HospListCategoryView);


		List<String> titles = new ArrayList();
		titles.add("精选");
		titles.add("店铺");
		// The current item is read before the new adapter is set so a rebind restores the page
		// shown; on first bind it is 0 and the goods list becomes current.
		mCurrentRecyclerView = (ChildRecyclerView)viewList.get(mViewPager.getCurrentItem());
		int index = mViewPager.getCurrentItem();
		CategoryPagerAdapter adapter = new CategoryPagerAdapter(viewList, titles);
		mViewPager.setAdapter(adapter);
		mViewPager.setCurrentItem(index);

		// Tab labels come from titles through the adapter, so tab order matches viewList.
		tabLayout.setupWithViewPager(this.mViewPager);
		tvLike.setOnClickListener(this);
		tvGoodStore.setOnClickListener(this);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int position) {
				// Only positions 0 and 1 are styled: the chosen button gets the rounded background
				// and white text, the other loses its background and returns to the dark text
				// color.
				switch (position){
					case 0:
						tvLike.setBackgroundResource(R.drawable.shape_corner_fours);
						tvLike.setTextColor(mContext.getResources().getColor(R.color.white));
						tvGoodStore.setBackgroundResource(0);
						tvGoodStore.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
						break;
					case 1:
						tvGoodStore.setBackgroundResource(R.drawable.shape_corner_fours);
						tvGoodStore.setTextColor(mContext.getResources().getColor(R.color.white));

						tvLike.setBackgroundResource(0);
						tvLike.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
						break;
				}

				if(viewList.size() > 0) {
					mCurrentRecyclerView = (ChildRecyclerView)viewList.get(position);
					// When the tab strip is not pinned under the top bar, the newly shown list is
					// scrolled back to its first item.
					if(!isTop()) {
						mCurrentRecyclerView.scrollToPosition(0);
					}
					Log.d("devuser", "onPageSelected: " + position + " " + mCurrentRecyclerView);
				}
			}

			public void onPageScrollStateChanged(int i) {

			}
		});


	}
//缩放动画
	public AnimationSet getScaleAnimation() {
		// Grows from 100% to 115% on both axes around the view's centre over 100 ms; fillAfter
		// keeps the enlarged size once it ends.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.15f, 1.0f,
				1.15f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(100);// 设置动画持续时间
		animationSet.addAnimation(scaleAnimation);
		animationSet.setFillAfter(true);
		return animationSet;
	}



	public final ChildRecyclerView getCurrentChildRecyclerView() {
		return this.mCurrentRecyclerView;
	}

	/**
	 * True when the tab strip's on-screen y is at or above status bar height plus measuredHeight;
	 * with a 72 px status bar and a 150 px top bar, any y up to 222 counts as top.
	 */
	private boolean isTop() {
		int[] location = new int[2];
		mTabLayout.getLocationOnScreen(location);
		int w = location[0];
		int h = location[1];
		int statusBarHeight = mContext.getResources().getDimensionPixelSize(mContext.getResources()
				.getIdentifier("status_bar_height", "dimen", "android"));
		Log.d("XYZ", "状态栏--->" + statusBarHeight);
		return h <= statusBarHeight + measuredHeight;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.tv_home_tablayout_like:
				mViewPager.setCurrentItem(0);
				// setCurrentItem fires onPageSelected only when the page changes, so the highlight
				// is also set here for a tap on the page already shown.
				selectCurrentText(0);
				break;
			case R.id.tv_home_tablayout_good_store:
				mViewPager.setCurrentItem(1);
				selectCurrentText(1);
				break;
		}
	}

	/**
	 * Same highlight rule as onPageSelected; any other index changes nothing.
	 */
	private void selectCurrentText(int index){
		switch (index) {
			case 0:
				tvLike.setBackgroundResource(R.drawable.shape_corner_fours);
				tvLike.setTextColor(mContext.getResources().getColor(R.color.white));
				tvGoodStore.setBackgroundResource(0);
				tvGoodStore.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
				break;
			case 1:
				tvGoodStore.setBackgroundResource(R.drawable.shape_corner_fours);
				tvGoodStore.setTextColor(mContext.getResources().getColor(R.color.white));
				tvLike.setBackgroundResource(0);
				tvLike.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
				break;
		}
	}
}
