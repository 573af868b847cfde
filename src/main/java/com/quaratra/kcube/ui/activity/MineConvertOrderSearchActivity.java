/*
 * Lets the user search all points orders by product name and shows the matches in an embedded
 * order-list fragment. The search button and the keyboard's search action both go through
 * doSearch. doSearch trims the input, stores it as the current keyword, hides the keyboard and
 * hands the keyword to the fragment. The fragment is created and added on the first search only.
 * Later searches, and each return to this screen, refresh that same instance with the stored
 * keyword.
 */
package com.quaratra.kcube.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.ui.fragment.MineConvertOrderFrag;
import com.quaratra.praise.common_util.ToastUtils;

/**
 * 搜索积分订单：按商品名称在全部积分订单里查找
 */
public class MineConvertOrderSearchActivity extends BaseActivity {

    private EditText etSearch;
    private MineConvertOrderFrag orderFrag;
    /**
     * Last submitted keyword, kept so onRestart can repeat the same search.
     */
    private String keyWord = "";
    /**
     * Set only after a search has run, so returning to the screen before any search triggers no
     * refresh.
     */
    private boolean searched = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_convert_order_search;
    }

    @Override
    protected void initView() {
        setTitleText("搜索订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        etSearch = findViewById(R.id.convert_order_search_et);
        TextView tvSearch = findViewById(R.id.convert_order_search_btn);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void doSearch() {
        String text = etSearch.getText().toString().trim();
        // Whitespace-only input trims to empty, so it gets the prompt and the current results stay
        // untouched.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(this, "请输入商品名称");
            return;
        }
        keyWord = text;
        hideKeyboard();
        // The first search creates and attaches the fragment; every later search reuses it, so
        // only one results fragment ever sits in the container.
        if (orderFrag == null) {
            //全部状态的积分订单，按关键字过滤
            orderFrag = MineConvertOrderFrag.instant(-1);
            orderFrag.doRefresh(keyWord);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.convert_order_search_container, orderFrag)
                    .commit();
        } else {
            orderFrag.doRefresh(keyWord);
        }
        searched = true;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //从订单详情回来，订单状态可能已变
        if (searched && orderFrag != null) {
            orderFrag.doRefresh(keyWord);
        }
    }
}
