/*
 * Shows the salesman's personal details. initData fetches them from the server; on a 200 response
 * setUserInfo writes the date, name, phone, ID and bank numbers into their text views and loads
 * the top image. Otherwise the server message is shown as a toast.
 */
package com.quaratra.kcube.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 个人信息
 */
public class SalesmanInfoActivity extends BaseActivity {


    @BindView(R.id.tv_sale_mane_title_time)
    TextView tvSaleManeTitleTime;
    @BindView(R.id.tv_sale_mane_title_name)
    TextView tvSaleManeTitleName;
    @BindView(R.id.tv_sale_mane_title_phone)
    TextView tvSaleManeTitlePhone;
    @BindView(R.id.tv_sale_mane_title_id_code)
    TextView tvSaleManeTitleIdCode;
    @BindView(R.id.tv_sale_mane_title_bank_code)
    TextView tvSaleManeTitleBankCode;
    @BindView(R.id.iv_sale_man_top_bg)
    ImageView ivTopImg;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        HttpUtils.getSalesManInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                Gson gson = new Gson();
                // The whole response is parsed before its code is checked; only a 200 code leads
                // to the data being displayed.
                BaseEntity<MineData> retSource = gson.fromJson(data, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                if (code == 200) {
                    setUserInfo(retSource.getData());

                } else {
                    showToast(msg);
                }
            }
        });
    }


    //设置个人数据
    private void setUserInfo(MineData data) {
        tvSaleManeTitleTime.setText(data.time);
        tvSaleManeTitleName.setText(data.name);
        tvSaleManeTitlePhone.setText(data.phone);
        // The ID number comes from idCart, and the bank number below comes from back.
        tvSaleManeTitleIdCode.setText(data.idCart);
        tvSaleManeTitleBankCode.setText(data.back);


        // asBitmap decodes the image as a still bitmap, and fitCenter scales it to fit inside the
        // view without cropping.
        Glide.with(this).asBitmap().load(data.img).fitCenter().into(ivTopImg);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sales_man_info;
    }
}
