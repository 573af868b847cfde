/*
 * Collects a merchant's store details, four photos, a three-level region and a payment choice,
 * then submits them and starts a payment. Each photo slot records its number in chooseImg and
 * opens a picker. The picked image is compressed and uploaded, and the returned URL is stored in
 * the matching field and shown. The region dialog loads each level through an encrypted
 * area-search request and fills cityList and cityListId by tab position until three entries exist.
 * The reply's payChannel decides whether the Alipay SDK, the WeChat SDK or the UnionPay plugin
 * takes over, and a reported success closes the page.
 */
package com.quaratra.kcube.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.PayResult;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.GetCityDean;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.PayInfoBean;
import com.quaratra.kcube.entity.SystemConfigBean;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.SecondClickUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.utils.luban.Luban;
import com.quaratra.kcube.utils.luban.OnCompressListener;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.PicUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.utils.StringUtils;
import com.quaratra.praise.view.AddressSelector;
import com.quaratra.praise.view.CityInterface;
import com.quaratra.praise.view.OnItemClickListener;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.AreaPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Desc：店铺入驻页面
 */

public class StoreSettleInActivity extends BaseActivity implements UnifyPayListener {
    /**
     * Log tag shared by the area-picker, upload and payment logging in this activity.
     */
    private static final String TAG = "StoreSettleInActivity";
    /**
     * Created lazily by the upload progress callback and set back to null by dismissDialog2, so
     * null means no upload dialog is held.
     */
    CustomProgressDialog loadingDialog;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    /**
     * Its text is sent as the shop name, and the submit check shows the store-name prompt when it
     * is empty.
     */
    @BindView(R.id.et_myinfo_id_num)
    EditText etMyinfoIdNum;
    @BindView(R.id.mine_personal_pwd_btn)
    TextView minePersonalPwdBtn;
    @BindView(R.id.tv_city_)
    TextView tvCity;
    @BindView(R.id.tv_city_detail)
    AutoCompleteTextView tvCityDetail;
    /**
     * Its text is sent as the ID card number, and an empty value gets the ID-number prompt.
     */
    @BindView(R.id.tv_store_name_number)
    EditText tvNameNumber;
    @BindView(R.id.item_alipay_cart_cb)
    CheckBox AlipayCartCb;
    @BindView(R.id.item_wechat_cart_cb)
    CheckBox WechatCartCb;
    /**
     * Its text is sent as the responsible person's name, and an empty value gets the name prompt.
     */
    @BindView(R.id.tv_store_name)
    EditText tvStoreName;

    @BindView(R.id.item_cart_cb)
    AppCompatCheckBox checkBox;

    /**
     * 记录支付的类型
     */
    private int payTypre = 1;
    /**
     * Created on demand by showAddDialog and set to null when closed or when three levels are
     * picked, so the next opening builds a new dialog.
     */
    private AreaPickerView areaPickerView;
    Intent intent;
    /**
     * Reused by showDialog across calls rather than rebuilt.
     */
    WithdrawDocDialog withdrawDocDialog;
    /**
     * Read from the launching intent's "shopId" extra.
     */
    private String shopId;//店铺ID
    /**
     * Read from the "resultString" extra. doAsyncRealMyInfo splits it on "=" and sends parts 0 and
     * 1, so it must hold at least one "="; for example, "a=b" gives "a" and "b".
     */
    private String resultString;
    private ArrayList dressByparentListId;
    /**
     * Names of the chosen province, city and county, indexed by picker tab; cleared after each
     * complete pick or when the dialog is closed.
     */
    private ArrayList cityList;
    /**
     * Region IDs kept at the same positions as cityList; their toString form becomes cityIds.
     */
    private ArrayList cityListId;

    /**
     * Comma-separated region names from the last complete pick, sent along with the store info.
     */
    private String strip;
    /**
     * Comma-separated region IDs from the last complete pick, sent as the region cascade ID.
     */
    private String cityIds;//地址级联ID
    private ArrayList uninonAddList;
    private ArrayList classifyIdList;
    final int TAG_SMS = 17;

    @BindView(R.id.mine_personal_tel_verify)
    TextView tvSend;
    private int countTime = 60;

    /**
     * 微信支付appid
     **/
    private static final String WXPAYAPPID = "YOUR_WECHAT_APP_ID";

    /**
     * 微信支付
     */
    private IWXAPI api = null;


    @BindView(R.id.judge_show_offer1)
    RoundedImageView showImg1;
    @BindView(R.id.judge_show_offer2)
    RoundedImageView showImg2;
    @BindView(R.id.judge_show_offer3)
    RoundedImageView showImg3;
    @BindView(R.id.judge_show_offer4)
    RoundedImageView showImg4;

    @BindView(R.id.judge_show_offer5)
    RoundedImageView showImg5;
    @BindView(R.id.judge_show_offer6)
    RoundedImageView showImg6;
    @BindView(R.id.judge_show_offer7)
    RoundedImageView showImg7;
    @BindView(R.id.judge_show_offer8)
    RoundedImageView showImg8;

    /**
     * Set by a slot click before the picker opens, and read by setChooeseImg only when the upload
     * reply arrives. The URL therefore lands in whichever slot was tapped last, and a value
     * outside 1 to 4 stores nothing.
     */
    private int chooseImg = 0;  //1.为门头照  2.为室内照  3.为营业执照照片   4为  身份证人像面照片   存储路径


    /*-----------------------上传图片权限--------------------------*/
    private static final int PERMISSON_REQUESTCODE = 0;     //权限 上传图片
    /**
     * Checked before the picker opens; a grant result for the image request code reopens the
     * picker in onRequestPermissionsResult.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private String msg = "请开启您的权限";
    /**
     * Shown when Luban compression fails for the picked file.
     */
    private String msg1 = "图片已损坏,请重新选取";
    //是否同意协议
    private boolean isCheck = false;
    //权限是否已授予
    private boolean isNeedCheck = true;
    /**
     * The four photo URLs are filled only by setChooeseImg after a successful upload, and submit
     * refuses to proceed while any of them is null or empty.
     */
    private String doorwayUrl;//门头图
    private String indoorUrl;//室内图
    private String license;//营业执照图
    private String idCardNoLowerUrl;//身份证图片下半部分


    @Override
    protected void initView() {
        tvTitle.setText("商家入驻");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {
        dressByparentListId = new ArrayList<>();
        // Registers this activity as the UnionPay listener so onResult receives plugin outcomes,
        // and creates the WeChat API instance used by payWithWechat.
        UnifyPayPlugin.getInstance(this).setListener(this);
        api = WXAPIFactory.createWXAPI(this, WXPAYAPPID);
        uninonAddList = new ArrayList();
        classifyIdList = new ArrayList();
        cityList = new ArrayList();
        cityListId = new ArrayList();
        shopId = getIntent().getStringExtra("shopId");
        resultString = getIntent().getStringExtra("resultString");
        // The agreement box only mirrors its checked state into isCheck, which is the last
        // condition checked before submitting.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // 勾选框是勾选状态
                if (checkBox.isChecked()) {
                    isCheck = true;
                } else {
                    // 勾选框未勾选
                    isCheck = false;
                }
            }
        });

        anewGetCurrentStoreInfo();

    }

    private void anewGetCurrentStoreInfo() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_store_settle_in;
    }

    @OnClick({R.id.title_ll_white_iv, R.id.mine_personal_pwd_btn, R.id.tv_city_, R.id.tv_buttom_protocol,
            R.id.item_wechat_cart_cb, R.id.item_alipay_cart_cb, R.id.judge_offer1_rl1, R.id.judge_offer2_rl2,
            R.id.judge_offer3_rl3, R.id.judge_offer4_rl4, R.id.tv_wechat, R.id.tv_alipay})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_wechat:
            case R.id.item_wechat_cart_cb:
                // A click that leaves the WeChat box checked clears the Alipay box and sets
                // payTypre to 1; otherwise payTypre keeps its old value. The text label shares
                // this branch but does not toggle the box, so it only acts when the box is already
                // checked.
                if (WechatCartCb.isChecked()) {
                    AlipayCartCb.setChecked(false);
                    WechatCartCb.setChecked(true);
                    payTypre = 1;

                }
                break;
            case R.id.tv_alipay:
            case R.id.item_alipay_cart_cb:
                // Mirrors the WeChat branch with payTypre 0, which is sent with the store info and
                // later picks the UnionPay route.
                if (AlipayCartCb.isChecked()) {
                    WechatCartCb.setChecked(false);
                    AlipayCartCb.setChecked(true);
                    payTypre = 0;
                }
                break;
            case R.id.title_ll_white_iv:
                onBackPressed();
                break;
            case R.id.tv_buttom_protocol:
                IntentUtils.IntentToCommonWebView(StoreSettleInActivity.this, true, false, R.color.colorPrimary, true, "https://www.store.example/page/ruzhu.jsp");
                break;
            case R.id.tv_city_://地域选择以及地址街道
                showAddDialog();
                break;

            case R.id.judge_offer1_rl1:
                // The slot number is stored before the permission check so the later upload reply
                // knows which field to fill; without permissions only a toast appears and no
                // picker opens.
                chooseImg = 1;
                AuthorUtils mAuthorUtils = new AuthorUtils(StoreSettleInActivity.this);
                if (AuthorUtils.checkPermissions(needPermissions))
                    doUpdateAvatar();
                else
                    showToast(msg);
                break;
            case R.id.judge_offer2_rl2:
                chooseImg = 2;
                AuthorUtils mAuthorUtils2 = new AuthorUtils(StoreSettleInActivity.this);
                if (AuthorUtils.checkPermissions(needPermissions))
                    doUpdateAvatar();
                else
                    showToast(msg);
                break;
            case R.id.judge_offer3_rl3:
                chooseImg = 3;
                AuthorUtils mAuthorUtils3 = new AuthorUtils(StoreSettleInActivity.this);
                if (AuthorUtils.checkPermissions(needPermissions))
                    doUpdateAvatar();
                else
                    showToast(msg);
                break;
            case R.id.judge_offer4_rl4:
                chooseImg = 4;
                AuthorUtils mAuthorUtils4 = new AuthorUtils(StoreSettleInActivity.this);
                if (AuthorUtils.checkPermissions(needPermissions))
                    doUpdateAvatar();
                else
                    ToastUtils.showToast(this, "请开启您的权限");
                break;
            case R.id.mine_personal_pwd_btn://立即支付
                // Checks run in a fixed order and stop at the first failure with a single prompt:
                // the three text fields, region, detail address, the four photo URLs, then the
                // agreement.
                if (TextUtils.isEmpty(etMyinfoIdNum.getText()) || etMyinfoIdNum.getText().toString().equals("")) {
                    showToast("请输入店铺名称");
                } else if (TextUtils.isEmpty(tvStoreName.getText()) || tvStoreName.getText().toString().equals("")) {
                    showToast("请输入负责人姓名");
                } else if (TextUtils.isEmpty(tvNameNumber.getText()) || tvNameNumber.getText().toString().equals("")) {
                    showToast("请输入身份证号");
                } else if (TextUtils.isEmpty(tvCity.getText()) || tvCity.getText().toString().equals("")) {
                    showToast("请选择省市县");
                } else if (TextUtils.isEmpty(tvCityDetail.getText()) || tvCityDetail.getText().toString().equals("")) {
                    showToast("请输入详细地址");
                } else if (doorwayUrl == null || doorwayUrl.equals("")) {
                    showToast("请选择门头图");
                } else if (indoorUrl == null || indoorUrl.equals("")) {
                    showToast("请选择室内照");
                } else if (license == null || license.equals("")) {
                    showToast("请选择营业执照");
                } else if (idCardNoLowerUrl == null || idCardNoLowerUrl.equals("")) {
                    showToast("请选择身份证人像面");
                } else if (!isCheck) {
                    showToast("请点击同意协议");
                } else if (SecondClickUtils.isFastClick()) {
                    // The arguments map as follows: etMyinfoIdNum is shopName, tvStoreName is
                    // name, tvNameNumber is idCardNo and the detail address is consigneeAddress.
                    doAsyncRealMyInfo(etMyinfoIdNum.getText().toString(), tvStoreName.getText().toString(), tvNameNumber.getText().toString(), tvCityDetail.getText().toString());
                }
                break;
        }
    }

    private void doUpdateAvatar() {
        // Opens a single-image picker with the camera enabled. The result returns with request
        // code 100, the only code onActivityResult handles.
        Picker.from(StoreSettleInActivity.this)
                .count(1)
                .enableCamera(true)
                .setEngine(new GlideEngine())
                .forResult(100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSON_REQUESTCODE://上传图片
                // Only the image request code is handled. When the grants pass verifyPermissions
                // the picker opens at once; otherwise nothing else happens.
                if (!AuthorUtils.verifyPermissions(grantResults))
                    isNeedCheck = false;
                else
                    isNeedCheck = true;
                if (isNeedCheck) {
                    doUpdateAvatar();
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            LogUtils.i("我在ActivityResult中");
            if (resultCode == RESULT_OK) {
                LogUtils.i("我在resultOk中");
                LogUtils.i(String.valueOf(data.getExtras()));
                // Only the first Uri is used, which matches the picker count of 1, and it is
                // resolved to a file path for compression.
                List<Uri> resultsList = PicturePickerUtils.obtainResult(data);
                LogUtils.i(resultsList.get(0).getPath());
                LogUtils.i(resultsList.get(0) + "");
                if (requestCode == 100) {
                    String path = PicUtils.getPicPath(this, resultsList.get(0));
                    LogUtils.i(path);
                    showImg(path);
                }
            }
        }


    }


    /**
     * 压缩加上传
     */
    private void showImg(final String path) {
        // Compression runs asynchronously, and only onSuccess goes on to upload; it passes the
        // compressed file rather than the original path.
        Luban.get(this)
                .load(new File(path))                     //传人要压缩的图片列表
                .putGear(3)      //设定压缩档次，默认三挡
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用

                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("path的值" + path);
                        LogUtils.i("file的路径" + file.getAbsolutePath());
                        //网络请求中
                        if (!TextUtils.isEmpty(mUtils.getUid())) {
                            doPostImage(file);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩出现问题时调用

                        LogUtils.i("我鲁班onError了" + e);
                        showToast(msg1);
                    }
                }).launch();    //启动压缩
    }


    /**
     * 上传图片网络请求
     */
    private void doPostImage(File path) {
        // The progress callback shows the dialog, and both the success path and the error path
        // dismiss it through dismissDialog2.
        HttpUtils.doPostImage(path, new HttpBeanCallback() {
                    @Override
                    public void inProgress(final float progress) {
                        super.inProgress(progress);

                        // Progress can fire many times. The first call builds the dialog and later
                        // calls show it again, and nothing is shown once the activity is
                        // finishing.
                        if (loadingDialog == null) {
                            loadingDialog = new CustomProgressDialog(StoreSettleInActivity.this);
                            if (!isFinishing())
                                loadingDialog.show();
                        } else {
                            if (!isFinishing())
                                loadingDialog.show();
                        }
                    }

                    @Override
                    public void onSuccess(int code, String message, String json) {
                        Log.i(TAG, "onSuccess: " + json);
                        // The body is parsed before the code check. On 200, the data's imgs field
                        // holds the stored image URL, which goes to setChooeseImg.
                        BaseEntity<MineData> mineData = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                        }.getType());
                        if (code == 200) {
                            setChooeseImg(mineData.getData().imgs);
                        } else {
                            showToast(message);
                        }
                        dismissDialog2();
                    }


                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);

                        LogUtils.i("网络请求失败" + e);
                        dismissDialog2();
                        // A canceled call ends quietly, and any other failure shows the network
                        // error toast.
                        if (call.isCanceled()) {
                            call.cancel();
                        } else {
                            showToast("网络故障,请稍后再试");
                        }
                    }


                }
        );
    }

    /**
     * 根据所选视图获取网络装填返回的图片值
     */
    private void setChooeseImg(String imgs) {

        // For example, chooseImg 3 stores the URL in license and previews it in showImg3.
        switch (chooseImg) {
            case 1:
                doorwayUrl = imgs;
                setImgView(imgs, showImg1);

                break;
            case 2:
                indoorUrl = imgs;
                setImgView(imgs, showImg2);

                break;
            case 3:
                license = imgs;
                setImgView(imgs, showImg3);

                break;
            case 4:
                idCardNoLowerUrl = imgs;
                setImgView(imgs, showImg4);
                break;

        }

    }

    /**
     * 通过封装图片视图的方法,去根据网址请求成功返回后显示图片
     *
     * @param URl    接口返回的图片链接
     * @param showI1 显示出去
     */
    private void setImgView(String URl, ImageView showI1) {
        // Glide loads the returned URL as a center-cropped bitmap, so the preview shows the
        // uploaded copy rather than the local file.
        Glide.with(this)
                .asBitmap().load(URl)
                .centerCrop()
                .into(showI1);

    }

    private void dismissDialog2() {
        // Nulling the field after dismissing lets the next upload's progress callback build a
        // fresh dialog.
        if (loadingDialog != null) {

            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    private void doAsyncRealMyInfo(String shopName, String name, String idCardNo, String consigneeAddress) {
        // payTypre is sent as the string "1" or "0". cityIds and strip come from the last complete
        // region pick.
        HttpUtils.doAsyncPutStoreInfo(resultString.split("=")[0], resultString.split("=")[1], String.valueOf(payTypre),
                name, shopName, cityIds, strip, consigneeAddress, doorwayUrl, indoorUrl, license, idCardNoLowerUrl, idCardNo, new HttpListBeanCallback() {

                    @Override
                    public void onSuccess(int code, String message, String json) {
                        if (code == 200) {
                            PayInfoBean bean = new Gson().fromJson(json, PayInfoBean.class);
                            // payChannel 0 uses the direct SDKs. A non-null orderString goes to
                            // Alipay. Otherwise a positive total with appPayJson present goes to
                            // WeChat and marks the store entry in mUtils, while a zero or negative
                            // total does nothing.
                            if (bean.getPayChannel() == 0) {//支付宝支付
                                if (bean.getOrderString() != null) {
                                    alipay(bean.getOrderString());
                                } else {
                                    try {
                                        if (bean.getOrderPaymentAll() > 0) {
                                            //调用微信支付
                                            if (!ObjectUtils.isNotNullObject(bean.getAppPayJson())) {
                                                showToast("缺少参数，支付失败");
                                                return;
                                            }
                                            payWithWechat(bean);
                                            mUtils.setStoreEnter(true);
                                        }
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (bean.getPayChannel() == 1) {//银联支付
                                // payChannel 1 goes through the UnionPay plugin with the server's
                                // payCode. The local payTypre, not the reply, picks the WeChat or
                                // Alipay route, and a total of zero or less does nothing.
                                if (bean.getOrderPaymentAll() > 0) {
                                    if (payTypre == 1) {//银联微信支付
                                        payWX(bean.getPayCode());
                                    } else if (payTypre == 0) {//银联支付宝支付
                                        payAliPay(bean.getPayCode());
                                    }
                                }

                            }

                        } else {
                            showToast(message);
                        }
                    }
                });
    }

    /**
     * 调用银联微信支付
     *
     * @param payCode
     */
    private void payWX(String payCode) {
        // Only the payChannel string differs between this method and payAliPay, and the outcome
        // comes back through onResult.
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "01";
        payRequest.payData = payCode;
        UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
    }

    /**
     * 调用银联支付宝支付
     *
     * @param payCode
     */
    private void payAliPay(String payCode) {
        // The Alipay route checks that the app is installed first and otherwise shows a toast;
        // payWX makes no such check.
        if (InstallApp.isAliPayInstalled(getBaseContext())) {
            UnifyPayRequest payRequest = new UnifyPayRequest();
            payRequest.payChannel = "02";
            payRequest.payData = payCode;
            UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
        } else {
            showToast("您还未安装支付宝哦~");
        }
    }

    /**
     * 微信支付
     */
    private void payWithWechat(PayInfoBean bean) {
        // Each field is copied from the server's appPayJson, while packageValue is the fixed
        // string WeChat app payment uses.
        final PayReq req = new PayReq();
        req.appId = bean.getAppPayJson().getAppid();
        req.partnerId = bean.getAppPayJson().getPartnerid();
        req.prepayId = bean.getAppPayJson().getPrepayid();
        req.nonceStr = bean.getAppPayJson().getNoncestr();
        req.timeStamp = bean.getAppPayJson().getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = bean.getAppPayJson().getSign();
        req.extData = "app data"; // optional
        api.sendReq(req);
    }

    /**
     * 支付宝支付
     */
    private void alipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler to be handled on the UI thread.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(StoreSettleInActivity.this);

                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message code that links the pay thread's result to its branch in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i("Pay", "Pay:" + payResult.getResult());
                    // Only resultStatus "9000" counts as success and closes the page after a
                    // delay. Any other status, null included, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        //支付完成后调用
                        getAsyncSignCon();
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    /**
     * 延迟关闭当前页面
     */
    public void getAsyncSignCon() {

        // A new Handler on the calling thread runs finish 400 ms later, which gives the success
        // toast time to appear.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 400);
    }

    /**
     * 显示提示对话框
     *
     * @param list
     */
    private void showDialog(List<SystemConfigBean> list) {
        // The dialog is reused, and its texts are reset on every call. The description comes from
        // the first entry, so the list must not be empty, and the only button dismisses the dialog
        // and finishes the activity.
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(StoreSettleInActivity.this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getDesc().setText(list.get(0).getSystemValue());
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);//隐藏关闭按钮
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText("温馨提示");
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawDocDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * 地区、地址选择
     */
    private void showAddDialog() {
        // A closed dialog was set to null, so a new one is built here; passing a null id loads the
        // top level.
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(this, R.style.Dialog);
        }
        areaPickerView.show();
        AsyncGetData(areaPickerView.getAddressSelector(), null);
        areaPickerView.getIvBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button discards any partial choices, so the next opening starts empty.
                cityList.clear();
                cityListId.clear();
                areaPickerView.dismiss();
                areaPickerView = null;
            }
        });
        areaPickerView.getAddressSelector().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector addressSelector, CityInterface model, int parentPosition, int currentPosition) {
                Log.i(TAG, "itemClick: " + model.getCityName() + " ======== " + model.getCityId() + " tabPosition :" + parentPosition);
                if (areaPickerView != null) {
                    // The next level is always requested for the clicked id. With fewer than three
                    // entries, the name and id are inserted at the tab position. At exactly three,
                    // the name at that position is replaced and the next level is requested again.
                    AsyncGetData(areaPickerView.getAddressSelector(), model.getCityId());
                    if (cityList.size() < 3) {
                        cityList.add(parentPosition, model.getCityName());
                        cityListId.add(parentPosition, model.getCityId());
                        Log.i(TAG, "itemClick: " + cityList);
                    } else if (cityList.size() == 3) {
                        cityList.remove(parentPosition);
                        cityList.add(parentPosition, model.getCityName());
                        cityListId.add(parentPosition, model.getCityId());
                        Log.i(TAG, "itemClick: " + cityList);
                        AsyncGetData(areaPickerView.getAddressSelector(), model.getCityId());
                    }
                    // Three names means the pick is complete. StringUtils.strip gets the list's
                    // toString with "[]" as the characters to drop, so [A, B, C] gives strip "A,
                    // B, C" and tvCity shows "A B C". Both lists are then cleared and the dialog
                    // is closed.
                    if (cityList.size() == 3) {
                        strip = StringUtils.strip(cityList.toString(), "[]");
                        cityIds = StringUtils.strip(cityListId.toString(), "[]");
                        tvCity.setText(strip.replace(",", ""));
                        Log.i(TAG, "itemClick: " + cityIds + "  ==========  " + strip.replace(",", ""));
                        cityList.clear();
                        cityListId.clear();
                        areaPickerView.dismiss();
                        areaPickerView = null;
                    }
                }


            }
        });
        areaPickerView.getAddressSelector().setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector addressSelector, AddressSelector.Tab tab) {
                // Reselecting tab 0 clears every choice, while another tab removes only the entry
                // at its own index. The level for that tab's id is then reloaded.
                if (tab.getIndex() == 0) {
                    cityList.clear();
                    cityListId.clear();
                } else {
                    cityList.remove(tab.getIndex());
                    cityListId.remove(tab.getIndex());
                }
                Log.i(TAG, "itemClick: " + cityList.toString() + "  ==========  " + cityListId.toString() + " =====  " + tab.getIndex());
                if (addressSelector != null) {
                    AsyncGetData(areaPickerView.getAddressSelector(), tab.getTabId());
                }
            }

            @Override
            public void onTabReselected(AddressSelector addressSelector, AddressSelector.Tab tab) {

            }
        });
    }

    /**
     * 网络请求获取地区数据
     */
    private void AsyncGetData(final AddressSelector addressSelector, String addressId) {
        // A null addressId leaves the map empty, which requests the top level of the area list.
        Map<String, String> map = new HashMap<>();
        if (addressId != null) {
            map.put("addressId", addressId);
        }
        String data = URLBuilder.format(map);

        String dataCiphertext = null;
        String keyCiphertext;

        // The query string is AES-encrypted and the AES key is RSA-encrypted with the public key;
        // they are sent as the data and key parameters. Any exception along the way is only
        // printed, and no request is sent.
        try {
            dataCiphertext = AESUtils.encryptData("YOUR_AES_KEY_16B", data);
            keyCiphertext = RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B" /*是AES加密的密钥*/);

            OkHttpUtils.post()
                    .url("https://www.store.example/app/" + "genericClass/searchArea")
                    .addParams("data", dataCiphertext)
                    .addParams("key", keyCiphertext)
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GetCityDean>>() {
                        @Override
                        public BaseListEntity<GetCityDean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once, trimmed and parsed into a list entity, and
                            // onResponse passes its data list to the selector.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<GetCityDean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<GetCityDean> response) {
                            addressSelector.setCities((ArrayList<GetCityDean>) response.getData());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                            // On failure the selector receives null as its city list.
                            addressSelector.setCities(null);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        // "0000" is the only success code. On success the toast is shown, getAsyncSignCon
        // schedules a delayed finish and finish is also called directly, while any other code
        // shows the failure toast.
        if (resultCode.equals("0000")) {//交易支付成功
            showToast("支付成功");

            getAsyncSignCon();
            finish();
        } else {
            showToast("支付失败");
        }
    }
}
