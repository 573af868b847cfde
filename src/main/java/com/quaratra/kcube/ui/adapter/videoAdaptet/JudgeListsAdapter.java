/*
 * BaseAdapter for the reply list nested in a comment row, where each reply becomes a freshly
 * inflated view showing name, content, date and avatar. JudgeListAdapter calls getView once per
 * reply to measure heights before the ListView draws them.
 */
package com.quaratra.kcube.ui.adapter.videoAdaptet;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.VideoCommentBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class JudgeListsAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<VideoCommentBean.SubordinateBean> data;
    private Context context;
    public JudgeListsAdapter(Context context, List<VideoCommentBean.SubordinateBean> data) {
        this.data = data;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (data != null)
            return data.size();

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Throws for a null list or an index out of range.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns null if no inflater was obtained.
        View itemView = null;
        if (layoutInflater != null) {
            // convertView is ignored, so every call inflates and binds a new view. Inflating
            // without a parent drops the layout root's own layout params.
            itemView = layoutInflater.inflate(R.layout.item_video_judges, null);
            RoundedImageView ivHeader = itemView.findViewById(R.id.goods_judge_iv);
            TextView tvName = itemView.findViewById(R.id.goods_judge_name);
            TextView tvDate = itemView.findViewById(R.id.goods_judge_date);
            TextView tvContent = itemView.findViewById(R.id.goods_judge_content);

            Log.i("TAG ==== ", "getView: "+position);
            tvName.setText(data.get(position).getUserNickname());
            tvContent.setText(data.get(position).getCommentContent());
            tvDate.setText(data.get(position).getInsertTime());
            // The avatar is requested even when its path is empty, and failures show the default
            // goods image.
            Glide.with(context).load(URLBuilder.getUrl(data.get(position).getUserHeadimg()))
                    .error(R.mipmap.default_goods)
                    .centerCrop()
                    .into(ivHeader);
        }
        return itemView;
    }

}
