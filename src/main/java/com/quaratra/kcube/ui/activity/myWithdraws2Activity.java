/*
 * Lets the user withdraw their cash balance either to an Alipay account (bankType "1") or to a
 * bank card ("3"). On resume it loads the user's balance with doAsyncGetMyInfo. After 200 ms it
 * loads the bound account for the current bankType with doAsyncGetUserAccount, whose result fills
 * the account label and the grid of amount options. Tapping the Alipay or card tile switches
 * bankType and reloads the account, and a withdrawal goes through a confirmation dialog to
 * AsyncLaunchCash, which opens mWithdrawSuccessActivity on success. Binding Alipay is a chain of
 * calls: doAsyncGetgetAliStr fetches an auth string, AuthTask runs the SDK on a background thread,
 * mHandler parses auth_code, doAsyncGetAliPayUser resolves the user, and AsyncSaveAliPayInfo
 * stores the account.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.PayResult;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.UserAccountBean;
import com.quaratra.kcube.entity.withdrawEntity;
import com.quaratra.kcube.ui.adapter.mWithdrawPicAdapter;
import com.quaratra.kcube.utils.SpaceItemDecorations;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.EditInputFilter;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AppUtils;
import com.quaratra.praise.utils.StringUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/***************************************我的提现界面*******************************************
 */

 

public class myWithdraws2Activity extends BaseActivity {
    /**
     * Account from the last successful getUserAccount or saveUserAccount reply; both withdraw
     * buttons require its accountId to be non-null and non-empty, and setWithdrawAccount sets it
     * back to null when no Alipay account is bound.
     */
    private UserAccountBean useraccountbean;
    private static final String TAG = "提现界面";

    @BindView(R.id.tv_withdraw_accuount_name)
    TextView tvWithdrawAccuount;

    @BindView(R.id.tv_withdraw_accuount_change)
    TextView tvAccuountChange;

    @BindView(R.id.tv_withdraw_pic_)
    TextView tvWithdrawPic_;

    @BindView(R.id.et_withdraw_pic)
    EditText etPic;

    @BindView(R.id.btn_withdraw_pic)
    TextView btnWithdrawPic;

    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;

    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;

    @BindView(R.id.iv_choose_corner1)
    ImageView ivChooseCorner1;

    @BindView(R.id.iv_choose_corner2)
    ImageView ivChooseCorner2;

    @BindView(R.id.tv_withdraw_pic_all)
    TextView tvWithdrawPicAll;

    @BindView(R.id.mrecyclerview)
    RecyclerView mRecyclerView;

    /**
     * Adapter over cashAmounts; it is created in initData, so showListPic must only run after
     * initData has set it.
     */
    private mWithdrawPicAdapter mWithdrawPicAdapter;
    @BindView(R.id.tv_regular_withdraw_content)
    TextView tvWithDrawContent;

    @BindView(R.id.tv_aliPay_use_name)
    TextView tvAliPayUseName;

    /**
     * Latest profile from doAsyncGetMyInfo; the withdraw-all path sends its userCash as the
     * amount, and sends nothing while it is still null.
     */
    private MineData useInfoData;
    /**
     * Progress dialog shared by every request whose onBefore shows it; dismissDialog sets it to
     * null, so the next request creates a new instance.
     */
    CustomProgressDialog mDialog;

    /**
     * Filled by mHandler from the Alipay authorization result and read by doAsyncGetAliPayUser as
     * the authCode parameter.
     */
    String auth_code = null;
    /**
     * Taken from the launching intent and passed on to the profile request, the withdraw request
     * and the records screen.
     */
    String type;
    /**
     * Starts as Alipay and changes only through the tile and authorize clicks; every account
     * query, account save and withdrawal sends the value it holds at call time.
     */
    String bankType="1";/*******1支付宝 3银行卡*******/
    /**
     * Shared by reference with the adapter, so showListPic refills it in place instead of
     * assigning a new list.
     */
    private List<UserAccountBean.CashExplaninsBean> cashAmounts = new ArrayList<>();

    /**
     * Confirmation dialog, created on first use and reused for every later withdrawal.
     */
    CustomNormalContentDialog deleteDialog;

    /**
     * Message code that links the auth thread in AuthTask to the SDK_AUTH_FLAG case of mHandler.
     */
    private static final int SDK_AUTH_FLAG = 1001;



    @Override
    protected int getContentView() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_my_withdraw_2;
    }

    @Override
    protected void initView() {
        // type is read here, before any request that forwards it can be sent.
        type=getIntent().getStringExtra("type");
        setTitleText("提现");
        setNextText("提现记录");
        setNextTextColor(getResources().getColor(R.color.rgb666666));
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    /**
     * Posts to getUserAccountSystemInfo with no parameters and without the progress dialog; the
     * reply is parsed into BaseEntity<withdrawEntity> and then only its code is checked.
     */
    private void doAsyncSystemInfo(){
        try {

            HttpUtils.commonPost("/app/user/getUserAccountSystemInfo", null,new Utils.MyResultCallback<BaseEntity<withdrawEntity>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }

                }

                @Override
                public BaseEntity<withdrawEntity> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncSustemInfo json的值" + json);
                    Gson gson = new Gson();
                    // The anonymous TypeToken keeps the generic argument withdrawEntity, which a
                    // plain class literal would erase, so Gson can build the nested data object.
                    return gson.fromJson(json, new TypeToken<BaseEntity<withdrawEntity>>() {
                    }.getType());
                }


                @Override
                public void onResponse(BaseEntity<withdrawEntity> response) {
                    if (response != null && "200".equals(response.getCode())) {

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showListPic(UserAccountBean accountBalance) {
        // Expects at least one cashExplanins entry, because get(0) throws on an empty list. The
        // first entry's systemValue becomes the explanation text, and each literal backslash-n
        // pair becomes a real line break, so the two characters \ and n between "a" and "b"
        // display as two lines.
        tvWithDrawContent.setText(accountBalance.cashExplanins.get(0).getSystemValue().replace("\\n","\n"));
        // The list is cleared and refilled in place, because the adapter holds this same list
        // object.
        this.cashAmounts.clear();
        this.cashAmounts.addAll(accountBalance.cashExplanins);
        mWithdrawPicAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onResume() {
        // Both requests run again every time the screen comes back, for example after the
        // bank-card screen, so the balance and the bound account stay current.
        super.onResume();

        doAsyncGetMyInfo();

        // The account request starts 200 ms after the profile request. It reuses mDialog if the
        // first reply has not yet dismissed it, and the first reply to arrive dismisses the dialog
        // for both.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                doAsyncGetUserAccount();
            }
        }, 200);
    }

    @Override
    protected void initData() {
        // The profile request sent here is sent again by onResume, and the system-info request is
        // sent only here.
        doAsyncGetMyInfo();
        doAsyncSystemInfo();
        InputFilter[] filters = {new EditInputFilter()};
        etPic.setFilters(filters);
        // tvWithdrawPic_ holds the balance text from setUserData and acts as a hint over the
        // amount field: it is hidden while the field has text and shown again when the field is
        // empty.
        etPic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0){
                    if (tvWithdrawPic_.getVisibility() == View.VISIBLE) {
                        // INVISIBLE rather than GONE keeps the label's space, so the layout does
                        // not shift while the user types.
                        tvWithdrawPic_.setVisibility(View.INVISIBLE);
                    }
                }else{
                    tvWithdrawPic_.setVisibility(View.VISIBLE);
                }

            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Amount options are shown in two columns, and the spacing decoration is also given the
        // span count 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        //设置item的间距
        mRecyclerView.addItemDecoration(new SpaceItemDecorations(AppUtils.px2dip(this, 50), 2));
        mWithdrawPicAdapter = new mWithdrawPicAdapter(this, cashAmounts);
        mRecyclerView.setAdapter(mWithdrawPicAdapter);
        // Single selection: a tap marks only the tapped item as clicked and clears every other
        // item. Tapping position 1 in a list of three leaves the flags false, true, false; the
        // whole list is then redrawn.
        mWithdrawPicAdapter.setOnItemLeftClckListener(new mWithdrawPicAdapter.OnItemLeftClckListener() {
            @Override
            public void onItemLeftClck(int position) {
                for (int j = 0; j < cashAmounts.size(); j++) {
                    if (position == j) {
                        cashAmounts.get(j).setClicked(true);
                    } else {
                        cashAmounts.get(j).setClicked(false);
                    }
                }
                mWithdrawPicAdapter.notifyDataSetChanged();
            }
        });
    }

    private void doAsyncGetMyInfo() {
        // HttpBeanCallback hands over the status code, the message and the raw body; the body is
        // parsed before the code is checked.
        HttpUtils.doAsyncGetMyInfo(type, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                Gson gson = new Gson();
                BaseEntity<MineData> response = gson.fromJson(body, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                // Only code 200 stores useInfoData and fills the views; any other code shows the
                // server's message as a toast.
                if (code == 200) {
                    useInfoData = response.getData();
                    setUserData(response.getData());
                } else {
                    ToastUtils.showToast(myWithdraws2Activity.this, msg);
                }
                // The dialog is dismissed on both the success path and the error path, so it does
                // not stay on screen after a failure.
                dismissDialog();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (call.isCanceled()) {
                    call.cancel();
                }
                dismissDialog();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The dialog is created only when none exists, and it is shown only while the
                // activity is not finishing, because showing a window for a closing activity can
                // throw.
                if( mDialog == null ) {
                    mDialog = new CustomProgressDialog(myWithdraws2Activity.this);
                    if( !myWithdraws2Activity.this.isFinishing() ) {
                        mDialog.show();
                    }
                }else {
                    if( !myWithdraws2Activity.this.isFinishing() ) {
                        mDialog.show();
                    }
                }
            }
        });

    }

    /**
     * Sends userId and the current bankType, so the tile handlers set bankType before they call
     * this method.
     */
    private void doAsyncGetUserAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("bankType",bankType);
        LogUtils.i(" 传输的值"+ URLBuilder.format(params));
        try {
            HttpUtils.getUserAccount(params, new Utils.MyResultCallback<BaseEntity<UserAccountBean>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    Log.i(TAG, "onError: "+e.toString());

                    // The dialog is dismissed on error as well, before the cancel check.
                    dismissDialog();
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    if( mDialog == null ) {
                        mDialog = new CustomProgressDialog(myWithdraws2Activity.this);
                        if( !myWithdraws2Activity.this.isFinishing() ) {
                            mDialog.show();
                        }
                    }else {
                        if( !myWithdraws2Activity.this.isFinishing() ) {
                            mDialog.show();
                        }
                    }
                }

                @Override
                public BaseEntity<UserAccountBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncGetUserAccount json的值" + json);

                    Gson gson = new Gson();
                    return gson.fromJson(json, new TypeToken<BaseEntity<UserAccountBean>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<UserAccountBean> response) {
                    // On any reply other than 200, including a null reply, a generic
                    // network-failure toast is shown.
                    if (response != null && "200".equals(response.getCode())) {
                        // The bean is stored before setWithdrawAccount runs, because that method
                        // may set it back to null when no Alipay account is bound.
                        useraccountbean = response.getData();
                        setWithdrawAccount(bankType,response.getData());

                        // showListPic runs after the label update and needs a non-empty
                        // cashExplanins list in the same reply.
                        showListPic(response.getData());
                    } else {
                        ToastUtils.showToast(myWithdraws2Activity.this, "网络故障,请稍后再试 ");
                    }
                    dismissDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scratch value that holds one card-number group at a time while setWithdrawAccount builds the
     * masked number.
     */
    String cardNum=null;
    /**
     * An account counts as bound when userAccount is non-null and non-empty. For Alipay the label
     * shows the holder name. For a card, userAccount is split on single spaces, every group except
     * the first and the last becomes "****", and the groups are joined with no separator before
     * StringUtils.formatBankNum formats the result.
     */
    private void setWithdrawAccount(String bankType,UserAccountBean useraccountbean) {
        if (useraccountbean.getUserAccount()!=null&&!useraccountbean.getUserAccount().equals("")){
            tvAliPayUseName.setText(useraccountbean.getUserName());
            if (bankType.equals("1")) {
                tvWithdrawAccuount.setText("提现到支付宝账户：" + useraccountbean.getUserName());
            }else if (bankType.equals("3")){
                String bankNumTrans=useraccountbean.getUserAccount();
                String numStrs[]= bankNumTrans.split(" ");

                StringBuffer stringBuffer=new StringBuffer();

                // For example, "6222 0000 1111 2345" gives "6222" + "****" + "****" + "2345" =
                // "6222********2345". A single group is kept whole because it is index 0, and with
                // two groups both are kept.
                for (int i = 0; i <numStrs.length ; i++) {
                    if (i!=0&&i!=numStrs.length-1){
                        cardNum= "****";
                    }else {
                        cardNum= numStrs[i];
                    }
                    stringBuffer.append(cardNum);
                }
                tvWithdrawAccuount.setText("提现到银行卡："+ StringUtils.formatBankNum(stringBuffer.toString()));
            }
            // With a bound account the action text offers switching accounts; the unbound branches
            // below offer binding instead.
            tvAccuountChange.setText("切换账号 >");
        }else {
            if(bankType.equals("1")) {
                tvWithdrawAccuount.setText("暂无支付宝账号");
                tvAliPayUseName.setText("暂无支付宝账号");
                tvAccuountChange.setText("去绑定 >");
                // Clearing the bean makes both withdraw buttons report that Alipay is not
                // authorized.
                this.useraccountbean=null;
            }else if (bankType.equals("3"))
            {
                tvWithdrawAccuount.setText("暂无银行卡账号");
                tvAccuountChange.setText("去绑定 >");
            }

        }
    }

    /**
     * toType 0 withdraws the amount typed in etPic; any other value withdraws the whole userCash
     * from useInfoData. The confirm listener is replaced on every call, so it always uses the
     * latest toType, and the title and content are set again after the dialog is shown.
     */
    private void showDeleteDialog(final int toType) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }


        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText("您确定要提现吗？");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The withdraw button is disabled before the request, and AsyncLaunchCash turns it
                // back on in both its response callback and its error callback.
                btnWithdrawPic.setEnabled(false);
                if (toType == 0) {
                    AsyncLaunchCash(etPic.getText().toString().trim());
                } else {
                    if (useInfoData != null) {
                        AsyncLaunchCash(useInfoData.userCash);
                    }

                }
                deleteDialog.dismiss();
            }
        });
    }



    @OnClick({R.id.tv_withdraw_records,R.id.tv_withdraw_accuount_change, R.id.tv_withdraw_pic_ss, R.id.title_rl_next, R.id.btn_withdraw_pic,R.id.rl_wechat,R.id.rl_alipay,R.id.rl_alipay_})
    public void onViewClicked(View view) {
        // title_rl_next has no break, so it falls through and both ids open LaunchCashListActivity
        // with the same type extra.
        switch (view.getId()) {
            case R.id.title_rl_next: {//提现记录
            }
            case R.id.tv_withdraw_records: {//提现记录

                Intent intent =new Intent( this, LaunchCashListActivity.class);

            intent.putExtra("type",type);
            startActivity(intent);

                break;


            }
            // Switching the account re-runs Alipay authorization when bankType is "1", and opens
            // the bank-card screen when it is "3".
            case R.id.tv_withdraw_accuount_change: {//切换账户号
                if (bankType.equals("1")) {
                    doAsyncGetgetAliStr();
                } else if (bankType.equals("3")) {
                    toAddBank();
                }
                break;
            }
            // Withdraw-all needs a bound account id; without one, the toast text depends on the
            // selected bankType.
            case R.id.tv_withdraw_pic_ss: {//全部提现
                //全部提现，判断用户是否已经绑定账户
                if (useraccountbean != null && useraccountbean.getAccountId() != null && !useraccountbean.getAccountId().equals("")) {
                    showDeleteDialog(1);
                } else {
                    if (bankType.equals("1")) {
                        ToastUtils.showToast(this, "未授权支付宝");
                    } else if (bankType.equals("3")) {
                        ToastUtils.showToast(this, "未绑定银行卡");
                    }

                }
                break;
            }
            case R.id.btn_withdraw_pic: {//立即提现

                // An amount must be typed first; after that the bound-account check is the same
                // one that withdraw-all uses.
                if (TextUtils.isEmpty(etPic.getText().toString().trim())||etPic.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(this, "请输入提现金额");
                }else if (useraccountbean != null && useraccountbean.getAccountId() != null && !useraccountbean.getAccountId().equals("")) {
                    showDeleteDialog(0);
                } else {
                    if (bankType.equals("1")) {
                        ToastUtils.showToast(this, "未授权支付宝");
                    }

                }
                break;
            }
            case R.id.rl_alipay: {//支付宝选择框

                // The two tiles swap their background shapes and corner marks: ivChooseCorner2
                // marks Alipay and ivChooseCorner1 marks the card. The account is then reloaded
                // for the new type.
                rlWechat.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                ivChooseCorner1.setVisibility(View.GONE);
                ivChooseCorner2.setVisibility(View.VISIBLE);
                rlAlipay.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                bankType = "1";
                doAsyncGetUserAccount();
                break;
            }
            case R.id.rl_wechat: {//银行卡选择框


                rlWechat.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                ivChooseCorner1.setVisibility(View.VISIBLE);
                ivChooseCorner2.setVisibility(View.GONE);
                rlAlipay.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                bankType = "3";
                doAsyncGetUserAccount();
                break;
            }
            case R.id.rl_alipay_: {//授权

                // bankType is forced to "1" first, so that AsyncSaveAliPayInfo stores the
                // authorized account as an Alipay account.
                bankType = "1";
                doAsyncGetgetAliStr();
                break;
            }

        }
    }


    /**
     * pic is the amount string exactly as passed in, either the trimmed text typed in etPic or
     * userCash. The method reads useraccountbean.getAccountId(), so it relies on the callers'
     * accountId check having passed.
     */
    private void AsyncLaunchCash(final String pic) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("accountId", useraccountbean.getAccountId());
        params.put("cashMoney", pic);
        // cashType carries the same code as bankType, and type is forwarded unchanged from the
        // launching intent.
        params.put("cashType",bankType);/*******提现类型 1支付宝 3银行卡*******/
        params.put("type",type);

        LogUtils.i("发起提现 传输的值" + URLBuilder.format(params));

        try {
            HttpUtils.commonPost("/app/user/saveUsercash", params, new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("AsyncLaunchCash -- json的值" + json);
                    Gson gson = new Gson();
                    return gson.fromJson(json, new TypeToken<NormalEntity>() {
                    }.getType());
                }

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    if( mDialog == null ) {
                        mDialog = new CustomProgressDialog(myWithdraws2Activity.this);
                        if( !myWithdraws2Activity.this.isFinishing() ) {
                            mDialog.show();
                        }
                    }else {
                        if( !myWithdraws2Activity.this.isFinishing() ) {
                            mDialog.show();
                        }
                    }
                }


                @Override
                public void onResponse(NormalEntity response) {
                    dismissDialog();
                    btnWithdrawPic.setEnabled(true);
                    // Only code 200 counts as success; any other reply shows the server's message
                    // as a toast.
                    if (response != null && response.getCode().equals("200")) {
                        // After 500 ms this screen is closed and the success screen opens with the
                        // amount, the bankType and the account bean. The second dismissDialog call
                        // does nothing because mDialog is already null.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                dismissDialog();
                                finish();
                                Intent intent = new Intent(myWithdraws2Activity.this, mWithdrawSuccessActivity.class);
                                intent.putExtra("cashMoney", pic);
                                intent.putExtra("bankType",bankType);
                                intent.putExtra("bean", useraccountbean);
                                startActivity(intent);
                            }
                        }, 500);
                    } else {
                        ToastUtils.showToast(myWithdraws2Activity.this, response.getMsg());
                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    Log.i(TAG, "onError: "+e);
                    dismissDialog();
                    // Re-enabling the button on error lets the user try again after a network
                    // failure.
                    btnWithdrawPic.setEnabled(true);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting mDialog to null makes the next onBefore create a new dialog, and repeated calls do
     * nothing after the first.
     */
    private void dismissDialog() {
        if( mDialog != null ) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Asks the server for the Alipay authorization string for this user, without the progress
     * dialog; on code 200, aliStr goes to AuthTask.
     */
    private void doAsyncGetgetAliStr() {
        Map<String, String> params = new HashMap<>();

        params.put("userId", mUtils.getUid());
        LogUtils.i("获取支付宝授权 传输的值"+ URLBuilder.format(params));
        try {

            HttpUtils.commonPost("/app/user/getAliStr",params,new Utils.MyResultCallback<BaseEntity<MineData>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }

                }
                @Override
                public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncGetgetAliStr json的值" + json);
                    Gson gson = new Gson();
                    return gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                }


                @Override
                public void onResponse(BaseEntity<MineData> response) {
                    if (response != null && "200".equals(response.getCode())) {
                        AuthTask(response.getData().aliStr);
                    } else {

                        ToastUtils.showToast(myWithdraws2Activity.this, "网络故障,请稍后再试 ");

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Handler built with no Looper argument is bound to the thread that creates the activity, so
     * the auth result sent from the worker thread is handled on that thread, where the toast and
     * the next request start.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult authResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i(TAG, "授权成功: " + "-------" + "  获取授权回调之后的数据  auth_code ===" + auth_code );

                        // The result is a string of key=value pairs joined by "&". The first piece
                        // that contains "auth_code" is kept; if no piece matches, auth_code keeps
                        // the value it already had.
                        String resultArr=authResult.getResult();
                        Log.i("Pay", "Pay:" +resultArr );

                        // 从结果中取出auth_code
                        String result[] = resultArr.split("&");


                        for (int i = 0; i < result.length; i++) {
                            if (result[i].contains("auth_code"))   {

                                auth_code=result[i];
                                break;

                            }

                        }
                        if (auth_code.contains("auth_code")){
                            // Only the text between the first and second "=" is kept. For
                            // "a=1&auth_code=xyz&b=2" the kept piece is "auth_code=xyz", and
                            // auth_code becomes "xyz".
                            auth_code=auth_code.split("=")[1];
                        }

                        Log.i(TAG, "handleMessage: "+auth_code);
                        // The parsed code is passed to the next step through the auth_code field,
                        // not as an argument.
                        doAsyncGetAliPayUser();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(myWithdraws2Activity.this, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    private void AuthTask(final String authInfo) {

        // authV2 blocks until the user finishes in the Alipay SDK, and true asks the SDK to show
        // its loading indicator. The result map travels to mHandler as an SDK_AUTH_FLAG message.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(myWithdraws2Activity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    /**
     * Sends auth_code to getAliUser without the progress dialog. On code 200 it passes nickName
     * and uid to AsyncSaveAliPayInfo, although userNickname is the value that gets logged.
     */
    private void doAsyncGetAliPayUser() {
        Map<String, String> params = new HashMap<>();

        params.put("authCode", auth_code);

        LogUtils.i("获取个人信息 传输的值"+ URLBuilder.format(params));
        try {

            HttpUtils.commonPost("/app/user/getAliUser",params,new Utils.MyResultCallback<BaseEntity<MineData>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    Log.i(TAG, "onError: "+e.toString());
                    if (call.isCanceled()) {
                        call.cancel();
                    }

                }

                @Override
                public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("userMessage json的值" + json);
                    Gson gson = new Gson();
                    return gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                }


                @Override
                public void onResponse(BaseEntity<MineData> response) {
                    if (response != null && "200".equals(response.getCode())) {

                        Log.i(TAG, "onResponse: "+response.getData().userNickname+"--------"+response.getData().uid );
                        AsyncSaveAliPayInfo(response.getData().nickName,response.getData().uid);
                    } else {
                        ToastUtils.showToast(myWithdraws2Activity.this, response.getMsg());
                    }
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the authorized Alipay user with userName set to the nickname, userAccount set to the
     * uid, and the current bankType.
     */
    private void AsyncSaveAliPayInfo(final String user_nickname, final String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("userName", user_nickname);
        params.put("userAccount", uid);
        params.put("bankType", bankType);


        LogUtils.i("保存支付宝 传输的值" + URLBuilder.format(params));

        try {

            HttpUtils.commonPost("/app/user/saveUserAccount", params,new Utils.MyResultCallback<BaseEntity<UserAccountBean>>() {
                @Override
                public BaseEntity<UserAccountBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("AsyncSaveAliPayInfo -- json的值" + json);
                    Gson gson = new Gson();
                    return gson.fromJson(json, new TypeToken<BaseEntity<UserAccountBean>>() {
                    }.getType());
                }


                @Override
                public void onResponse(BaseEntity<UserAccountBean> response) {
                    if (response != null && response.getCode().equals("200")) {

                        ToastUtils.showToast(myWithdraws2Activity.this, "支付宝授权成功");

                        // The labels are updated straight from the nickname instead of reloading
                        // the account, and the returned bean becomes the account that the withdraw
                        // checks read.
                        tvWithdrawAccuount.setText("提现到支付宝账户："+user_nickname);
                        tvAccuountChange.setText("切换账号 >");
                        tvAliPayUseName.setText(user_nickname);
                        useraccountbean=response.getData();

                    } else {
                        ToastUtils.showToast(myWithdraws2Activity.this, response.getMsg());

                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    Log.i(TAG, "onError: "+e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*****
     * 添加银行卡
     ******/
    private void toAddBank() {
        // With an existing account, its fields are passed along with state "change"; otherwise
        // state "add" is passed. When this screen returns, onResume reloads the account.
        Intent intent = new Intent(myWithdraws2Activity.this, AddUnionBankActivity.class);
        if (useraccountbean != null) {
            intent.putExtra("accountId", useraccountbean.getAccountId());

            intent.putExtra("userName", useraccountbean.getUserName());

            intent.putExtra("userAccount", useraccountbean.getUserAccount()
            );

            intent.putExtra("bank", useraccountbean.getBank());

            intent.putExtra("bankOpen",useraccountbean.getBankOpen()
            );
            intent.putExtra("state", "change");
        } else {
            intent.putExtra("state", "add");
        }

        // The result is requested with code 10376, but the account shown here is refreshed through
        // onResume.
        startActivityForResult(intent, 10376);

    }


    public void setUserData(MineData data) {
        //可提现余额
        tvWithdrawPic_.setText(data.userCash);

        // A null or empty nickName counts as having no Alipay account, and the action text offers
        // binding.
        if (data.nickName!=null&&!data.nickName.equals("")){
            tvAliPayUseName.setText(data.nickName);
        }else {
            tvAliPayUseName.setText("暂无支付宝账号");
            tvAccuountChange.setText("去绑定 >");
        }
        Log.i(TAG, "setUserData: "+type);

        // A null userCash is replaced by the double 0.00, which string concatenation prints as
        // "0.0", so the label shows the available amount as 0.0; a userCash of "12.50" is printed
        // as given.
        tvWithdrawPicAll.setText("当前可提现" +(data.userCash==null?0.00:data.userCash)+ "元");
        Log.i(TAG, "setUserData: "+type);
    }
}
