/*
 * Hosts the five bottom tabs in one container. The tab is chosen from the intent's "page" extra at
 * start and on each new intent, and also from tab clicks. showTab keeps at most one fragment per
 * tab, tagged with its index as a string, and shows only the chosen one while hiding the rest, so
 * each tab keeps its state between switches. current remembers the tab on screen, so an intent
 * without "page" keeps it. On the first launch the guide screen opens instead, and this activity
 * finishes before any tab is built.
 */
package com.quaratra.kcube;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.ui.activity.AppGuideActivity;
import com.quaratra.kcube.ui.fragment.ClassifyFrag;
import com.quaratra.kcube.ui.fragment.ConverHomeFrag;
import com.quaratra.kcube.ui.mainHomeFrag.CartFrag;
import com.quaratra.kcube.ui.mainHomeFrag.MainHomeFrag;
import com.quaratra.kcube.ui.mainHomeFrag.MineFrag;

/**
 * 主页：底部页签 (extra "page"："0" 首页、"1" 积分商城、"2" 分类、"3" 购物车、"4" 我的)，
 * 页签 Fragment 以 show/hide 切换
 */
public class MainActivity extends BaseActivity {

    /**
     * The position in this array is the tab index used for fragment tags, createTab and the "page"
     * extra; each view must be a TextView because showTab reads them as TextViews.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_convert, R.id.main_tab_classify,
            R.id.main_tab_cart, R.id.main_tab_mine};
    /**
     * Stays -1 until the first showTab, so pageOf falls back to tab 0 before then.
     */
    private int current = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // BaseActivity.onCreate calls initView before initData, so finishing here makes the
        // isFinishing check in initData skip building a tab; the return also skips wiring the tab
        // clicks.
        if (mUtils.getIsFirstDirect()) {
            startActivity(new Intent(this, AppGuideActivity.class));
            finish();
            return;
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A copy is needed because the lambda can only capture an effectively final value.
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(index));
        }
    }

    @Override
    protected void initData() {
        if (!isFinishing()) {
            showTab(pageOf(getIntent()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent.
        setIntent(intent);
        showTab(pageOf(intent));
    }

    private int pageOf(Intent intent) {
        String page = intent.getStringExtra("page");
        try {
            // With no extra the current tab stays (or tab 0 before any tab is shown); a
            // non-numeric value such as "abc" gives 0; an out-of-range number such as "7" passes
            // here and showTab resets it to 0.
            return page == null ? Math.max(current, 0) : Integer.parseInt(page);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showTab(int index) {
        if (index < 0 || index >= TAB_IDS.length) {
            index = 0;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every other tab's fragment is hidden, including ones the FragmentManager restored after
        // recreation, because fragments are matched by tag.
        for (Fragment fragment : fm.getFragments()) {
            if (!String.valueOf(index).equals(fragment.getTag())) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = fm.findFragmentByTag(String.valueOf(index));
        if (fragment == null) {
            transaction.add(R.id.main_container, createTab(index), String.valueOf(index));
        } else {
            transaction.show(fragment);
        }
        // Runs synchronously, so the next findFragmentByTag sees the added fragment, and it is
        // allowed even after the activity state has been saved.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView tab = findViewById(TAB_IDS[i]);
            tab.setSelected(i == index);
        }
        current = index;
    }

    /** 页签的 Fragment */
    private Fragment createTab(int index) {
        // Any unknown index, including 0, falls to the home tab.
        switch (index) {
            case 1:
                return new ConverHomeFrag();
            case 2:
                return new ClassifyFrag();
            case 3:
                return new CartFrag();
            case 4:
                return new MineFrag();
            default:
                return new MainHomeFrag();
        }
    }
}
