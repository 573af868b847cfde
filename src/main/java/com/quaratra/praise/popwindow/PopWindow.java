/*
 * Builds and shows a popup under an anchor view. Builder collects the content view and optional
 * control-view animations, and show creates the window and displays it in one step. The root is a
 * dimmed FrameLayout around the content, which closes the window when tapped. The dismiss listener
 * then plays the hide animation on the control view.
 */
package com.quaratra.praise.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.AnimRes;

/** 类说明：标题栏下方弹出的下拉筛选窗，下方半透明遮罩点一下即关闭，可让箭头等控件随开关播放动画 */
public class PopWindow {

    /** Where the window appears; PopDown = under the anchor view. */
    public enum PopWindowStyle {
        PopDown
    }

    private final PopupWindow popupWindow;
    private final View controlView;
    private final int hideAnimId;
    private final boolean restoreAnim;

    private PopWindow(Builder builder) {
        controlView = builder.controlView;
        hideAnimId = builder.hideAnimId;
        restoreAnim = builder.restoreAnim;
        FrameLayout root = new FrameLayout(builder.context);
        root.setBackgroundColor(Color.parseColor("#66000000"));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A view can have only one parent, so a content view reused from an earlier popup is
        // detached first; addView would otherwise throw.
        if (builder.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) builder.view.getParent()).removeView(builder.view);
        }
        // A clickable content view consumes its own taps, so they don't fall through to the root's
        // dismiss listener.
        builder.view.setClickable(true);
        root.addView(builder.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The final true makes the popup focusable, so it receives key input such as back.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable set together with setOutsideTouchable lets a touch outside the
        // window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (controlView != null && restoreAnim && hideAnimId != 0) {
                    controlView.startAnimation(AnimationUtils.loadAnimation(controlView.getContext(), hideAnimId));
                }
            }
        });
    }

    private void showUnder(View anchor, int showAnimId) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        // Height runs from the anchor's bottom edge to the bottom of the screen. Example: a 2000
        // px screen with the anchor's top at 200 and height 100 gives 1700. A non-positive result
        // leaves the MATCH_PARENT height.
        int height = screenHeight - location[1] - anchor.getHeight();
        if (height > 0) {
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(anchor);
        if (controlView != null && showAnimId != 0) {
            controlView.startAnimation(AnimationUtils.loadAnimation(controlView.getContext(), showAnimId));
        }
    }

    /**
     * Closing through here or by touch both run the dismiss listener, so the hide animation plays
     * either way.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View view;
        private View controlView;
        private int showAnimId;
        private int hideAnimId;
        private boolean restoreAnim;

        public Builder(Context context) {
            this.context = context;
        }

        /** Only PopDown exists. */
        public Builder setStyle(PopWindowStyle style) {
            return this;
        }

        /**
         * Required before show, because the PopWindow constructor reads this view without a null
         * check.
         */
        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * @param controlView view animated with showAnimId on show (e.g. an arrow), may be null
         * @param restoreAnim whether hideAnimId is played on dismiss
         */
        public Builder setControlViewAnim(View controlView, @AnimRes int showAnimId, @AnimRes int hideAnimId, boolean restoreAnim) {
            this.controlView = controlView;
            this.showAnimId = showAnimId;
            this.hideAnimId = hideAnimId;
            this.restoreAnim = restoreAnim;
            return this;
        }

        /**
         * Each call builds a new window around the same view, after detaching that view from any
         * earlier parent.
         */
        public PopWindow show(View anchor) {
            PopWindow popWindow = new PopWindow(this);
            popWindow.showUnder(anchor, showAnimId);
            return popWindow;
        }
    }
}
