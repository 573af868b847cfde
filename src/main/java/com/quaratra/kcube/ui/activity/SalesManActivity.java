/*
 * Sales-manager home screen. initData requests the salesman index data from the server; on a 200
 * response it parses the body into a MineData and fills in the commission, day and month amounts,
 * the nickname and the avatar. Taps on seven views open other screens, chosen by view id in
 * onViewClicked. The layout comes from getContentView, and ButterKnife injects the views through
 * the fields marked @BindView.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 销售经理
 */
public class SalesManActivity extends BaseActivity {


    @BindView(R.id.tv_dividend_yset_pic_text)
    TextView ttvTotal;
    @BindView(R.id.tv_dividend_total_pic_text)
    TextView tvCurrentDay;
    @BindView(R.id.tv_dividend_freeze_pic_text)
    TextView tvCurrentYest;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        HttpUtils.getSalesManIndex(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                Gson gson = new Gson();
                // The body is parsed before the status code is checked, so Gson runs on every
                // response. Only the code decides whether the parsed data is shown or the server
                // message is toasted.
                BaseEntity<MineData> retSource = gson.fromJson(data, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                if (code == 200) {
                    //展示余额数据
                    setUserInfo(retSource.getData());

                } else {
                    showToast(msg);
                }
            }
        });
    }

    @BindView(R.id.tv_my_info_nickname)
    TextView tvNickName;

    @BindView(R.id.iv_myinfo_head_img)
    RoundedImageView roundedImageView;

    //设置个人数据
    private void setUserInfo(MineData data) {
        ttvTotal.setText(data.salesmanProfit);//佣金
        tvCurrentDay.setText(data.dayMoney);//本日
        // Despite its name, tvCurrentYest receives the month amount.
        tvCurrentYest.setText(data.monthMoney);//本月
        tvNickName.setText(data.salesmanName);//昵称
        // If the avatar fails to load, the default avatar image is shown, center-cropped to fill
        // the rounded view.
        Glide.with(this).load(data.userHeadimg).error(R.mipmap.default_avatar).centerCrop().into(roundedImageView);
    }


    @OnClick({R.id.tv_dividend_yset_pic_text1,
            R.id.tv_dividend_total_pic_text1,
            R.id.tv_dividend_freeze_pic_text1,
            R.id.tv_dividend_yset_pic_text2,
            R.id.tv_dividend_total_pic_text2,
            R.id.iv_oval,
            R.id.iv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dividend_yset_pic_text1:
                startActivity(new Intent(SalesManActivity.this, VipDialogList2Activity.class));
                break;
            case R.id.tv_dividend_total_pic_text1:
                startActivity(new Intent(SalesManActivity.this, ExtendOrderListActivity.class));
                break;
            case R.id.tv_dividend_freeze_pic_text1:
                startActivity(new Intent(SalesManActivity.this, MyQRCodeActivity.class));
                break;
            case R.id.tv_dividend_yset_pic_text2://我的信息
                startActivity(new Intent(SalesManActivity.this, SalesmanInfoActivity.class));
                break;
            case R.id.tv_dividend_total_pic_text2://团队
                startActivity(new Intent(SalesManActivity.this, SalesmanListActivity.class));

                break;

            // iv_oval falls through to iv_code, so both of them, like
            // tv_dividend_freeze_pic_text1, open the QR code screen.
            case R.id.iv_oval:
            case R.id.iv_code:
                startActivity(new Intent(SalesManActivity.this, MyQRCodeActivity.class));

                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sales_man_layout;
    }
}
