/*
 * Shows how far the user's store-settlement application has got, using the profile data. A
 * successful profile request fills the views; any failure shows a retry view that repeats the same
 * request. setState picks one of four states from userRole, storeName and storeState, and shows
 * the store name and address only once an application exists.
 */
package com.quaratra.kcube.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 入驻申请：门店入驻申请 (StoreSettleInActivity 提交) 的进度 —— 没有申请 / 待支付 / 审核中 / 入驻成功
 */
public class CheckWaitActivity extends BaseActivity {

    ProgressLayout mProgressLayout;
    TextView tvState;
    TextView tvDesc;
    TextView tvStoreName;
    TextView tvStoreAddress;

    @Override
    protected int getContentView() {
        return R.layout.activity_check_wait;
    }

    @Override
    protected void initView() {
        setTitleText("入驻申请");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mProgressLayout = findViewById(R.id.progress_layout);
        tvState = findViewById(R.id.tv_check_state);
        tvDesc = findViewById(R.id.tv_check_desc);
        tvStoreName = findViewById(R.id.tv_check_store_name);
        tvStoreAddress = findViewById(R.id.tv_check_store_address);
    }

    @Override
    protected void initData() {
        getMyInfo();
    }

    private void getMyInfo() {
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // The reply can arrive after the user has left; returning here avoids touching
                // views of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                BaseEntity<MineData> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                // Success needs both code 200 and non-null data. Otherwise the server message is
                // toasted and the retry view shown.
                if (code == 200 && entity.getData() != null) {
                    mProgressLayout.showContent();
                    setState(entity.getData());
                } else {
                    showToast(msg);
                    showError();
                }
            }

            @Override
            public void onError() {
                if (!isFinishing()) {
                    showError();
                }
            }
        });
    }

    private void showError() {
        mProgressLayout.showNetError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the whole request, whose callbacks then show the content or the
                // error view again.
                getMyInfo();
            }
        });
    }

    /**
     * 按用户资料里的门店信息显示申请进度 (storeState "0" 入驻费未支付，"1" 已支付待审核；userRole "3" 已是门店)
     */
    private void setState(MineData data) {
        // Any non-empty storeName counts as a submitted application.
        boolean applied = !TextUtils.isEmpty(data.storeName);
        // The order of checks matters. Role "3" wins even with no store name. Next, no store name
        // means no application, and storeState "0" means unpaid. Every other storeState, including
        // null, falls through to the in-review text. For example, storeName "A", storeState "1"
        // and role "2" give in-review.
        if ("3".equals(data.userRole)) {
            tvState.setText("入驻成功");
            tvDesc.setText("您的门店已入驻成功");
        } else if (!applied) {
            tvState.setText("暂无入驻申请");
            tvDesc.setText("扫描业务员的入驻二维码即可提交门店入驻申请");
        } else if ("0".equals(data.storeState)) {
            tvState.setText("待支付");
            tvDesc.setText("入驻申请已提交，入驻费用尚未支付，支付完成后进入审核");
        } else {
            tvState.setText("审核中");
            tvDesc.setText("入驻费用已支付，平台正在审核您的入驻申请，请耐心等待");
        }
        if (applied) {
            tvStoreName.setVisibility(View.VISIBLE);
            tvStoreAddress.setVisibility(View.VISIBLE);
            tvStoreName.setText("店铺名称：" + data.storeName);
            // A null part becomes an empty string, so a missing part never prints "null". The two
            // parts are joined with no separator.
            String address = (data.addressNames == null ? "" : data.addressNames)
                    + (data.addressDetail == null ? "" : data.addressDetail);
            tvStoreAddress.setText("店铺地址：" + address);
        } else {
            tvStoreName.setVisibility(View.GONE);
            tvStoreAddress.setVisibility(View.GONE);
        }
    }
}
