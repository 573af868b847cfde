/*
 * Covers the XML children with a status view. Each show* method passes an icon, a message and a
 * click listener to showState, which builds the status view once, hides every other child while
 * remembering its visibility, then sets the icon, text and listener. showContent reverses this by
 * restoring each saved visibility and clearing the map. Repeated show* calls only swap the icon,
 * text and listener, so the saved visibilities stay those from before the first call.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** 类说明：状态布局，XML 里的子 View 是内容；网络错误或没有数据时藏起内容，显示图标 + 文字，点击重试 */
public class ProgressLayout extends RelativeLayout {

    /**
     * Created lazily by the first showState and added as the last, full-size child; null until
     * then.
     */
    private LinearLayout stateView;
    private ImageView stateIcon;
    private TextView stateText;
    /** visibility of each content child, saved while a state view covers the content */
    private final Map<View, Integer> contentVisibility = new HashMap<>();

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        // Returns early when no status view is shown, so calling it in the content state leaves
        // the children untouched.
        if (stateView == null || stateView.getVisibility() != VISIBLE) {
            return;
        }
        stateView.setVisibility(GONE);
        for (Map.Entry<View, Integer> e : contentVisibility.entrySet()) {
            e.getKey().setVisibility(e.getValue());
        }
        // Clearing drops the saved views so the next showState records fresh visibilities.
        contentVisibility.clear();
    }

    public void showNetError(OnClickListener retry) {
        showState(android.R.drawable.ic_dialog_alert, "网络不给力，点击重新加载", retry);
    }

    public void showNone(OnClickListener listener) {
        showState(android.R.drawable.ic_menu_info_details, "暂无数据", listener);
    }

    public void showSearch(OnClickListener listener) {
        showState(android.R.drawable.ic_menu_search, "没有找到相关内容", listener);
    }

    public void showNoCollection(OnClickListener listener) {
        showState(android.R.drawable.btn_star_big_off, "暂无收藏", listener);
    }

    public void showNoInfo(OnClickListener listener) {
        showState(android.R.drawable.ic_menu_info_details, "暂无信息", listener);
    }

    public void showNoComments(OnClickListener listener) {
        showState(android.R.drawable.ic_menu_edit, "暂无评价", listener);
    }

    private void showState(int icon, String text, OnClickListener listener) {
        if (stateView == null) {
            createStateView();
        }
        // Visibilities are saved only on the switch from content to status. Saving again while
        // already shown would record GONE and lose the originals.
        if (stateView.getVisibility() != VISIBLE) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != stateView) {
                    contentVisibility.put(child, child.getVisibility());
                    child.setVisibility(GONE);
                }
            }
            stateView.setVisibility(VISIBLE);
        }
        stateIcon.setImageResource(icon);
        stateText.setText(text);
        // A null listener is accepted; setClickable(true) afterwards keeps the status view
        // consuming taps either way.
        stateView.setOnClickListener(listener);
        stateView.setClickable(true);
    }

    private void createStateView() {
        Context context = getContext();
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateIcon = new ImageView(context);
        stateView.addView(stateIcon, new LinearLayout.LayoutParams(dp(80), dp(80)));
        stateText = new TextView(context);
        stateText.setTextColor(Color.parseColor("#999999"));
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        stateText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        stateView.addView(stateText, textParams);
        stateView.setVisibility(GONE);
        // Added last, so it draws above any remaining content and fills the layout.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        // Converts dp to pixels, rounding to nearest: at density 2.625, dp(12) is 31.5 + 0.5 = 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
