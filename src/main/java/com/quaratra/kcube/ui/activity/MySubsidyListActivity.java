/*
 * Shows the user's subsidies as two swipe-locked tabs, cash and cash coupons, each backed by a
 * MySubListFrag that receives its tab index. initData builds the titles and fragments, attaches
 * them to the pager and TabLayout, and opens the tab named by the "page" extra; onNewIntent reuses
 * that extra to switch tabs on an existing instance. The title bar's right button posts an
 * encrypted request for the SUBSIDY system text and shows the first returned entry in a
 * WithdrawDocDialog, which is created once, reused, and dismissed in onDestroy.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.SystemConfigBean;
import com.quaratra.kcube.ui.adapter.MineOrderTabAdapter;
import com.quaratra.kcube.ui.fragment.MySubListFrag;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.NoScrollViewPager;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.common_util.tabLayoutUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MySubsidyListActivity extends BaseActivity {


  @BindView(R.id.viewpager)
  NoScrollViewPager mViewpager;
  @BindView(R.id.mine_order_tablayout)
  TabLayout tabLayout;
  @BindView(R.id.mine_order_title)
  RelativeLayout rlTitle;
  @BindView(R.id.title_view)
  View vLine;
  /**
   * Parallel to mFragment: the title at index i labels the fragment at index i.
   */
  private List<String> mTitle = new ArrayList<>();
  private List<Fragment> mFragment = new ArrayList<>();
  WithdrawDocDialog withdrawDocDialog;
  private boolean isAliPay = false;

  @Override
  protected int getContentView() {
    return R.layout.activity_my_convert_order;
  }

  @Override
  protected void initView() {
    // Sets the screen title to "My subsidy".
    setTitleText("我的补贴");
    vLine.setVisibility(View.GONE);
    setTitleColor(getResources().getColor(R.color.black));
    showShadow(rlTitle);
    setBlackVisibility();
    setTablayoutColor(getResources().getColor(R.color.white));


    // The right-hand title button, labelled "Subsidy rules", opens the rules dialog through
    // onViewClicked.
    setNextText("补贴规则");
    setNextTextColor(getResources().getColor(R.color.rgb666666));

  }

  @OnClick({R.id.title_rl_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_rl_next://补贴规则
        doAsyncSystemInfo();
        break;
    }
  }

  /**
   * 查说明
   */
  private void doAsyncSystemInfo() {
    Map<String, String> map = new HashMap<>();
    // The server looks up the explanatory text by this systemKey.
    map.put("systemKey", "SUBSIDY");
    LogUtils.i("提现说明 传输的值" + URLBuilder.format(map));
    try {
      // The map is formatted and AES-encrypted into "data", and the AES key itself is
      // RSA-encrypted into "key". tag(this) labels the request with this activity so it can be
      // matched by tag.
      OkHttpUtils.
          post()
          .url("https://api.shop.example/app/genericClass/getSustemInfo")
          .tag(this)
          .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
          .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
          .build()
          .execute(new Utils.MyResultCallback<BaseListEntity<SystemConfigBean>>() {
            @Override
            public void onError(Call call, Exception e) {
              // Passes the failure to the shared MyResultCallback handling before the local check
              // runs.
              super.onError(call, e);
              if (call.isCanceled()) {
                call.cancel();
              }
            }

            @Override
            public BaseListEntity<SystemConfigBean> parseNetworkResponse(Response response) throws Exception {
              // The body is read once and trimmed before parsing, so leading or trailing
              // whitespace in the reply does not affect Gson.
              String json = response.body().string().trim();
              LogUtils.i("doAsyncSustemInfo json的值" + json);
              BaseListEntity<SystemConfigBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {
              }.getType());

              return entity;
            }

            @Override
            public void onResponse(BaseListEntity<SystemConfigBean> entity) {
              // The code is compared as the string "200"; a null entity produces neither a dialog
              // nor a toast.
              if (entity != null && "200".equals(entity.getCode())) {
                /**200直接成功*/
                showDialog(entity.getData());
              } else if (entity != null) {
                ToastUtils.showToast(MySubsidyListActivity.this, entity.getMsg());
              }
            }
          });
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * 显示说明
   */
  private void showDialog(List<SystemConfigBean> systemConfigBeans) {

    if (withdrawDocDialog == null) {
      withdrawDocDialog = new WithdrawDocDialog(this);
    }

    if (!withdrawDocDialog.isShowing()) {
      withdrawDocDialog.show();
    }
    // Uses only the first entry and turns literal backslash-n pairs into line breaks, so a server
    // value "a\\nb" is shown on two lines.
    withdrawDocDialog.getDesc().setText(systemConfigBeans.get(0).getSystemValue().replace("\\n", "\n"));
    withdrawDocDialog.getForce().setText("我知道了");
    withdrawDocDialog.getTitle().setText(systemConfigBeans.get(0).getSystemMsg());
    withdrawDocDialog.getIvClose().setVisibility(View.GONE);
    withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        withdrawDocDialog.dismiss();
      }
    });

  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Works only because initData has already set the adapter; a missing extra falls back to the
    // first tab.
    mViewpager.setCurrentItem(intent.getIntExtra("page", 0));
  }

  @Override
  protected void initData() {
    // The first tab is "Cash" and the second is "Cash coupon", so fragment index 0 is cash and
    // index 1 is coupons.
    mTitle.add("现金");
    mTitle.add("现金券");

    for (int i = 0; i < mTitle.size(); i++) {
      mFragment.add(MySubListFrag.instant(i));
    }
    MineOrderTabAdapter tabAdapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, true);
    mViewpager.setAdapter(tabAdapter);
    tabLayout.setupWithViewPager(mViewpager);
    tabLayout.setTabsFromPagerAdapter(tabAdapter);
    // Sets each tab's width to 100 through the shared tab utility after the tabs exist.
    tabLayoutUtils.setTabWidth(tabLayout, 100);

    // For example, an intent carrying page=1 opens on the cash-coupon tab.
    mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
  }

  @Override
  protected void onResume() {
    super.onResume();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismissing here keeps the dialog window from outliving the activity.
    dismissDialog();
  }

  private void dismissDialog() {

    if (withdrawDocDialog != null) {
      withdrawDocDialog.dismiss();
      withdrawDocDialog = null;
    }
  }
}
