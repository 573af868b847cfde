/*
 * Binds the replies nested under one comment. Type 2 rows show a reply's avatar, text, time and
 * nickname, and type 3 rows are a "more" entry that only registers a click on its group. Each
 * reply's text view gets its own TextMovementMethods, and its click handler uses that object to
 * decide whether to forward the tap as a row click. makeReplyCommentSpan builds a "回复 name : text"
 * string in which the space and name are clickable.
 */
package com.quaratra.kcube.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.baseAdapter.BaseMultiItemQuickAdapter;
import com.quaratra.kcube.base.baseAdapter.BaseViewHolder;
import com.quaratra.kcube.entity.CommentListEntity;
import com.quaratra.kcube.utils.TextClickSpans;
import com.quaratra.kcube.utils.TextMovementMethods;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.listener.MultiItemEntity;

import java.util.List;

public class vCommentListAdapters extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * the item is comment child(second float comment) layout type
     */
    private static final int COMMENT_TYPE_CHILD = 2;
    /**
     * the item is comment more layout type
     */
    private static final int COMMENT_TYPE_MORE = 3;

    public vCommentListAdapters(List l) {
        super(l);
        addItemType(COMMENT_TYPE_CHILD, R.layout.item_comment_child_new);
        addItemType(COMMENT_TYPE_MORE, R.layout.item_comment_new_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        switch (item.getItemType()) {
            case COMMENT_TYPE_CHILD:
                // Any item of type 2 must be a CommentListEntity.SubordinateBean, or this cast
                // throws ClassCastException.
                bindCommentChild(helper, (CommentListEntity.SubordinateBean) item);
                break;
            case COMMENT_TYPE_MORE:
                bindCommonMore(helper, item);
                break;
        }
    }

    private void bindCommentChild(BaseViewHolder helper,
            CommentListEntity.SubordinateBean item) {
        RelativeLayout rlGroup = helper.getView(R.id.rl_group);
        RoundedImageView ivHeader = helper.getView(R.id.iv_header);
        ImageView ivLike = helper.getView(R.id.iv_like);
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);
        TextView tvContent = helper.getView(R.id.tv_content);
        rlGroup.setTag(item.getItemType());
        helper.addOnClickListener(R.id.rl_group);
        Glide.with(mContext).load(item.getUserHeadimg()).into(ivHeader);


        // Declared final so the anonymous listener below can capture it.
        final TextMovementMethods movementMethods = new TextMovementMethods();
        // String concatenation turns null content into "null ".
        tvContent.setText(item.getCommentContent() + " ");
        tvContent.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If isSpanClick reports the tap hit a span, the row click is skipped, and
                // otherwise performClick forwards the tap to the whole item view.
                if (movementMethods.isSpanClick()){
                    return;
                }
                helper.itemView.performClick();
            }
        });


        // A null or empty insert time becomes a single space.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getInsertTime()) ? " " : item.getInsertTime());
        helper.setText(R.id.tv_user_name, !TextUtils.isEmpty(item.getUserNickname()) ? item.getUserNickname() : " ");
    }

    private void bindEmpty(BaseViewHolder helper, MultiItemEntity item) {

    }

    private void bindCommonMore(BaseViewHolder helper, MultiItemEntity item) {
        LinearLayout llGroup = helper.getView(R.id.ll_group);
        // The tag is the item type, 3 for these rows.
        llGroup.setTag(item.getItemType());
        helper.addOnClickListener(R.id.ll_group);
    }

    /**
     * 可点击的回复评论部分，TextSpan回复
     */
    public SpannableString makeReplyCommentSpan(String userReviewId, String subordinateComment) {
        String name = userReviewId;
        String concept = subordinateComment;
        concept = "回复 " + name + " : " + concept;
        SpannableString spannableString = new SpannableString(concept);
        // A null or empty name gets no span, and a null name still appears as "null" in the text.
        if (!TextUtils.isEmpty(name)) {
            // With name "ab" the text is "回复 ab : …" and codeLength is 4, so the span covers
            // indices 2 to 4: the space after "回复" and "ab".
            int codeLength = name.length() + 2;
            // span covers the space after "回复" and the name
            spannableString.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View widget) {
                }
            }, 2, codeLength + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

}
