/*
 * Shows a feedback form where the user picks a feedback type from tags and enters text. initData
 * posts an empty parameter map to the feedback endpoint and fills the shared types list, and
 * setTypes turns that list into tag titles for the flow layout. Selecting tags sets isCheck on the
 * matching entries, and doSubmit later reads those flags to find the chosen type. Submitting
 * checks the type and the content, then posts to the same endpoint with the user id, the optional
 * type id and the trimmed text, and closes the screen only when the server answers 200.
 */
package com.quaratra.kcube.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.FeedbackEntity;
import com.quaratra.kcube.ui.adapter.StringTagAdapter;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import zhoujian.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhoujian.flexbox.widget.TagFlowLayout;

/**
 * 意见反馈：选择反馈类型，填写内容后提交
 */
public class FeedBackGoodsActivity extends BaseActivity {

    /**
     * Used only as the denominator of the counter text, so 42 typed characters show as "42/500".
     */
    private static final int MAX_LENGTH = 500;
    private TagFlowLayout flowType;
    private EditText etContent;
    private TextView tvCount;
    /**
     * Holds the server's types. The tag listener writes each entry's isCheck and doSubmit reads
     * it, so both work on these same instances.
     */
    private final List<FeedbackEntity> types = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_feed_back_goods;
    }

    @Override
    protected void initView() {
        setTitleText("意见反馈");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        flowType = findViewById(R.id.feedback_flow_type);
        etContent = findViewById(R.id.feedback_et_content);
        tvCount = findViewById(R.id.feedback_tv_count);
        tvCount.setText("0/" + MAX_LENGTH);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.length() counts untrimmed characters, so leading and trailing spaces are
                // counted here even though doSubmit trims them.
                tvCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        findViewById(R.id.feedback_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });
    }

    @Override
    protected void initData() {
        // 不带内容时返回反馈类型
        HttpUtils.commonPost("/app/user/feedback", new HashMap<String, String>(), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // A non-200 code only shows the message. types then stays empty, which makes
                // doSubmit skip the type check.
                if (code != 200) {
                    showToast(msg);
                    return;
                }
                BaseListEntity<FeedbackEntity> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<FeedbackEntity>>() {
                }.getType());
                // A null data list leaves any earlier types and tags as they were.
                if (entity.getData() != null) {
                    // The list is cleared before adding so that a repeated load does not duplicate
                    // tags.
                    types.clear();
                    types.addAll(entity.getData());
                    setTypes();
                }
            }
        });
    }

    /**
     * Builds one title per type in list order, so tag i corresponds to types index i. A new
     * adapter replaces the old one on each call.
     */
    private void setTypes() {
        List<String> titles = new ArrayList<>();
        for (FeedbackEntity type : types) {
            titles.add(type.typeTitle);
        }
        StringTagAdapter adapter = new StringTagAdapter(this, titles, null);
        adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectedItems) {
                for (FeedbackEntity type : types) {
                    // Types are matched by title, so two types that share a title are checked or
                    // cleared together.
                    type.isCheck = selectedItems.contains(type.typeTitle);
                }
            }
        });
        flowType.setAdapter(adapter);
    }

    private void doSubmit() {
        String content = etContent.getText().toString().trim();
        FeedbackEntity checked = null;
        // The loop keeps the last checked entry, so if several tags are selected, the one latest
        // in list order is the one submitted.
        for (FeedbackEntity type : types) {
            if (type.isCheck) {
                checked = type;
            }
        }
        // A type is required only when the server returned types. With an empty list, the form is
        // sent with the content alone.
        if (!types.isEmpty() && checked == null) {
            ToastUtils.showToast(this, "请选择反馈类型");
            return;
        }
        // Because content was trimmed, text made only of whitespace counts as empty here.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请填写反馈内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        if (checked != null) {
            map.put("feedbackTypeId", checked.feedbackTypeId);
        }
        map.put("feedbackContent", content);
        // The dialog is dismissed in both onSuccess and onError, so every response path closes it.
        loadDialog.show();
        HttpUtils.commonPost("/app/user/feedback", map, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                loadDialog.dismiss();
                // The server message is shown for any code, but only 200 finishes the screen. On
                // other codes the typed text remains so the user can try again.
                ToastUtils.showToast(FeedBackGoodsActivity.this, msg);
                if (code == 200) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                loadDialog.dismiss();
                // A cancelled call gets no toast, and any other failure shows a generic network
                // message.
                if (call != null && call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(FeedBackGoodsActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }
}
