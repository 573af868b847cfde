/*
 * Changes the user's password using three fields: old password, new password and confirmation. The
 * confirm button checks the fields in order and stops at the first failure with a toast. Only when
 * all checks pass does doAsyncEditPwd send the change through HttpUtils.editUser. A 200 result
 * closes the screen, other results show the server's message, and network failures show a generic
 * toast.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改密码：原密码 + 新密码 + 确认密码
 */
public class MinePersonalPwdActivity extends BaseActivity {

    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etConfirmPwd;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_personal_pwd;
    }

    @Override
    protected void initView() {
        setTitleText("修改密码");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        etOldPwd = findViewById(R.id.mine_personal_pwd_et_old);
        etNewPwd = findViewById(R.id.mine_personal_pwd_et_new);
        etConfirmPwd = findViewById(R.id.mine_personal_pwd_et_confirm);
        Button btnConfirm = findViewById(R.id.mine_personal_pwd_btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passwords are not trimmed, so leading or trailing spaces count as characters and
                // must match exactly in the confirmation.
                String oldPwd = etOldPwd.getText().toString();
                String newPwd = etNewPwd.getText().toString();
                if (oldPwd.isEmpty()) {
                    ToastUtils.showToast(MinePersonalPwdActivity.this, "请输入原密码");
                } else if (newPwd.length() < 6) {
                    ToastUtils.showToast(MinePersonalPwdActivity.this, "新密码至少 6 位");
                } else if (!newPwd.equals(etConfirmPwd.getText().toString())) {
                    ToastUtils.showToast(MinePersonalPwdActivity.this, "两次输入的新密码不一致");
                } else {
                    doAsyncEditPwd(oldPwd, newPwd);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void doAsyncEditPwd(String oldPwd, String newPwd) {
        // The loading dialog is dismissed in both onResponse and onError, so each path through the
        // callback closes it.
        loadDialog.show();
        // Passes the new and old passwords, leaving the other arguments null or -1.
        HttpUtils.editUser(null, null, newPwd, oldPwd, null, -1, null, new Utils.MyResultCallback<NormalEntity>() {
            @Override
            public NormalEntity parseNetworkResponse(Response response) throws Exception {
                // Runs on the response before onResponse: the body is read once, trimmed, logged
                // and parsed into NormalEntity.
                String json = response.body().string().trim();
                LogUtils.i("editUser json的值" + json);
                return new Gson().fromJson(json, NormalEntity.class);
            }

            @Override
            public void onResponse(NormalEntity response) {
                loadDialog.dismiss();
                // The code is compared as the string "200"; a null parse result gets no toast,
                // only the dialog dismissal.
                if (response != null && "200".equals(response.getCode())) {
                    ToastUtils.showToast(MinePersonalPwdActivity.this, "密码修改成功");
                    finish();
                } else if (response != null) {
                    ToastUtils.showToast(MinePersonalPwdActivity.this, response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                loadDialog.dismiss();
                // A cancelled call shows no toast; any other failure shows the generic network
                // message.
                if (call != null && call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(MinePersonalPwdActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }
}
