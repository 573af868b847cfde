/*
 * Search screen with server hot keywords and a local history of up to MAX_HISTORY keywords in
 * SharedPreferences. Point-goods searches (type "2") keep a history apart from the others. Every
 * search goes through search(), which trims the input, records it in history and hides the
 * keyboard. For type "2" it then opens ConverSearchListActivity; otherwise it builds goods, doctor
 * and hospital result fragments here. hintLayout and resultLayout take turns being visible, and
 * the tab listener switches fragments through showResultTab.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.SearchHotData;
import com.quaratra.kcube.ui.fragment.searchFrag.SearchDoctorListFrag;
import com.quaratra.kcube.ui.fragment.searchFrag.SearchGoodListFrag;
import com.quaratra.kcube.ui.fragment.searchFrag.SearchHospListFrag;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索：热门搜索 + 搜索历史。extra "type" 为 "2" 时搜积分商品 (ConverSearchListActivity)，
 * 其余在本页分 商品/医生/医院 显示结果，extra "sub" 为先显示的结果页 (0 商品 1 医生 2 医院)
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.search_modify_et)
    EditText etContent;
    @BindView(R.id.search_modify_clean)
    ImageView ivClean;
    @BindView(R.id.search_modify_hots)
    StackLabel hintHots;
    @BindView(R.id.search_modify_history)
    StackLabel hintHistory;
    @BindView(R.id.search_modify_clean_history)
    RelativeLayout rlClean;

    /**
     * When a new keyword pushes the list past this cap, the oldest entries are dropped from the
     * end.
     */
    private static final int MAX_HISTORY = 10;
    private static final String[] RESULT_TABS = {"商品", "医生", "医院"};
    private String type;
    private int firstTab;
    private View hintLayout;
    private View resultLayout;
    private TabLayout resultTab;
    /**
     * One slot per tab, in RESULT_TABS order; the slots stay null until the first in-page search.
     */
    private final Fragment[] resultFrags = new Fragment[RESULT_TABS.length];
    private final List<String> history = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        String sub = getIntent().getStringExtra("sub");
        // Only a single digit 0–2 is accepted; any other value leaves firstTab at 0, the goods
        // tab.
        if (sub != null && sub.matches("[0-2]")) {
            firstTab = Integer.parseInt(sub);
        }
        hintLayout = findViewById(R.id.search_sv_hint);
        resultLayout = findViewById(R.id.search_ll_result);
        resultTab = findViewById(R.id.search_tab_result);
        for (String title : RESULT_TABS) {
            // Tabs are added unselected, so no tab is selected until showResults picks one.
            resultTab.addTab(resultTab.newTab().setText(title), false);
        }
        resultTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showResultTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        etContent.setHint("2".equals(type) ? "搜索积分商品" : "搜索商品、医生、医院");
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs a search; other actions are handled normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etContent.getText().toString());
                    return true;
                }
                return false;
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box has text.
                ivClean.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        ivClean.setVisibility(View.GONE);
        OnLabelClickListener labelClick = new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String labelText) {
                // Hot and history labels share this listener. A tap fills the box, moves the
                // cursor to the end and searches that text.
                etContent.setText(labelText);
                etContent.setSelection(labelText.length());
                search(labelText);
            }
        };
        hintHots.setOnLabelClickListener(labelClick);
        hintHistory.setOnLabelClickListener(labelClick);
    }

    @Override
    protected void initData() {
        // Loads the saved JSON list under this screen's history key; with nothing saved, history
        // stays empty.
        String saved = prefs().getString(historyKey(), null);
        if (saved != null) {
            List<String> list = new Gson().fromJson(saved, new TypeToken<List<String>>() {
            }.getType());
            history.addAll(list);
        }
        showHistory();
        doAsyncGetHots();
    }

    /** 热门搜索 */
    private void doAsyncGetHots() {
        Map<String, String> map = new HashMap<>();
        // Any type other than "2" asks for the type "1" hot keywords.
        map.put("type", "2".equals(type) ? "2" : "1");
        HttpUtils.commonPost("/app/product/getHotSearch", map, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // On a non-200 code the hot labels are left as they were.
                if (code != 200) {
                    return;
                }
                BaseListEntity<SearchHotData> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<SearchHotData>>() {
                }.getType());
                // Null data is treated as an empty list, so no labels are shown.
                List<SearchHotData> hots = entity.getData() == null ? new ArrayList<SearchHotData>() : entity.getData();
                String[] words = new String[hots.size()];
                for (int i = 0; i < hots.size(); i++) {
                    words[i] = hots.get(i).getKeyWord();
                }
                hintHots.setLabels(words);
            }
        });
    }

    @OnClick({R.id.search_modify_clean, R.id.search_modify_clean_history, R.id.search_rl_back, R.id.search_modify_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_modify_clean:
                // Clearing the text brings back the hint view. The result fragments stay added,
                // but their container is hidden.
                etContent.setText("");
                hintLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                break;
            case R.id.search_modify_clean_history:
                // Clears the history both in memory and in storage.
                history.clear();
                prefs().edit().remove(historyKey()).apply();
                showHistory();
                break;
            case R.id.search_rl_back:
                finish();
                break;
            case R.id.search_modify_cancel:
                // This button runs a search with the current text; it does not close the screen.
                search(etContent.getText().toString());
                break;
            default:
                break;
        }
    }

    private void search(String input) {
        String keyword = input.trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast(this, "请输入搜索内容");
            return;
        }
        // Moves the keyword to the front without duplicates: history [a, b, c] searched for "b"
        // becomes [b, a, c]. Adding an 11th distinct keyword then trims the last entry.
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        // The whole list is saved as JSON after every search.
        prefs().edit().putString(historyKey(), new Gson().toJson(history)).apply();
        showHistory();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        }
        // Type "2" results open in another activity; this screen's result area is left alone.
        if ("2".equals(type)) {
            startActivity(new Intent(this, ConverSearchListActivity.class).putExtra("searchTag", keyword));
        } else {
            showResults(keyword);
        }
    }

    /** 商品/医生/医院 三个结果页，换关键字时重建 */
    private void showResults(String keyword) {
        // Fragments for the previous keyword are removed in the same transaction that adds the new
        // ones.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment old : resultFrags) {
            if (old != null) {
                ft.remove(old);
            }
        }
        resultFrags[0] = SearchGoodListFrag.newInstance(keyword, null, null, null);
        resultFrags[1] = SearchDoctorListFrag.newInstance(keyword);
        resultFrags[2] = SearchHospListFrag.newInstance(keyword);
        // If results are already showing, the user's current tab is kept for the new keyword.
        // Otherwise, as on the first search or after clearing, the tab from "sub" is used.
        int selected = resultLayout.getVisibility() == View.VISIBLE ? resultTab.getSelectedTabPosition() : firstTab;
        for (int i = 0; i < resultFrags.length; i++) {
            ft.add(R.id.search_fl_result, resultFrags[i]);
            // All three fragments are added but only the selected one stays visible, so switching
            // tabs just shows and hides them.
            if (i != selected) {
                ft.hide(resultFrags[i]);
            }
        }
        // Allows the commit even after the activity's state has been saved, at the cost of losing
        // the change if the state is restored.
        ft.commitAllowingStateLoss();
        hintLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // Selecting the tab fires the listener, which shows the same fragment again. On the first
        // search no tab is selected yet (position -1), so this always runs then.
        if (resultTab.getSelectedTabPosition() != selected) {
            resultTab.selectTab(resultTab.getTabAt(selected));
        }
    }

    private void showResultTab(int position) {
        // Ignores tab changes before any result fragments exist.
        if (resultFrags[position] == null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < resultFrags.length; i++) {
            if (i == position) {
                ft.show(resultFrags[i]);
            } else {
                ft.hide(resultFrags[i]);
            }
        }
        ft.commitAllowingStateLoss();
    }

    private void showHistory() {
        // Labels are shown newest first, in history order.
        hintHistory.setLabels(history.toArray(new String[0]));
        rlClean.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private SharedPreferences prefs() {
        // One private preferences file holds both history keys.
        return getSharedPreferences("kcube_search", Context.MODE_PRIVATE);
    }

    /** 积分商品与其他搜索分开记历史 */
    private String historyKey() {
        // Keeps point-goods history under its own key so the two kinds of search never share
        // history.
        return "2".equals(type) ? "history_2" : "history_1";
    }
}
