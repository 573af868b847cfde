/*
 * Wires MyHistoryListActivity's views by id and routes their clicks to its onViewClicked. The
 * constructor looks up each required view in source, assigns it to the activity's field, and wraps
 * each clickable view in a DebouncingOnClickListener that forwards the view to onViewClicked.
 * Clickable views are also kept in fields here so that unbind can detach them. unbind may run only
 * once after construction: it nulls the activity's fields, removes all six click listeners, and
 * throws if called again.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyHistoryListActivity_ViewBinding implements Unbinder {
    private MyHistoryListActivity target;

    private View tvAllClearView;
    private View tvAllProjectView;
    private View tvAllVideoView;
    private View tvAllView;
    private View goodNumLayoutView;
    private View videoNumLayoutView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public MyHistoryListActivity_ViewBinding(MyHistoryListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyHistoryListActivity_ViewBinding(final MyHistoryListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
        // description string names the field in that error.
        target.tvColletGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_collet_goods_num, "field 'tvColletGoodsNum'", TextView.class);
        target.tvColletVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_collet_video_num, "field 'tvColletVideoNum'", TextView.class);
        // For views that are both fields and click targets, the view is found once, cast for the
        // field, and saved in tvAllClearView for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_all_clear, "field 'tvAllClear' and method 'onViewClicked'");
        target.tvAllClear = Utils.castView(view, R.id.tv_all_clear, "field 'tvAllClear'", TextView.class);
        tvAllClearView = view;
        // The debouncing listener drops a click that arrives before the previous one has finished
        // dispatching, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_project, "field 'tvAllProject' and method 'onViewClicked'");
        target.tvAllProject = Utils.castView(view, R.id.tv_all_project, "field 'tvAllProject'", TextView.class);
        tvAllProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_video, "field 'tvAllVideo' and method 'onViewClicked'");
        target.tvAllVideo = Utils.castView(view, R.id.tv_all_video, "field 'tvAllVideo'", TextView.class);
        tvAllVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
        // The two counter rows are click targets only; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.rl_collet_good_num, "method 'onViewClicked'");
        goodNumLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_collet_video_num, "method 'onViewClicked'");
        videoNumLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyHistoryListActivity target = this.target;
        // A null target means unbind already ran. this.target is cleared before anything else so
        // that a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvColletGoodsNum = null;
        target.tvColletVideoNum = null;
        target.tvAllClear = null;
        target.tvAllProject = null;
        target.tvAllVideo = null;
        target.tvAll = null;
        target.mRecyclerView = null;
        target.mProgressLayout = null;

        // Listeners are removed through the views saved in this class, because the activity's
        // fields were nulled just above.
        tvAllClearView.setOnClickListener(null);
        tvAllClearView = null;
        tvAllProjectView.setOnClickListener(null);
        tvAllProjectView = null;
        tvAllVideoView.setOnClickListener(null);
        tvAllVideoView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        goodNumLayoutView.setOnClickListener(null);
        goodNumLayoutView = null;
        videoNumLayoutView.setOnClickListener(null);
        videoNumLayoutView = null;
    }
}
