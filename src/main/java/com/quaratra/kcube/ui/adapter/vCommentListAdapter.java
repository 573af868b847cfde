/*
 * Binds top-level comments into a multi-type RecyclerView adapter. Type 1 rows show the
 * commenter's avatar, name, time, text and like state, and each row builds a nested vertical list
 * of its replies using vCommentListAdapters. Types 4 and 6 get their own layouts, but nothing is
 * bound on them. Clicks on the like area and the row group go through helper.addOnClickListener,
 * with the item's type stored as each view's tag.
 */
package com.quaratra.kcube.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.baseAdapter.BaseMultiItemQuickAdapter;
import com.quaratra.kcube.base.baseAdapter.BaseViewHolder;
import com.quaratra.kcube.entity.CommentListEntity;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.listener.MultiItemEntity;

import java.util.List;

public class vCommentListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public vCommentListAdapter(List l) {
        super(l);

        // item types: 1 = parent comment, 4 = empty, 6 = error
        addItemType(1, R.layout.item_comment_new);
        addItemType(4, R.layout.item_comment_empty);
        addItemType(6, R.layout.item_comment_error);
    }

    public void getText(String str){

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Item types other than 1, 4 and 6 fall through the switch, so nothing is bound for them.
        switch (item.getItemType()) {
            case 1:
                // Any item of type 1 must be a CommentListEntity, or this cast throws
                // ClassCastException.
                bindCommentParent(helper, (CommentListEntity) item);
                break;
            case 4:
                bindEmpty(helper, item);
                break;
            case 6:
                bindEmpty(helper, item);
                break;
        }
    }

    private void bindCommentParent(BaseViewHolder helper, CommentListEntity item) {
        LinearLayout llLike = helper.getView(R.id.ll_like);
        RelativeLayout rlGroup = helper.getView(R.id.rl_group);
        RoundedImageView ivHeader = helper.getView(R.id.iv_header);
        ImageView ivLike = helper.getView(R.id.iv_like);
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);
        TextView tvContent = helper.getView(R.id.tv_content);

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);

        // A new layout manager and reply adapter are made on every bind, so a recycled row shows
        // only the current comment's replies.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        vCommentListAdapters commentListAdapter = new vCommentListAdapters(item.getSubordinate());
        helper.<RecyclerView>getView(R.id.recyclerview).setAdapter(commentListAdapter);

        // Clears any listener set directly on the view before its click is registered through
        // helper.addOnClickListener.
        llLike.setOnClickListener(null);
        llLike.setTag(item.getItemType());
        helper.addOnClickListener(R.id.ll_like);
        rlGroup.setTag(item.getItemType());
        helper.addOnClickListener(R.id.rl_group);
        // isColl 0 shows the not-liked icon, and any other value shows the liked icon.
        ivLike.setImageResource(item.isColl == 0 ? R.mipmap.icon_no_like_smart : R.mipmap.icon_like_smart);
        tvLikeCount.setText(String.valueOf(item.collectionCount));
        // A count of 0 or below hides the view, while 3 shows "3".
        tvLikeCount.setVisibility(item.collectionCount <= 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_time, item.getInsertTime());
        // A null or empty nickname is replaced by a single space.
        helper.setText(R.id.tv_user_name, TextUtils.isEmpty(item.getUserNickname()) ? " " : item.getUserNickname());
        // Content always gets two trailing spaces, so null content gives three spaces.
        tvContent.setText((!TextUtils.isEmpty(item.getCommentContent()) ? item.getCommentContent() : " ") + "  ");
        Glide.with(mContext).load(item.getUserHeadimg()).into(ivHeader);

    }

    private void bindEmpty(BaseViewHolder helper, MultiItemEntity item) {

    }
}
