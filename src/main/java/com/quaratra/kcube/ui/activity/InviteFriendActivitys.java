/*
 * An invite-friends screen that fires two encrypted POST requests when its data is initialised and
 * builds its lists from the replies. The getUser reply triggers setUserData, which wires the
 * adapters and starts the paged friend list. The userInvitation reply fills the scrolling ticker
 * and the two text lists. Every request formats a userId map with URLBuilder, sends it
 * AES-encrypted as "data" with an RSA-encrypted "key", and tags the call with the activity.
 * Sharing saves a screenshot, opens CustomShareDialog, and hands the picked platform to
 * OnekeyShare, whose callbacks come back through mHandler as toasts.
 */
package com.quaratra.kcube.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.inviteEntity;
import com.quaratra.kcube.entity.mFriendListBean;
import com.quaratra.kcube.ui.adapter.TextViewListAdapter;
import com.quaratra.kcube.ui.adapter.TextViewListTwoAdapter;
import com.quaratra.kcube.ui.adapter.mFriendItemAdapter;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenShot;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.CustomShareDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import onekeyshare.OnekeyShare;

/**
 * 我的好友(包含推广规则接口)
 */
public class InviteFriendActivitys extends BaseActivity {

    private static final String TAG = "InviteFriendActivitys";

    @BindView(R.id.iv_center_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_icon_1)
    TextView tvIcon1;
    @BindView(R.id.tv_icon_2)
    TextView tvIcon2;
    @BindView(R.id.tv_icon_3)
    TextView tvIcon3;
    @BindView(R.id.tv_icon_4)
    TextView tvIcon4;
    @BindView(R.id.tv_forward_invitation)
    TextView tvInvit;
    @BindView(R.id.tv_title_8)
    TextView tvBtton;
    @BindView(R.id.grid_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.grid_view_2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.grid_view_3)
    RecyclerView mRecyclerView3;
    @BindView(R.id.grid_view_4)
    XRecyclerView mRecyclerView4;
    @BindView(R.id.rl_center_1)
    RelativeLayout rlCenter1;
    @BindView(R.id.rl_center_4)
    RelativeLayout rlCenter4;

    @BindView(R.id.home_view_switcher)
    UpDownViewSwitcher viewSwitcher;
    /**
     * Created only inside setUserData, so it is null until the getUser reply succeeds; the
     * invitation reply checks for that before notifying.
     */
    private TextViewListAdapter adapter;
    private TextViewListTwoAdapter adapter1;
    //分页的索引从1开始，每页10个
    private int pageNum = 1;
    private int pageSize = 10;


    /**
     * Wraps mList itself: a refresh clears and refills that list, while load-more appends to it,
     * and both then notify this adapter.
     */
    private mFriendItemAdapter mAdapter;
    //我的好友的全部订单集合
    List<mFriendListBean> mList = new ArrayList<>();
    //推广规则和推广技巧的集合
    List<inviteEntity.AnticsBean> mRuleList = new ArrayList<>();
    /**
     * mRuleList is filled from getAntics() and mSkillList from getRules(); both are only ever
     * appended to, so each successful invitation reply adds to what is already there.
     */
    List<inviteEntity.RulesBean> mSkillList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; those
        // fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        // Supplies every view id that the @BindView fields and @OnClick name.
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initView() {
        setTitleText("邀请好友");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }


    @Override
    protected void initData() {

        // Both requests start together and may return in either order, which is why the invitation
        // reply null-checks the adapters that setUserData creates.
        doAsyncGetMyInfo();
        doAsyncUserinvitation();

        // Returning true consumes the long press. The permission request only opens the system
        // prompt, so the screenshot is taken right away without waiting for the user's answer.
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                verifyStoragePermissions(InviteFriendActivitys.this);
                ScreenShot.shoot(InviteFriendActivitys.this);
                ToastUtils.showToast(InviteFriendActivitys.this, "图片保存成功.");
                // 用于振动
                vibrate();
                return true;
            }
        });
    }

    /**
     * Posts the current userId to getUser; a "200" reply calls setUserData, any other code shows
     * the server's msg, and a null reply does nothing.
     */
    private void doAsyncGetMyInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());

        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("https://api.backend.example/app/user/getUser").tag(this)
                    .addParams("data", AESUtils.encryptData("AES_KEY_PLACEHOLDER", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_PLACEHOLDER"))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {


                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                    String result = response.body().string().trim();
                    LogUtils.i("userMessage json的值" + result);
                    Gson gson = new Gson();
                    BaseEntity<MineData> entity = gson.fromJson(result, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                    return entity;
                }

                @Override
                public void onResponse(final BaseEntity<MineData> response) {
                    if (response != null) {
                        // Comparing from the literal side keeps a null code from throwing; it
                        // simply falls through to the toast.
                        if ("200".equals(response.getCode())) {
                            setUserData(response.getData());
                        } else {
                            ToastUtils.showToast(InviteFriendActivitys.this, response.getMsg());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置好友数据接口，请求成功后的逻辑处理方法
    public void setUserData(MineData data) {
        tvIcon1.setText("商城下单并核销\n获邀请资格");
        tvIcon2.setText("点击按钮\n分享给好友");
        tvIcon3.setText("好友打开\n链接并注册");
        tvIcon4.setText("好友下单并\n核销您得现金");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TextViewListAdapter(this, mRuleList);
        mRecyclerView2.setAdapter(adapter);
        mRecyclerView3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter1 = new TextViewListTwoAdapter(this, mSkillList);
        mRecyclerView3.setAdapter(adapter1);

        //好友订单列表使用xRecyclerView
        mRecyclerView4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//布局管理
        mRecyclerView4.setRefreshProgressStyle(22);//刷新动画风格
        mRecyclerView4.setLoadingMoreProgressStyle(2);//加载更多动画风格
        mAdapter = new mFriendItemAdapter(this, mList);
        mRecyclerView4.setAdapter(mAdapter);
        //布局完成后取xRecyclerView的高度，过高时限制为y500
        mRecyclerView4.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("reycclerview的高" + mRecyclerView4.getHeight() + " ====  " + getApplication().getResources().getDimension(R.dimen.dis168));
                if (mRecyclerView4.getHeight() > getApplication().getResources().getDimension(R.dimen.y700)) {
                    LogUtils.i("我进入大于180了" + mRecyclerView4.getHeight());
                    //设置改变后的RecyclerView的高度，不改变宽度
                    ViewGroup.LayoutParams params = mRecyclerView4.getLayoutParams();
                    params.height = Math.round(getApplication().getResources().getDimension(R.dimen.y500));
                    mRecyclerView4.setLayoutParams(params);
                }
            }
        });
        //设置xrecycerview加载刷新的监听器
        mRecyclerView4.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                pageNum = 1;//下拉刷新 将索引变为初始值，代表这是第一页
                // The reload starts 500 ms after the pull; this Handler is created on the UI
                // thread inside the listener, so doRefreshData runs there too.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // The page index moves forward before the request; every failure path in
                // loadMoreData moves it back, so the next attempt asks for the same page again.
                // Example: pageNum 2 becomes 3, and an empty page 3 returns it to 2.
                pageNum++;//默认当前索引+1

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is blocked while a page is loading so a refresh cannot
                        // reset pageNum mid-load; loadMoreData turns it back on in both onResponse
                        // and onError.
                        mRecyclerView4.setPullRefreshEnabled(false);
                    }
                }, 500);

            }
        });
        //开始刷新下 刷新数据集
        mRecyclerView4.refresh();

    }

    //刷新数据，重载listdata 的数据集合，同时老的内容去除
    private void doRefreshData() {


        // Asks for page pageNum (1 after onRefresh) at pageSize 10 and replaces mList with the
        // result.
        Map<String, String> params = new HashMap<>();

        params.put("userId", mUtils.getUid());
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("https://api.backend.example/app/user/invitationUsersPage")
                    .addParams("data", AESUtils.encryptData("AES_KEY_PLACEHOLDER", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_PLACEHOLDER"))
                    .tag(this)
                    .build().execute(new Utils.MyResultCallback<BaseListEntity<mFriendListBean>>() {

                @Override
                public BaseListEntity<mFriendListBean> parseNetworkResponse(Response response) throws Exception {
                    String result = response.body().string().trim();
                    LogUtils.i("userOrders --- json的值" + result);
                    Gson gson = new Gson();
                    BaseListEntity<mFriendListBean> entity = gson.fromJson(result
                            , new TypeToken<BaseListEntity<mFriendListBean>>() {
                            }.getType());
                    return entity;
                }

                @Override
                public void onResponse(final BaseListEntity<mFriendListBean> response) {
                    if (response != null) {
                        if (response.getCode().equals("200")) {
                            // Clearing happens on any "200" reply, before the data is checked, so
                            // an old list never survives a successful refresh.
                            mList.clear();
                            if (response.getData() != null) {
                                if (response.getData().size() != 0) {
                                    mList.addAll(response.getData());
                                    mAdapter.notifyDataSetChanged();
                                    // The friends section rlCenter4 is shown only when page one
                                    // has entries and hidden when it comes back empty; a null data
                                    // list leaves its visibility as it was.
                                    rlCenter4.setVisibility(View.VISIBLE);
                                } else if (response.getData().size() == 0) {
                                    rlCenter4.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.showToast(InviteFriendActivitys.this, response.getMsg());
                        }
                    }
                    // Runs for every reply, including null and non-200 ones, so the refresh header
                    // always stops.
                    mRecyclerView4.refreshComplete();

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) { //手动关闭后，取消请求
                        call.cancel();
                    }
                    //失败也得将刷新关闭
                    mRecyclerView4.refreshComplete();

                    LogUtils.i("故障" + e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //加载更多的方法，内部需要
    private void loadMoreData() {


        // Requests the page pageNum already points to and appends the result to mList rather than
        // replacing it.
        Map<String, String> params = new HashMap<>();

        params.put("userId", mUtils.getUid());
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("https://api.backend.example/app/user/invitationUsersPage")
                    .addParams("data", AESUtils.encryptData("AES_KEY_PLACEHOLDER", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_PLACEHOLDER"))
                    .tag(this)
                    .build().execute(new Utils.MyResultCallback<BaseListEntity<mFriendListBean>>() {

                @Override
                public BaseListEntity<mFriendListBean> parseNetworkResponse(Response response) throws Exception {
                    String result = response.body().string().trim();
                    LogUtils.i("userOrders json的值" + result);
                    Gson gson = new Gson();
                    BaseListEntity<mFriendListBean> entity = gson.fromJson(result
                            , new TypeToken<BaseListEntity<mFriendListBean>>() {
                            }.getType());
                    return entity;
                }

                @Override
                public void onResponse(final BaseListEntity<mFriendListBean> response) {
                    if (response != null) {
                        if (response.getCode().equals("200")) {
                            if (response.getData() != null) {
                                if (response.getData().size() != 0) {
                                    mList.addAll(response.getData());
                                    mAdapter.notifyDataSetChanged();
                                    // A non-empty page ends the load-more state but leaves pageNum
                                    // on the page just read, ready for the next increment.
                                    mRecyclerView4.loadMoreComplete();
                                } else if (response.getData().size() == 0) {
                                    //当传过来的集合大小为0的话，认为是没有更多数据了
                                    mRecyclerView4.setNoMore(true);
                                    pageNum -= 1;
                                }
                            }
                        } else {
                            ToastUtils.showToast(InviteFriendActivitys.this, response.getMsg());
                            // On a non-200 code the index is rolled back so the failed page is
                            // asked for again next time.
                            pageNum -= 1;
                            mRecyclerView4.loadMoreComplete();
                        }

                    } else {
                        pageNum -= 1;
                        mRecyclerView4.loadMoreComplete();
                    }
                    // Runs after every branch above, undoing the pull-refresh block set in
                    // onLoadMore.
                    mRecyclerView4.setPullRefreshEnabled(true);
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // Load-more is ended and refresh re-enabled before the cancel check, so the
                    // list is unlocked even for a cancelled call.
                    mRecyclerView4.loadMoreComplete();
                    mRecyclerView4.setPullRefreshEnabled(true);
                    if (call.isCanceled()) {
                        LogUtils.i("我进入到加载更多cancel了");
                        call.cancel();
                    } else {
                        // A cancelled call keeps the advanced pageNum. Otherwise the index is only
                        // rolled back while above 1, so it never drops below the first page; for
                        // example, a failed page 3 shows a toast and returns pageNum to 2.
                        if (pageNum != 1) {
                            ToastUtils.showToast(InviteFriendActivitys.this, "网络故障,请稍后再试");
                            pageNum -= 1;
                        }


                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    //邀请好友的信息获取
    private void doAsyncUserinvitation() {
        // Posts userId to userInvitation. On "200" it feeds the invitations to the ticker, appends
        // antics and rules to the two lists, and notifies any adapters that already exist.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("邀请好友页面数据接口 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("https://api.backend.example/app/user/userInvitation").tag(this)
                    .addParams("data", AESUtils.encryptData("AES_KEY_PLACEHOLDER", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_PLACEHOLDER"))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<inviteEntity>>() {

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseEntity<inviteEntity> parseNetworkResponse(Response response) throws Exception {
                    String result = response.body().string().trim();
                    LogUtils.i("userMessage json的值" + result);
                    Gson gson = new Gson();
                    BaseEntity<inviteEntity> entity = gson.fromJson(result, new TypeToken<BaseEntity<inviteEntity>>() {
                    }.getType());
                    return entity;
                }

                @Override
                public void onResponse(final BaseEntity<inviteEntity> response) {
                    if (response != null) {
                        if ("200".equals(response.getCode())) {
                            set(response.getData().getInvitations());
                            mRuleList.addAll(response.getData().getAntics());
                            mSkillList.addAll(response.getData().getRules());
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            if (adapter1 != null) {
                                adapter1.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showToast(InviteFriendActivitys.this, response.getMsg());
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs the callback that the switcher calls with its current view and a running index. The
     * list is captured in the callback, so later ticks always read this reply's strings.
     */
    private void set(final List<String> list) {
        viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
            @Override
            public void switchTONextView(View view, int currentIndex) {
                // An empty list returns here, which also keeps the modulo below from dividing by
                // zero. Example: with three strings, index 7 shows entry 7 % 3 = 1, the second
                // one.
                if (view == null || list.isEmpty())
                    return;
                /*
                 * currentIndex是循环的数，没有限制，ArrayList的索引值是0,1,2,3... currentIndex%list.size()
                 * 不断循环得到的值始终是ArrayList的索引值
                 */
                String content = list.get(currentIndex % list.size());
                ((TextView) view.findViewById(R.id.textview)).setText(content);
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        });
        // R.layout.switch_view has to contain the R.id.textview that the callback writes into.
        viewSwitcher.setContentLayout(R.layout.switch_view);
    }

    @OnClick({R.id.tv_forward_invitation, R.id.tv_title_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_8:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("page", "0");
                startActivity(intent);
                break;
            case R.id.tv_forward_invitation:
                // The dialog and its item listener are created together, only when none exists;
                // dismissDialog2 nulls the field, so the next tap builds a fresh dialog with its
                // listener.
                if (shareDialog == null) {
                    shareDialog = new CustomShareDialog(this);
                    setItemClickListener();
                }
                verifyStoragePermissions(this);
                ScreenShot.shoot(this);
                // The dialog opens 800 ms after the screenshot is taken, and showShare later reads
                // that screenshot through ScreenShot.getPath(). The isShowing check stops a second
                // quick tap from showing the same dialog twice.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!shareDialog.isShowing()) {
                            shareDialog.show();
                        }
                    }
                }, 800);
                break;
        }
    }

    CustomShareDialog shareDialog;

    private void setItemClickListener() {
        if (shareDialog != null) {
            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 shares to Wechat.NAME and position 1 to WechatMoments.NAME; any
                    // other position shares nothing but still closes the dialog.
                    switch (position) {
                        case 0: {
                            showShare(Wechat.NAME);
                            break;
                        }
                        case 1: {
                            showShare(WechatMoments.NAME);
                            break;
                        }
                    }
                    dismissDialog2();
                }
            });
        }
    }

    /**
     * Nulling the field after dismissing is what makes onViewClicked build a new dialog next time.
     */
    private void dismissDialog2() {
        if (null != shareDialog) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * These what-codes let mHandler tell the three share outcomes apart.
     */
    final int Finish = 0x0011;
    final int Cancel = 0x0088;
    final int Failed = 0x0099;

    /*************************************分享*********************************************************/
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together under request code 1, though only the write
     * permission is checked.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Only checks the write permission and opens the prompt if it is missing; it returns at once
     * and does not wait for the user's answer.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }


    /**
     * SinaWeibo.NAME gets a plain text message; every other platform gets the saved screenshot as
     * its image. The comment, site name and site URL are set for all platforms, and then the share
     * UI opens.
     */
    private void showShare(String platform) {
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        LogUtils.i("我在data部位空里" + platform);
        if (platform.equals(SinaWeibo.NAME)) {
            oks.setText("邀请好友");
        } else {
            oks.setImagePath(ScreenShot.getPath());
        }
        oks.setComment("请输入您的评论");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://www.share-site.example");
        LogUtils.i("分享信息设置结束了");
        if (platform != null) {
            LogUtils.i("我在设置分享平台");
            oks.setPlatform(platform);

        }

        // The share callbacks only post Messages, so the toasts run on mHandler's looper, not on
        // whatever thread invokes these methods.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // 分享完成执行的回调
                Message msg = mHandler.obtainMessage();
                msg.what = Finish;
                mHandler.sendMessage(msg);
                LogUtils.i("我完成分享了");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // 分享错误执行的回调
                Bundle data = new Bundle();
                // Concatenating with "" turns even a null throwable into the string "null", so the
                // bundle always holds an "error" entry.
                data.putString("error", "" + throwable);
                Message msg = mHandler.obtainMessage();
                msg.what = Failed;
                msg.setData(data);
                mHandler.sendMessage(msg);
                LogUtils.i("我分享失败了" + throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 分享取消执行的回调
                Message msg = mHandler.obtainMessage();
                msg.what = Cancel;
                mHandler.sendMessage(msg);
                LogUtils.i("我分享退出了");
            }
        });
        LogUtils.i("我要启动分享的UI了");
        // 启动分享GUI
        oks.show(this);
    }


    /**
     * Created with the activity, so it is bound to the main looper; each outcome code maps to one
     * toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Finish:
                    LogUtils.i("我在handler这");
                    ToastUtils.showToast(InviteFriendActivitys.this, "分享成功了");
                    break;
                case Failed:
                    Bundle data = msg.getData();
                    // Failed messages from onError always carry the "error" key, so this check
                    // passes for every one of them.
                    if (!data.isEmpty()) {
                        LogUtils.i("error" + data.getString("error"));
                        ToastUtils.showToast(InviteFriendActivitys.this, "分享失败");
                    }
                    break;
                case Cancel:
                    ToastUtils.showToast(InviteFriendActivitys.this, "取消分享");
                    break;
            }
        }
    };


    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The argument is a duration in milliseconds, so the phone vibrates for 200 ms.
        vibrator.vibrate(200);
    }


}
