/*
 * Hosts a five-tab order screen in which each tab is a MineConvertOrderFrag in a ViewPager, and
 * the TabLayout follows the pager. The page to show comes from the launching intent's "page" int
 * extra, both at creation and when the activity is reused through onNewIntent. Refreshes go to the
 * fragment at the pager's current index through doFragRefresh. They are triggered by a new intent,
 * by a ConvertViewPageEvent from EventBus, or once on resume after setIsAlipay(true).
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.event.ConvertViewPageEvent;
import com.quaratra.kcube.ui.adapter.MineOrderTabAdapter;
import com.quaratra.kcube.ui.fragment.MineConvertOrderFrag;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  类描述：我的补贴
 */
public class MyConvertOrderActivity extends BaseActivity {
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.search_modify_cancel)
    TextView tvCancel;
    @BindView(R.id.title_view)
    View vLine;
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * One-shot flag that is set from outside through setIsAlipay; the next onResume consumes and
     * clears it, so each set causes one refresh.
     */
    private boolean isAliPay = false;
   /**
    * Passed to every refresh; nothing in this class changes it after it is initialized.
    */
   String keyWord ="";
    @Override
    protected int getContentView() {
        return R.layout.activity_my_convert_order;
    }

    @Override
    protected void initView() {
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        setTitleText("我的补贴");
        vLine.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
            setBlackVisibility();

        setTablayoutColor(getResources().getColor(R.color.white));



        mViewpager.setCurrentItem(getIntent().getIntExtra("page",0));

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Switches to the requested tab before refreshing, so doFragRefresh reloads that tab and
        // not the one shown before.
        mViewpager.setCurrentItem(intent.getIntExtra("page",0));
        doFragRefresh();
    }

    @OnClick({R.id.search_rl_back, R.id.search_modify_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_rl_back:
                onBackPressed();
                break;
            case R.id.search_modify_et:
                startActivity(new Intent(MyConvertOrderActivity.this, MineConvertOrderSearchActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("待评价");



        // Fragments are created in the same order as mTitle, so tab i shows title i; each gets
        // i-1, e.g. tab 0 ("全部") gets -1 and tab 4 gets 3.
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(MineConvertOrderFrag.instant(i-1));
        }

        MineOrderTabAdapter adapter= new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment,true);
      mViewpager.setAdapter(adapter);//给ViewPager添加适配器
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
        tabLayout.setupWithViewPager(mViewpager);//将TabLayout和ViewPager关联起来。

        tabLayout.setTabsFromPagerAdapter(adapter);//给Tabs设置适配器
    }
    public void setIsAlipay(boolean isAlipay){
        this.isAliPay=isAlipay;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isAliPay){
            doFragRefresh();
            isAliPay=false;
        }
    }

    public void doFragRefresh(){
        // The pager index doubles as the list index, so mFragment must stay aligned with the
        // adapter's pages.
        MineConvertOrderFrag fragment = (MineConvertOrderFrag) mFragment.get(mViewpager.getCurrentItem());
        if (fragment!=null){
            fragment.doRefresh(keyWord);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

  @Subscribe(threadMode = ThreadMode.MAIN)
   public void onFollowEvent(final ConvertViewPageEvent event) {
      // Refreshes the tab shown when the event arrives, then after one second moves the pager to
      // the index carried by the event.
      doFragRefresh();
      new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
              // The binding's unbind sets mViewpager to null, so the delayed task may run after
              // the views are released.
              if (mViewpager!=null){
                  mViewpager.setCurrentItem(event.getIsAttention());
              }
          }
      },1000);
    }
}
