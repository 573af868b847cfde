/*
 * Base class for the app's activities. onCreate sets the layout from getContentView, binds
 * ButterKnife fields, fills the shared fields and wires an optional back button, then calls
 * initView and initData in that order. The title helpers look up views from the included title
 * layout and do nothing when a screen lacks them. hideTitle lets content draw under a transparent
 * status bar, and transTitle then sizes a placeholder view to the status bar height so content
 * clears it. The fragment base classes reuse the static helpers.
 */
package com.quaratra.kcube.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaratra.kcube.R;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.widget.CustomProgressDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：布局、ButterKnife 绑定、标题栏 (布局里 include 的 layout_title) 与状态栏
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set before initView runs, so subclasses can use it there.
     */
    protected UserUtils mUtils;
    protected Context mContext;
    protected CustomProgressDialog loadDialog;
    private Unbinder unbinder;

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes first because ButterKnife binding and the findViewById calls below need
        // the inflated views.
        setContentView(getContentView());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mUtils = UserUtils.getInstance();
        loadDialog = new CustomProgressDialog(this);
        // Optional: only layouts that include the title bar have this view.
        View back = findViewById(R.id.title_ll_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        // The subclass hooks run last, once every shared field is ready.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, because a dialog still showing when
        // its activity is destroyed leaks its window.
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        // Drops the bound view references so they do not outlive the destroyed views.
        unbinder.unbind();
        super.onDestroy();
    }

    public void setTitleText(String title) {
        TextView tv = findViewById(R.id.title_tv);
        if (tv != null) {
            tv.setText(title);
        }
    }

    public void setTitleColor(int color) {
        TextView tv = findViewById(R.id.title_tv);
        if (tv != null) {
            tv.setTextColor(color);
        }
    }

    /** 标题栏背景色 (颜色值) */
    public void setTablayoutColor(int color) {
        View layout = findViewById(R.id.title_layout);
        if (layout != null) {
            layout.setBackgroundColor(color);
        }
    }

    /** 显示黑色返回箭头，隐藏白色的 */
    public void setBlackVisibility() {
        ImageView black = findViewById(R.id.title_ll_black_iv);
        ImageView white = findViewById(R.id.title_ll_white_iv);
        if (black != null) {
            black.setVisibility(View.VISIBLE);
        }
        if (white != null) {
            white.setVisibility(View.GONE);
        }
    }

    public void setNextText(String text) {
        TextView tv = findViewById(R.id.title_tv_next);
        if (tv != null) {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
    }

    public void setNextTextColor(int color) {
        TextView tv = findViewById(R.id.title_tv_next);
        if (tv != null) {
            tv.setTextColor(color);
        }
    }

    /** 沉浸式：状态栏透明，内容延伸到状态栏下 */
    public void hideTitle() {
        Window window = getWindow();
        // setStatusBarColor has no effect while the translucent flag is set or the bar-background
        // flag is missing, so both flags are changed before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Keeps the existing flags and adds the layout flags, so content lays out behind the
        // status bar with stable insets.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** 状态栏占位的高度设为状态栏高度 */
    public void transTitle(View vHead) {
        ViewGroup.LayoutParams params = vHead.getLayoutParams();
        // vHead must already have layout params, meaning it is inflated inside a parent; its
        // height becomes the status bar height, or 0 when the system dimen is missing.
        params.height = statusBarHeight(this);
        vHead.setLayoutParams(params);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public static int statusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means it was not
        // found, so the method returns 0 instead of throwing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** whiteText：状态栏文字/图标为白色，否则为深色 */
    public static void setToolBarColor(Activity activity, boolean whiteText) {
        // The light status bar flag exists only from API 23, so older devices and a null activity
        // leave the status bar unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Clearing the flag gives light icons for a dark bar, and setting it gives dark icons; all
        // other visibility flags are kept.
        decor.setSystemUiVisibility(whiteText ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void showShadow(View v) {
        // Elevation and outline providers exist only from API 21; the bounds outline makes the
        // shadow follow the view's rectangle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v.setElevation(v.getResources().getDimension(R.dimen.dis2));
            v.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
    }
}
