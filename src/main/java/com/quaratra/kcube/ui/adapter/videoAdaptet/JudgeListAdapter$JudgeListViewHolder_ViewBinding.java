/*
 * Binds the five views of a JudgeListViewHolder (avatar, name, date, content and reply ListView)
 * from the item view by id, and clears them on unbind.
 */
package com.quaratra.kcube.ui.adapter.videoAdaptet;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class JudgeListAdapter$JudgeListViewHolder_ViewBinding implements Unbinder {
  private JudgeListAdapter.JudgeListViewHolder target;

  public JudgeListAdapter$JudgeListViewHolder_ViewBinding(JudgeListAdapter.JudgeListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception whose message names the field if the id is missing or
    // the view has another type, so a layout change surfaces at bind time.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.goods_judge_iv, "field 'ivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_judge_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.goods_judge_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.goods_judge_content, "field 'tvContent'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.ll_listView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    JudgeListAdapter.JudgeListViewHolder target = this.target;
    // Nulling target first means a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.mListView = null;
  }
}
