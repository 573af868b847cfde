/*
 * Shows one video's cover, name and comment list, fetched by the videoId extra of the launching
 * intent. initView builds the views and a comment list that the adapter draws from. initData
 * requests the detail and, for a logged-in user, posts a browse record. A successful detail reply
 * fills that list, stores the video address, and switches the progress layout to content or an
 * empty-comments state; failures show a retry that repeats the request. Tapping the cover hides it
 * and starts playback, onPause pauses playback, and onDestroy stops it and cancels every request
 * tagged with this activity.
 */
package com.quaratra.kcube.ui.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.VideoDetailEntity;
import com.quaratra.kcube.ui.adapter.vCommentListAdapter;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.listener.MultiItemEntity;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 视频详情：封面 (点击播放)、标题和评论；登录时记入浏览记录
 */
public class VideoDetailActivity extends BaseActivity {

    /**
     * Read from the intent in initView and sent unchanged in both the detail and the browse-record
     * requests.
     */
    private String videoId;
    private VideoView mVideoView;
    private ImageView ivCover;
    private TextView tvName;
    private TextView tvCommentNum;
    private ProgressLayout mProgressLayout;
    /**
     * setData refills this list in place and then notifies the adapter that was built over it.
     */
    private final List<MultiItemEntity> comments = new ArrayList<>();
    private vCommentListAdapter mAdapter;
    /**
     * Null until a detail reply arrives; the cover click does nothing while it is null or empty.
     */
    private String videoUrl;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        setTitleText("视频详情");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        videoId = getIntent().getStringExtra("videoId");
        mVideoView = findViewById(R.id.video_detail_vv);
        ivCover = findViewById(R.id.video_detail_iv_cover);
        tvName = findViewById(R.id.video_detail_tv_name);
        tvCommentNum = findViewById(R.id.video_detail_tv_comment_num);
        mProgressLayout = findViewById(R.id.progress_layout);
        RecyclerView recyclerView = findViewById(R.id.video_detail_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new vCommentListAdapter(comments);
        recyclerView.setAdapter(mAdapter);
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(videoUrl)) {
                    return;
                }
                ivCover.setVisibility(View.GONE);
                // The media controller is attached on the first successful tap, and the stored
                // address is passed through URLBuilder.getUrl before being parsed into a Uri.
                mVideoView.setMediaController(new MediaController(VideoDetailActivity.this));
                mVideoView.setVideoURI(Uri.parse(URLBuilder.getUrl(videoUrl)));
                mVideoView.start();
            }
        });
    }

    @Override
    protected void initData() {
        doAsyncGetDetail();
        // The browse record needs the user id, so it is posted only when logged in; it runs
        // alongside the detail request, not after it.
        if (mUtils.isLogin()) {
            doAsyncBrowseRecord();
        }
    }

    private void doAsyncGetDetail() {
        // The parameter map is formatted by URLBuilder.format and AES-encrypted into the data
        // field, while the AES key itself travels RSA-encrypted in the key field.
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            // Tagging the request with this activity lets onDestroy cancel it through cancelTag.
            OkHttpUtils.post()
                    .url("https://www.shop-app.example/app/banner/getVideoDetail")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<VideoDetailEntity>>() {
                        @Override
                        public BaseEntity<VideoDetailEntity> parseNetworkResponse(Response response) throws Exception {
                            // The body is parsed through a TypeToken so that the generic
                            // BaseEntity keeps VideoDetailEntity as its payload type.
                            String json = response.body().string().trim();
                            LogUtils.i("getVideoDetail -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<VideoDetailEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<VideoDetailEntity> response) {
                            // Success needs a non-null reply, code "200" and non-null data; in
                            // every other case any server message is toasted and the retry view is
                            // shown.
                            if (response != null && "200".equals(response.getCode()) && response.getData() != null) {
                                setData(response.getData());
                            } else {
                                if (response != null) {
                                    showToast(response.getMsg());
                                }
                                showNetError();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call != null && call.isCanceled()) {
                                call.cancel();
                            } else {
                                // Only a call that was not canceled shows the retry view.
                                showNetError();
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions from encrypting or building the request are only printed, and no error
            // view is shown.
            e.printStackTrace();
        }
    }

    private void setData(VideoDetailEntity data) {
        videoUrl = data.getVideoUrl();
        tvName.setText(data.getVideoName());
        // Image loading is skipped while the activity is finishing; if loading fails,
        // default_goods is shown instead, center-cropped like the cover.
        if (!isFinishing()) {
            Glide.with(this).load(URLBuilder.getUrl(data.getVideoImg())).error(R.mipmap.default_goods).centerCrop().into(ivCover);
        }
        // Clearing before refilling keeps a retry from duplicating comments; the count label
        // follows the list size, so three comments read 评论 (3), and a null list gives 评论 (0).
        comments.clear();
        if (data.getComments() != null) {
            comments.addAll(data.getComments());
        }
        tvCommentNum.setText("评论 (" + comments.size() + ")");
        mAdapter.notifyDataSetChanged();
        // An empty list shows the no-comments state instead of content, even though the name and
        // cover are already set.
        if (comments.isEmpty()) {
            mProgressLayout.showNoComments(null);
        } else {
            mProgressLayout.showContent();
        }
    }

    private void showNetError() {
        // The retry repeats only the detail request, not the browse record.
        mProgressLayout.showNetError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAsyncGetDetail();
            }
        });
    }

    /** 浏览记录：toType "0" 视频 */
    private void doAsyncBrowseRecord() {
        // The user id comes from mUtils, and toId is the same videoId used by the detail request.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("toType", "0");
        map.put("toId", videoId);
        try {
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/user/addBrowseRecord")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), NormalEntity.class);
                        }

                        // The parsed reply is not used.
                        @Override
                        public void onResponse(NormalEntity entity) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only while playing, so leaving the screen before playback starts changes nothing.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped and tagged requests are cancelled before super.onDestroy, so pending
        // replies do not go on to fill this screen's views.
        mVideoView.stopPlayback();
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
