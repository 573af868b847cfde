/*
 * Shows the signed-in user's membership details. initData sets up the benefits list and requests
 * the user record, and the reply fills the avatar, phone, nickname, banner and list. The request
 * sends the user id as form data encrypted with AES, together with the AES key encrypted by an RSA
 * public key. A reply whose code is the string "200" is kept in data and passed to setUserInfo.
 * MineVipFragment_ViewBinding fills the view fields and routes every bound click to onViewClicked.
 */
package com.quaratra.kcube.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.SystemConfigBean;
import com.quaratra.kcube.ui.activity.MineCashVoucherListActivity;
import com.quaratra.kcube.ui.activity.VipPayActivity;
import com.quaratra.kcube.ui.adapter.FlightAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.CenterLayoutManager;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MineVipFragment extends BaseFragment {

    @BindView(R.id.iv_header)
    RoundedImageView ivHeadImg;
    @BindView(R.id.tv_vip_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_vip_phone)
    TextView tvPhone;
    @BindView(R.id.tv_total_revenue)
    TextView tvTotalRevenue;
    @BindView(R.id.tv_expenses_total_cash)
    TextView tvTotaCash;
    @BindView(R.id.tv_expenses_total_revenue)
    TextView tvExpensesTotalRevenue;
    @BindView(R.id.item_cart_cb)
    AppCompatCheckBox checkBox;
    @BindView(R.id.iv_banner_vip)
    ImageView ivBanner;
    @BindView(R.id.confrim_pay)
    TextView btnSolve;
    @BindView(R.id.title_ll_white_iv)
    ImageView viewCancel;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rl_bottom_btn)
    LinearLayout llBottom;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String viewType;
    WithdrawDocDialog withdrawDocDialog;
    /**
     * Last user record returned with code "200"; stays null until the first successful reply.
     */
    private MineData data;
    CustomNormalContentDialog mDialog;
    /**
     * Created in initData before the request starts, because setUserInfo hands it the benefit
     * texts.
     */
    private FlightAdapter adapter;

    @Override
    public void init() {
        super.init();
    }

    /**
     * Puts viewType in the arguments under the key "viewType", the same key initData reads back.
     */
    public static MineVipFragment newInstance(String viewType) {
        MineVipFragment fragment = new MineVipFragment();
        Bundle bundle = new Bundle();
        bundle.putString("viewType", viewType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // The layout manager and adapter are attached before doAsyncGetMyInfo runs, because the
        // reply calls adapter.setData.
        CenterLayoutManager manager = new CenterLayoutManager(getContext(),1,false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new FlightAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FlightAdapter.FlightItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }
        });


        // Arguments are null when the fragment was built without newInstance, which leaves
        // viewType null.
        if (getArguments() != null) {
            viewType = getArguments().getString("viewType");
        }

        viewCancel.setVisibility(View.VISIBLE);
        doAsyncGetMyInfo();
    }


    private void doAsyncGetMyInfo() {
        /*获取个人信息*/
        Map<String, String> map = new HashMap<>();
        // The only parameter is the user id. URLBuilder.format turns the map into the string that
        // is logged and then encrypted.
        map.put("userId", UserUtils.getInstance().getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));
        try {
            // The request is tagged with this fragment so OkHttpUtils can match it by tag. The
            // data parameter carries the AES-encrypted form, and key carries the same AES key
            // encrypted with the RSA public key.
            OkHttpUtils
                    .post()
                    .url("https://www.shop-server.example/app/user/getUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_16_BYTE_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once as text and trimmed before Gson maps it. The
                            // TypeToken subclass keeps the generic BaseEntity<MineData> type,
                            // which a plain class literal would lose to erasure.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetMyInfo json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            // The code is compared as a string. A null response or any other code
                            // leaves data and the views unchanged.
                            if (response != null && "200".equals(response.getCode())) {
                                data = response.getData();
                                setUserInfo(response.getData());
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building the request, including encryption failures, are
            // only printed, so the views keep their layout defaults.
            e.printStackTrace();
        }
    }


    /**
     * Fills the views from one user record. It expects data.userPhone to be non-null, because
     * every phone branch calls length on it.
     */
    private void setUserInfo(MineData data) {
        adapter.setData(data.equityCopywritings);
        // The activity check guards only the remote avatar load. With no URL, the default image is
        // loaded without that check.
        if (data.userHeadimg != null) {
            if (!isDestroy(getActivity())) {
                Glide.with(this).load(data.userHeadimg)
                        .error(R.mipmap.default_avatar).centerCrop()
                        .into(ivHeadImg);
            }
        } else {
            Glide.with(this).load(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar).centerCrop()
                    .into(ivHeadImg);
        }
        // mask the middle digits of the phone number
        if (data.userPhone.length() > 8) {
            // For 13812345678, substring(4, 8) is "2345", and the text becomes "1381****678".
            // String.replace swaps every occurrence of that four-character run, not only the one
            // at index 4.
            String mobile = data.userPhone.substring(4, 8);
            tvPhone.setText(data.userPhone.replace(mobile, "****"));
            tvPhone.setVisibility(View.VISIBLE);
        } else {
            tvPhone.setText(data.userPhone);
            // Numbers of eight characters or fewer are set unmasked, but the view is hidden.
            tvPhone.setVisibility(View.GONE);
        }

        // A null or empty nickname falls back to the phone number, masked by the same rule as
        // above.
        if (data.userNickname != null && !data.userNickname.equals("")) {
            tvNickname.setText(data.userNickname);
        } else {
            if (data.userPhone.length() > 8) {
                String mobile = data.userPhone.substring(4, 8);
                tvNickname.setText(data.userPhone.replace(mobile, "****"));
            } else {
                tvNickname.setText(data.userPhone);
            }
        }

        // Only the first banner entry is used. A null list, an empty list or a null image falls
        // back to the bundled banner, which also serves as the error image.
        if(data.equityBanner == null || data.equityBanner.isEmpty() || data.equityBanner.get(0).banner_img == null){
            Glide.with(this).load(R.mipmap.banner_vip_nomal)
                    .error(R.mipmap.banner_vip_nomal).centerCrop()
                    .into(ivBanner);
        }else{
            Glide.with(this).load(data.equityBanner.get(0).banner_img)
                    .error(R.mipmap.banner_vip_nomal).centerCrop()
                    .into(ivBanner);
        }
    }


    @OnClick({R.id.title_ll_white_iv, R.id.cl_1, R.id.cl_2, R.id.cl_3, R.id.iv_banner_vip, R.id.tv_buttom_protocol, R.id.confrim_pay})
    public void onViewClicked(View view) {
        // The switch has cases for three ids. Clicks from cl_1, cl_2, cl_3 and the banner reach
        // this method but match none of them.
        switch (view.getId()) {
            case R.id.confrim_pay:
                startActivity(new Intent(getContext(), VipPayActivity.class));
                // Going back right after starting the payment activity closes this screen behind
                // it.
                getActivity().onBackPressed();
                break;
            case R.id.title_ll_white_iv:
                getActivity().onBackPressed();
                break;
            case R.id.tv_buttom_protocol:
                IntentUtils.IntentToCommonWebView(getContext(), true, false, 1, true, "https://www.shop-server.example/page/isEquityFwxyBig.jsp");
                break;
        }
    }

    private void showCallDialog(final String contactTel) {
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(getContext());
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("如需开通合伙人权益，请拨打" + contactTel + "，或与平台客服人员联系！");
        }
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contactTel));
                startActivity(intent);
                dismissDialog();
            }
        });
        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    private void toShare() {
        IntentUtils.IntentToCommonWebView(getContext(), true, false, 3, true, "/h5/share.html?userId=" + mUtils.getUid());
    }

    /**
     * Reports whether the activity can no longer host a Glide load: it is null, finishing, or
     * destroyed. The destroyed check runs only from API 17, where isDestroyed exists.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    private void toCashVoucher(int page,String title) {
        Intent intent = new Intent(getContext(),MineCashVoucherListActivity.class);
        intent.putExtra("page",page);
        intent.putExtra("title",title);
        startActivity(intent);
    }

    private void showDialog(List<SystemConfigBean> sysList) {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(getContext());
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getDesc().setText(sysList.get(0).getSystemValue().replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(sysList.get(0).getSystemMsg());
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });
    }


    @Override
    public int initLayoutId() {
        return R.layout.frag_my_vip_detail;
    }
}
