/*
 * Review form for one product of an order: a star rating, text and up to MAX_PHOTOS images. Submit
 * checks the input and disables the button. uploadPhoto then calls itself to upload the photos one
 * at a time, collecting their addresses in photoUrls. Only after every photo is uploaded does
 * postJudge send the review. Any failure goes through failed, which re-enables the button so the
 * user can retry. Success returns result code 10376 with a "refresh" extra and finishes.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.ui.adapter.PhotosAdapter;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 发表评价：星级 + 文字 + 最多 4 张图片；type "1" 商品订单，"2" 积分商品订单
 */
public class PostJudgeGoodsActivity extends BaseActivity {

    /**
     * Both the photo limit and the grid's column count, so every photo fits in one row.
     */
    private static final int MAX_PHOTOS = 4;

    private RatingBar ratingBar;
    private EditText etContent;
    private TextView tvSubmit;

    private String orderId;
    private String goodsId;
    private String type;
    /** 选中的本地图片（压缩后的路径） */
    private final List<String> photos = new ArrayList<>();
    /** 已上传的图片地址 */
    private final List<String> photoUrls = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_post_judge_goods;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        goodsId = getIntent().getStringExtra("goodsId");
        // A missing type is sent as "1" in postJudge.
        type = getIntent().getStringExtra("type");
        setTitleText("发表评价");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        ratingBar = findViewById(R.id.post_judge_rating);
        etContent = findViewById(R.id.post_judge_et_content);
        tvSubmit = findViewById(R.id.post_judge_tv_submit);
        ImageView ivGoods = findViewById(R.id.post_judge_iv_goods);
        // The goodImg extra goes through URLBuilder.getUrl; the placeholder image is shown if it
        // fails to load.
        Glide.with(this)
                .load(URLBuilder.getUrl(getIntent().getStringExtra("goodImg")))
                .error(R.mipmap.default_goods)
                .centerCrop()
                .into(ivGoods);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });
    }

    @Override
    protected void initData() {
        RecyclerView rvPhotos = findViewById(R.id.post_judge_rv_photos);
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.setLayoutManager(new GridLayoutManager(this, MAX_PHOTOS));
        // The adapter is given this activity's photos list itself, and uploadPhoto reads that same
        // list when the user submits.
        PhotosAdapter photosAdapter = new PhotosAdapter(this, photos);
        photosAdapter.setMax(MAX_PHOTOS);
        rvPhotos.setAdapter(photosAdapter);
    }

    private void doSubmit() {
        // The rating is rounded to a whole number: 0.4 rounds to 0 and is rejected, 0.5 rounds to
        // 1 and is accepted.
        int score = Math.round(ratingBar.getRating());
        if (score < 1) {
            ToastUtils.showToast(this, "请为商品打分");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入评价内容");
            return;
        }
        // Blocks a second submit while the uploads run; failed turns the button back on.
        tvSubmit.setEnabled(false);
        loadDialog.show();
        // Cleared so that a retry after a failure starts empty; all photos are uploaded again.
        photoUrls.clear();
        // With no photos, uploadPhoto(0) goes straight to postJudge.
        uploadPhoto(0);
    }

    /**
     * 依次上传图片，全部上传后提交评价
     */
    private void uploadPhoto(final int index) {
        // Every photo has been uploaded, so the review is sent.
        if (index >= photos.size()) {
            postJudge();
            return;
        }
        HttpUtils.doPostImage(new File(photos.get(index)), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // Stops the chain if the screen is closing.
                if (isFinishing()) {
                    return;
                }
                BaseEntity<MineData> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                // A photo counts as uploaded only with code 200 and a non-empty data.imgs. Each
                // success appends its address and moves to the next index, so photoUrls keeps the
                // order of photos. The first failure stops the chain and leaves the rest unsent.
                if (code == 200 && entity.getData() != null && !TextUtils.isEmpty(entity.getData().imgs)) {
                    photoUrls.add(entity.getData().imgs);
                    uploadPhoto(index + 1);
                } else {
                    failed(msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (!isFinishing()) {
                    failed("网络故障,请稍后再试");
                }
            }
        });
    }

    private void postJudge() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("orderId", orderId);
        map.put("productId", goodsId);
        map.put("type", TextUtils.isEmpty(type) ? "1" : type);
        // Uses the same rounding as doSubmit, read again at send time.
        map.put("commentScore", String.valueOf(Math.round(ratingBar.getRating())));
        map.put("commentContent", etContent.getText().toString().trim());
        // Addresses are joined with commas; with no photos this is an empty string.
        map.put("commentImg", TextUtils.join(",", photoUrls));
        HttpUtils.commonPost("/app/product/saveComment", map, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (isFinishing()) {
                    return;
                }
                // A non-200 reply goes through failed, so the user can submit again.
                if (code != 200) {
                    failed(msg);
                    return;
                }
                loadDialog.dismiss();
                ToastUtils.showToast(PostJudgeGoodsActivity.this, msg);
                //订单列表收到后刷新
                Intent intent = new Intent();
                intent.putExtra("refresh", "1");
                // Result code 10376 plus "refresh" = "1" go back to the screen that opened this
                // form.
                setResult(10376, intent);
                finish();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (!isFinishing()) {
                    failed("网络故障,请稍后再试");
                }
            }
        });
    }

    /**
     * Single failure exit: closes the dialog, re-enables submit and toasts the message.
     */
    private void failed(String msg) {
        loadDialog.dismiss();
        tvSubmit.setEnabled(true);
        ToastUtils.showToast(this, msg);
    }
}
