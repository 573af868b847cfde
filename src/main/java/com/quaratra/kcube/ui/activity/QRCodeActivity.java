/*
 * Runs a camera QR scanner that decodes codes from the live preview or from a picture picked in
 * the gallery, then routes the decoded text by its content. ZXingView reports back through the
 * QRCodeView.Delegate callbacks. A successful decode vibrates, stops recognition, and then opens
 * the login screen, opens the store settle-in screen, or rejects the code. The choice depends on
 * marker substrings in the text and on the login state from mUtils. The flash button keeps
 * isFlashOn and its icon in step, and onDestroy resets both after releasing the scanner.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.praise.common_util.ImageUtil;
import com.quaratra.praise.common_util.InactivityTimer;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;

/**
 * 二维码扫描界面
 */
public class QRCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    public String TAG = "storeFrags";
    @BindView(R.id.btn_flash)
    ImageButton Ivflash;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    //是否开启闪关灯
    private boolean isFlashOn = false;
    /**
     * Request code passed to startActivityForResult for the gallery pick and matched again in
     * onActivityResult to decode the chosen image.
     */
    public static final int REQUEST_IMAGE = 112;

    @Override
    protected void initView() {
        hideTitle();
        mZXingView.setDelegate(this);
    }

    @Override
    protected void initData() {
        mZXingView.setDelegate(this);
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the scanner first, then clears the flash flag and restores the off icon so no
        // lit state is left behind.
        mZXingView.onDestroy();
        isFlashOn=false;
        mZXingView.closeFlashlight();
        Ivflash.setImageResource(R.mipmap.flash_off);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_qrcode_;
    }
    /**
     * One handler serves all three bound views; the switch on the view id picks back, gallery
     * pick, or flash toggle.
     */
    @OnClick({R.id.title_ll_back, R.id.title_rl_next, R.id.btn_flash})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.title_ll_back:
                finish();
                overridePendingTransition(0,R.anim.bottom_out);
                break;
            case R.id.title_rl_next:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);//打开相册
                intent.setType("image/*");//设置数据类型
                startActivityForResult(intent, REQUEST_IMAGE);

                break;
            case R.id.btn_flash:
                // The flag is inverted in both branches, so each tap alternates between on and
                // off, with the icon updated before the flashlight call.
                if (isFlashOn) {
                    Ivflash.setImageResource(R.mipmap.flash_off);
                    isFlashOn = !isFlashOn;
                    mZXingView.closeFlashlight();
                } else {
                    Ivflash.setImageResource(R.mipmap.flash_on);
                    isFlashOn = !isFlashOn;
                    mZXingView.openFlashlight();
                }
                break;


        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the ones triggered by scan results, leaves with the bottom-out
        // animation instead of the default transition.
        overridePendingTransition(0,R.anim.bottom_out);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //显示扫描框
        mZXingView.showScanRect();
        // A cancelled pick skips decoding but still redisplays the scan box above.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    // The picker returns a content URI, which ImageUtil turns into a file path for
                    // decodeQRCode. The library delivers that decode through the same
                    // onScanQRCodeSuccess callback as a camera scan.
                    final String picturePath = ImageUtil.getImageAbsolutePath(this, data.getData());
                    Log.i(TAG, "picturePath: " + picturePath);

                    mZXingView.decodeQRCode(picturePath);
                    break;
            }
        }
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback that a code was read.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "onScanQRCodeSuccess:" + result);

        vibrate();
        if (mZXingView != null) {
            // Recognition is stopped so the same code is not delivered again while this result is
            // being handled.
            mZXingView.stopSpot();// 停止识别
        }
        if (result != null) {
            // Registration markers are tested first, so text containing both a registration marker
            // and salesmanId is treated as registration.
            if (result.contains("managerIdQRCode")||result.contains("invitationUserIdQRCode")) {
                if (mUtils.isLogin()){
                    showDialog("登录状态下不支持扫码注册！");
                }else {
                    String resultString = result.substring(result.indexOf("?") + 1, result.length());
                    Intent intent = new Intent(QRCodeActivity.this, LoginActivity.class);
                    intent.putExtra("resultString", resultString);
                    startActivity(intent);
                    onBackPressed();
                    finish();
                }


            } else if (result.contains("salesmanId") || result.contains("agentId")) {
                // Store codes need a logged-in user; without login the user is sent to the login
                // screen and this screen closes.
                if (mUtils.isLogin()) {
                    String resultString = result.substring(result.indexOf("?") + 1, result.length());

                    Log.i(TAG, "onScanQRCodeSuccess: " + resultString);
                    Intent intent = new Intent(QRCodeActivity.this, StoreSettleInActivity.class);
                    intent.putExtra("resultString", resultString);
                    startActivity(intent);
                    finish();
                } else {
                    IntentUtils.IntentToLogin(QRCodeActivity.this);
                    finish();
                }
            } else {
                // Unrecognised codes get a 400-length custom toast, and the scanner closes.
                ToastUtils.instant();
                ToastUtils.init(this);
                ToastUtils.custom("暂不支持此二维码", 400);
                finish();

            }
        }

    }

    /**
     * @des 登录状态下不支持扫码注册
     */
    WithdrawDocDialog withdrawDocDialog;

    /**
     * The dialog is created lazily on first use and reused afterwards; show is skipped if it is
     * already visible, but the texts are still refreshed.
     */
    private void showDialog(String title) {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(this);

        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        // Turns literal backslash-n sequences in the message into real line breaks.
        withdrawDocDialog.getDesc().setText(title.replace("\\n","\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText("温馨提示");
        // Confirming dismisses the dialog and opens MainActivity with the "page" extra set to "4"
        // before leaving this screen.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawDocDialog.dismiss();
                Intent intent = new Intent(QRCodeActivity.this, MainActivity.class);
                intent.putExtra("page", "4");
                startActivity(intent);
                onBackPressed();

            }
        });

    }

    private static final float BEEP_VOLUME = 0.10f;
    private InactivityTimer inactivityTimer;


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Appends the dark-scene hint at most once. When light returns, it cuts the tip back at
        // the hint's start, e.g. "Align code" + hint is restored to "Align code".
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                int index = tipText.indexOf(ambientBrightnessTip);
                tipText = tipText.substring(0, index);
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open failure is only logged; no message reaches the user.
        Log.e(TAG, "打开相机出错");
    }
}
