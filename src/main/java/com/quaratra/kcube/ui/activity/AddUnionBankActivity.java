/*
 * Form for a bank card's holder name, card number, bank and branch, prefilled from Intent extras
 * and saved to the server. A confirm tap checks the four fields in order and stops at the first
 * empty one with a toast. AsyncSaveAliPayInfo then builds a map with the user id and bankType "3",
 * adds accountId when it is non-empty, encrypts the map and posts it. On code "200" it toasts
 * success and finishes 500 ms later; any other code toasts the server's message and keeps the form
 * open.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.BankFormatWatcher;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AddUnionBankActivity extends BaseActivity {

    private static final String TAG = "AddUnionBankActivity";
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_card_bank_name)
    EditText etCardBankName;
    @BindView(R.id.et_card_bank_name_branch)
    EditText etCardBankNameBranch;
    @BindView(R.id.third_login_btn_confirm)
    Button thirdLoginBtnConfirm;

    /**
     * Checked only for emptiness; a non-empty value makes initData register result code 0x3000.
     */
    private String state;
    private Intent intent;
    /**
     * Values read from the launching Intent; a null one leaves its input empty, and accountId is
     * later sent only when non-empty.
     */
    private String accountId,userName,userAccount,bank,bankOpen;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initView() {
        setTitleText("添加银行卡信息");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        state = getIntent().getStringExtra("state");
        accountId = getIntent().getStringExtra("accountId");
        userName = getIntent().getStringExtra("userName");
        userAccount = getIntent().getStringExtra("userAccount");
        bank = getIntent().getStringExtra("bank");
        bankOpen = getIntent().getStringExtra("bankOpen");

        //银行卡号格式处理
        BankFormatWatcher watcher = new BankFormatWatcher(etCardNum);
        // The watcher is added before the prefill below, so a card number passed in through the
        // Intent also goes through it.
        etCardNum.addTextChangedListener(watcher);

        if (!TextUtils.isEmpty(state)){
            // The result Intent gets no extras afterwards, so the caller receives only code 0x3000
            // whenever this screen finishes; without a state extra no result is set here.
            setResult(0x3000,intent = new Intent());
        }

        if (userName!=null){
            etName.setText(userName);
        }
        if (userAccount!=null){
            etCardNum.setText(userAccount);
        }
        if (bank!=null){
            etCardBankName.setText(bank);
        }
        if (bankOpen!=null) {
            etCardBankNameBranch.setText(bankOpen);
        }
    }

    @OnClick(R.id.third_login_btn_confirm)
    public void onViewClicked() {
        // Nothing is trimmed at this point, so text made only of spaces passes these checks.
        if (TextUtils.isEmpty(etName.getText()) || etName.getText().toString().equals("")) {
            ToastUtils.showToast(this, "请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(etCardNum.getText()) || etCardNum.getText().toString().equals("")) {
            ToastUtils.showToast(this, "请输入银行卡卡号");
            return;
        }
        if (TextUtils.isEmpty(etCardBankName.getText()) || etCardBankName.getText().toString().equals("")) {
            ToastUtils.showToast(this, "请输入银行卡名称");
            return;
        }
        if (TextUtils.isEmpty(etCardBankNameBranch.getText()) || etCardBankNameBranch.getText().toString().equals("")) {
            ToastUtils.showToast(this, "请输入开户行支行名称");
            return;
        }
         // The holder name is sent as typed, while the other three fields are trimmed only at
         // their ends, so characters inside the card number are kept.
         AsyncSaveAliPayInfo(etName.getText().toString(), etCardNum.getText().toString().trim(), etCardBankName.getText().toString().trim(), etCardBankNameBranch.getText().toString().trim());

    }

    /**
     * Sends the map AES-encrypted under a fixed key string, with that string RSA-encrypted as
     * "key", and parses the reply as NormalEntity.
     */
    private void AsyncSaveAliPayInfo(String userName, String userAccount, String bank, String bankOpen) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("userName", userName);
        map.put("userAccount", userAccount);
        map.put("bank", bank);
        map.put("bankOpen", bankOpen);
        map.put("bankType", "3");
        // A save with no accountId from the Intent sends no "accountId" parameter at all.
        if (accountId!=null){
            if (!TextUtils.isEmpty(accountId)){
                map.put("accountId",accountId);
            }
        }
        // Logs the map in plain form before it is encrypted.
        LogUtils.i("银行卡卡号 传输的值" + URLBuilder.format(map));

        try {
            OkHttpUtils.post()
                    .url("https://www.app-server.example/app/user/saveUserAccount")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this).build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncSaveAliPayInfo -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<NormalEntity>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    ToastUtils.showToast(AddUnionBankActivity.this, "银行卡绑定成功");
                                    // Finishing waits 500 ms after the success toast, then returns
                                    // the result registered in initData, if any.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 500);
                                    return;
                                }
                                // Any code other than "200" shows the server's message and leaves
                                // the form open for another try.
                                ToastUtils.showToast(AddUnionBankActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
