/*
 * Shows the signed-in user's shopping cart, with a recommended-products list underneath, in one
 * XRecyclerView driven by CartListAdapter. The cart is fetched with an encrypted POST and copied
 * into mCartData. That same list instance is handed to the adapter, and selection, count, total
 * and delete logic all read and mutate it. The fragment registers itself as the adapter's check,
 * count-change and recommendation-click callbacks, so row taps come back here and end in server
 * calls or in statistics() and getCartNum(), which redraw the totals. initView must run before
 * setCartData, because setCartData touches mListAdapter. initData registers with EventBus and
 * installs the refresh listeners; onDestroy unregisters.
 */
package com.quaratra.kcube.ui.mainHomeFrag;

import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.LazyLoadFragment;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.CartAllDataBean;
import com.quaratra.kcube.entity.CartDataBean;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.RecomGoodBean;
import com.quaratra.kcube.event.RefreshPageEvent;
import com.quaratra.kcube.ui.activity.MineBrowseActivity;
import com.quaratra.kcube.ui.adapter.CartListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description：购物车 Frag
 */

public class CartFrag extends LazyLoadFragment implements CartListAdapter.CheckInterface, CartListAdapter.ModifyCountInterface, CartListAdapter.recommendItemClickListener {
    /**
     * Holds cart rows and the recommendation list together; pull-to-refresh reloads both, and
     * load-more only pages the recommendations.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.shopping_cart_check)
    CheckBox cbAll;
    @BindView(R.id.shopping_cart_tv1)
    TextView shoppingCartTv1;
    /**
     * Written only through setTotalPic, so the currency sign keeps its smaller size.
     */
    @BindView(R.id.shopping_cat_total)
    TextView tvTotal;//总计
    /**
     * Bottom bar with select-all, total and checkout; hidden while the cart is empty or the user
     * is signed out.
     */
    @BindView(R.id.shopping_cart_rlBottom)
    LinearLayout llBottom;
    @BindView(R.id.frag_cart_tv_delete)
    TextView tvDelete;
    @BindView(R.id.frag_cart_tv_edit)
    TextView tvEdit;
    @BindView(R.id.frag_cart_head)
    View vHead;
    /**
     * Checkout button; its label carries the selected quantity, e.g. "结算(3)", set by statistics()
     * or reset to 0.
     */
    @BindView(R.id.frag_cart_tv_solve)
    TextView tvSolve;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Shows goodNum, the summed quantity of every cart row whether selected or not.
     */
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * Tapping this area toggles between normal and manage mode, see flag.
     */
    @BindView(R.id.frag_cart_rl_edit)
    RelativeLayout rlEdit;
    /**
     * Hidden in manage mode, when the delete and clear actions replace checkout.
     */
    @BindView(R.id.rl_cart_account_info)
    ConstraintLayout accountInfo;
    /**
     * Recommendation page number: starts at 1, reset to 1 on pull-refresh, incremented on
     * load-more, and stepped back when a page comes back empty or fails, so the next attempt asks
     * for the same page again.
     */
    private int pageNum = 1;
    private LinearLayoutManager layoutManager;
    private CartListAdapter mListAdapter;
    /**
     * The same instance is given to the adapter, so it is cleared and refilled in place rather
     * than replaced; the adapter only redraws after notifyDataSetChanged or setListAdapter.
     */
    private List<CartDataBean.CartsBean> mCartData = new ArrayList<>();
    /**
     * Receives a reference to the cart list after a successful fetch; nothing else in this class
     * reads it.
     */
    private CartAllDataBean cartAllDataBean = null;
    //型变量判断是进行管理状态还是编辑状态，true为管理，false为编辑状态
    private boolean flag = true;

    /**
     * Separator used to join cart and goods ids into one string, and to split them again after a
     * delete.
     */
    private String regex = ",";
    /**
     * Running sum of item quantities, rebuilt from zero by getCartNum each time.
     */
    int goodNum = 0;

    /**
     * Runs on the main thread when a RefreshPageEvent is posted. It re-arms isShow so the next
     * setCartData call fetches recommendations again. Refresh() only reinstalls the listeners and
     * does not request anything itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(RefreshPageEvent event) {
        isShow = true;
        Refresh();
    }

    /**
     * When the fragment becomes visible again (hidden is false), the toolbar colour is reapplied
     * for this page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("CartFrag", "onHiddenChanged: " + hidden);
        if (!hidden) {//显示
            setToolBarColor(getActivity(), hidden);
        }
    }

    /**
     * One-shot gates for the recommendation fetch: isShow on the signed-in path, isShows on the
     * signed-out path. Each is cleared after its first fetch, so repeated resumes do not reload
     * recommendations. Only onFollowEvent sets isShow back to true.
     */
    boolean isShow = true;
    boolean isShows = true;

    /**
     * The cart is requested again on every resume, so changes made on other screens show up when
     * the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        setCartData();
    }

    @Override
    protected void lazyLoad() {
        setCartData();
    }

    @Override
    protected void initData() {
        // Must be paired with the unregister in onDestroy; a second register of the same
        // subscriber would make EventBus throw.
        EventBus.getDefault().register(this);
        Refresh();
    }

    /**
     * Resets the checkout label to zero, then branches on login state. Signed in: the cart is
     * requested at once, and 200 ms later the recommendations are fetched if isShow still allows
     * it. Signed out: the cart is emptied and the bars and list are hidden, with the
     * recommendations fetched only on the first signed-out visit.
     */
    private void setCartData() {
        Log.i("CartFrag", "onResume: ");
        mProgressLayout.showContent();
        tvSolve.setText("结算(0)");
        if (mUtils.isLogin()) {
            doRefreshData();
            // The Handler is created on the main thread, so the delayed check of isShow and the
            // fetch also start there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isShow) {
                        doAsyncGetList();
                        isShow = false;
                    }
                }
            }, 200);
        } else {//未登录的情况下进入购物车
            // Clearing and resubmitting the list drops rows left over from a previous signed-in
            // session.
            mCartData.clear();
            mListAdapter.setListAdapter(mCartData);
            if (isShows) {
                doAsyncGetList();
                isShows = false;
            }
            tvGoodNum.setText("（共0件）");
            rlEdit.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mProgressLayout.showContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to a destroyed fragment, which would otherwise stay referenced by
        // the EventBus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        showShadow(vHead);
        cartAllDataBean = new CartAllDataBean();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mListAdapter = new CartListAdapter(getActivity(), mCartData);
        mRecyclerView.setAdapter(mListAdapter);
        mListAdapter.setCheckInterface(this);
        mListAdapter.setRecommendItemsClickListener(this);

        mListAdapter.setModifyCountInterface(this);//商品数量
        // The adapter position is shifted down by one to index mCartData; the size check stops
        // taps from reaching get() while the cart is empty.
        mListAdapter.setOnItemClickListener(new CartListAdapter.ProfitDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mCartData.size() != 0) {
                    IntentUtils.IntentToGoodsDetial(getContext(), mCartData.get(position - 1).productId, view);
                }
            }
        });
        // Signed-in users go to MineBrowseActivity; anyone else is sent to login first.
        mListAdapter.setOnToMycolletClickListener(new CartListAdapter.OnToMyColletClickListener() {
            @Override
            public void setToMyColletItemClick(View view, int position) {
                if (mUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), MineBrowseActivity.class);
                    startActivity(intent);
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }
            }
        });
        // A long press opens the single-item delete dialog (type 2) with the row index already
        // shifted by one. It fires only when productState is non-zero, and it vibrates for 50 ms
        // as feedback.
        mListAdapter.setOnItemLongClickListener(new CartListAdapter.ProductOnLongClickListener() {
            @Override
            public void onLongItemClick(View view, final int postion) {
                Log.i("CartFrag", "onLongItemClick: " + postion);
                if (mCartData.get(postion - 1).productState != 0) {
                    showDeleteDialog(2, postion - 1);
                    Vibrator vib = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
                    vib.vibrate(50);
                }

            }
        });
    }

    /**
     * Recommendation tap: indexes the recommendation list data directly with the given position,
     * with no shift.
     */
    @Override
    public void onItemClick(View view, int position) {
        IntentUtils.IntentToGoodsDetial(getContext(), data.get(position).productId, view);
    }

    /**
     * Installs the pull and load-more handlers, each delayed 500 ms. Pull-refresh resets to page
     * 1, reloads the cart and clears the selection display when signed in, then reloads
     * recommendations page 1. Load-more advances pageNum, settles the refresh state, then requests
     * that page.
     */
    private void Refresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mUtils.isLogin()) {
                            doRefreshData();
                            setAllChaek();//设置全选状态框
                        }
                        doAsyncGetList();
                    }
                }, 500);           //refresh data here
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mRecyclerView.setPullRefreshEnabled(false); //不可下拉
                        loadMoreData();
                        doAsyncGetList();

                    }
                }, 500);
            }

        });
    }

    /**
     * Only finishes both XRecyclerView indicators and re-enables pulling. The data for the next
     * page comes from the doAsyncGetList call that follows it.
     */
    private void loadMoreData() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setPullRefreshEnabled(true);
    }

    /**
     * Posts the userId as a URLBuilder-formatted string. It is AES-encrypted into the "data"
     * parameter, with an RSA-encrypted key in "key". tag(this) groups the request under this
     * fragment so OkHttpUtils can cancel it by tag.
     */
    private void doRefreshData() {
        Map map = new HashMap();
        map.put("userId", mUtils.getUid());
        LogUtils.i("购物列表 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://shop.example/app/product/getCart")
                    .addParams("data", AESUtils.encryptData("REPLACE_WITH_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("REPLACE_WITH_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<CartDataBean>>() {
                        @Override
                        public BaseEntity<CartDataBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read and parsed here, and onResponse receives the typed
                            // BaseEntity. A malformed body makes Gson throw, and the call then
                            // goes to the error path.
                            String str = response.body().string().trim();
                            LogUtils.i("newShopCarList json的值 " + str);
                            Gson gson = new Gson();
                            return gson.fromJson(str, new TypeToken<BaseEntity<CartDataBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<CartDataBean> entity) {
                            if (entity != null) {
                                // Success is the string "200", compared with equals, so a null
                                // code would throw here.
                                if (entity.getCode().equals("200")) {
                                    // A non-empty cart replaces mCartData's contents in place,
                                    // shows the bars and recounts quantities.
                                    if (entity.getData() != null && entity.getData().userCarts.size() != 0) {
                                        mCartData.clear();
                                        mCartData.addAll(entity.getData().userCarts);
                                        cartAllDataBean.setProCarts(mCartData);
                                        llBottom.setVisibility(View.VISIBLE);
                                        rlEdit.setVisibility(View.VISIBLE);
                                        mListAdapter.setListAdapter(mCartData);
                                        getCartNum();
                                        Log.i("CartFrag", "onResponse: ====");
                                    } else {//否则显示空界面并且进行
                                        // Empty or missing cart: the adapter gets the server's
                                        // list or a fresh empty one, and the bottom bar and edit
                                        // area are hidden.
                                        mListAdapter.setListAdapter(entity.getData() != null ? entity.getData().userCarts : new ArrayList<CartDataBean.CartsBean>());
                                        llBottom.setVisibility(View.GONE);
                                        rlEdit.setVisibility(View.GONE);
                                        getCartNum();
                                    }
                                    // Every successful path ends the refresh indicator and returns
                                    // early, skipping the failure log below.
                                    mProgressLayout.showContent();
                                    mRecyclerView.setPullRefreshEnabled(true);
                                    mRecyclerView.refreshComplete();
                                    return;
                                }
                            }
                            // Null entity or non-200 code: only logged. The list on screen stays
                            // as it was, and the indicator is stopped so the user can pull again.
                            LogUtils.i("返回错误了" + (entity != null ? entity.getMsg() + entity.getCode() : ""));
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mRecyclerView.refreshComplete();
                            // Swaps the content for a network-error view whose tap retries only
                            // the cart request.
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doRefreshData();
                                }
                            });
                            LogUtils.i("网络故障了" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            // Building the encrypted parameters can throw; the error is printed and no request is
            // sent, so the screen stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * Recommendation rows, shared with the adapter through setAdapter and indexed directly by
     * onItemClick.
     */
    List<RecomGoodBean> data = new ArrayList<>();

    /**
     * Requests recommendation page pageNum. Page 1 replaces data and ends pull-refresh. A later
     * page with items is appended. An empty later page marks no-more and steps pageNum back: e.g.
     * page 3 empty gives pageNum 2, so a later load-more asks for page 3 again.
     */
    private void doAsyncGetList() {

        HttpUtils.getRecommendProductList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code == 200) {
                    Gson gson = new Gson();
                    // Parsed as a raw BaseListEntity, so entity.getData() is used without a
                    // compile-time element type.
                    BaseListEntity entity = gson.fromJson(response, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                    }.getType());
                    if (entity.getData() != null) {
                        // Returning here skips the shared setPullRefreshEnabled below, because the
                        // page-1 branch already ends the refresh itself.
                        if (pageNum == 1) {
                            data.clear();
                            data.addAll(entity.getData());
                            mListAdapter.setAdapter(data);
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                            return;
                        }
                        if (entity.getData().size() != 0) {
                            data.addAll(entity.getData());
                            mListAdapter.setAdapter(data);
                            mRecyclerView.loadMoreComplete();
                        } else if (entity.getData().size() == 0) {
                            mRecyclerView.setNoMore(true);
                            pageNum--;
                        }
                        mRecyclerView.setPullRefreshEnabled(true);

                    } else {
                        LogUtils.i("返回错误了" + msg);
                    }
                } else {
                    LogUtils.i("我挂了" + msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }

    /**
     * One handler for all the listed views; the switch dispatches on the clicked view's id through
     * the R.id constants.
     */
    @OnClick({2131231252, 2131232580, 2131232583, 2131231253, 2131231262, 2131232823, 2131231260})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_cart_rl_edit:
                // flag true means normal mode, so this tap enters manage mode: delete and clear
                // shown, checkout and totals hidden, label "完成". flag false reverses this.
                if (flag) {
                    tvEdit.setText("完成");
                    tvClear.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvSolve.setVisibility(View.GONE);
                    accountInfo.setVisibility(View.GONE);
                } else {
                    tvEdit.setText("管理");
                    tvClear.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvSolve.setVisibility(View.VISIBLE);
                    accountInfo.setVisibility(View.VISIBLE);
                    LogUtils.i("我点击完成了");
                }
                //每点击一次状态取反
                flag = !flag;
                break;
            case R.id.frag_cart_tv_delete://删除选中的
                // Needs at least one selected row. A non-null deleteDialog means a dialog is
                // already open, so none is stacked on top; dismissDialog clears the field.
                if (isChoosed()) {
                    if (deleteDialog != null){
                        return;
                    }
                    showDeleteDialog(0, 0);
                } else {
                    ToastUtils.instant();
                    ToastUtils.init(getContext());
                    ToastUtils.custom("未选中删除的商品╭(╯^╰)╮", 400);
                }
                break;
            case R.id.shopping_cart_check:
                // The CheckBox has already toggled by the time onClick runs, so checkAll reads the
                // new state; statistics then redraws the totals.
                checkAll();//选中与全选
                statistics();
                break;
            case R.id.tv_clear:
                // Clearing needs a non-empty cart and uses delete type 1, which collects every
                // cart id.
                if (mCartData.size() > 0) {
                    showDeleteDialog(1, 0);
                }
                break;
            case R.id.frag_cart_tv_solve:
                // Checkout joins the goods ids and cart ids of the selected rows, e.g. cart ids 12
                // and 15 give "12,15,". The trailing separator is then cut. Only the cart-id
                // string is passed to the order screen, and afterwards the select-all box and
                // total display are reset.
                if (checkChoosed()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    StringBuffer stringId = new StringBuffer();
                    for (int i = 0; i < mCartData.size(); i++) {
                        if (mCartData.get(i).isChoosed()) {
                            stringBuffer.append(mCartData.get(i).getGoods_id() + regex);
                            stringId.append(mCartData.get(i).getCart_id()+regex);
                        }
                    }
                    // checkChoosed guarantees at least one id was appended, so lastIndexOf finds
                    // the trailing separator and the one-character replace range is valid.
                    stringBuffer.replace(stringBuffer.toString().lastIndexOf(regex), stringBuffer.toString().lastIndexOf(regex) + 1, "");
                    stringId.replace(stringId.toString().lastIndexOf(regex), stringId.toString().lastIndexOf(regex) + 1, "");
                    LogUtils.i("stringBuffer的值" + stringBuffer);
                    LogUtils.i("stringBuffer的值" + stringId);//点击结算拿到购物车ID
                    IntentUtils.IntentToGoodsOrder(getContext(), null, null, null,stringId.toString());//点击结算从购物车
                    cbAll.setChecked(false);
                    setTotalPic("0.00");
                } else {
                    ToastUtils.instant();
                    ToastUtils.init(getContext());
                    ToastUtils.custom("未选中购买的商品╭(╯^╰)╮", 400);
                }
                break;
        }
    }

    /**
     * Totals rebuilt from zero by every statistics() call; totalPrices holds the formatted price
     * string.
     */
    int totalCount;
    float totalPrice;
    String totalPrices;
    /**
     * Size in dip (AbsoluteSizeSpan's second argument is true) for the currency sign in the total.
     */
    private int spanSize = 13;

    /**
     * Prefixes " ¥ " and sizes only the character at index 1, the ¥ sign, to spanSize. For example
     * "23.30" shows as " ¥ 23.30" with a 13dip sign and the digits at the TextView's own size.
     */
    public void setTotalPic(String totalPic) {

        String pic = " ¥ " + totalPic;

        SpannableStringBuilder span = new SpannableStringBuilder(pic);
        span.setSpan(new AbsoluteSizeSpan(spanSize, true), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotal.setText(span);
    }

    /**
     * Non-null while a delete confirmation is open; the delete button checks it so only one dialog
     * exists at a time.
     */
    CustomNormalContentDialog deleteDialog;

    /**
     * type 0 deletes the selected rows, 1 every row, anything else the single row at postion,
     * which is already an mCartData index. Confirm joins the chosen cart ids with a trailing
     * separator and sends them to doDeleteData. Rows leave mCartData only after the server answers
     * with success.
     */
    private void showDeleteDialog(int type, int postion) {
        deleteDialog = new CustomNormalContentDialog(getContext());
        deleteDialog.show();
        deleteDialog.getTvTitle().setText("确认删除商品吗？");
        deleteDialog.getTvContent().setText("商品删除后，可重新挑选其他商品下单");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                if (type == 0) {
                    for (int i = 0; i < mCartData.size(); i++) {
                        if (mCartData.get(i).isChoosed()) {
                            stringBuffer.append(mCartData.get(i).getCart_id() + regex);
                        }
                    }
                } else if (type == 1) {
                    for (int i = 0; i < mCartData.size(); i++) {
                        stringBuffer.append(mCartData.get(i).getCart_id() + regex);
                    }
                } else {
                    // Only the iteration where i equals postion appends, so exactly one id is sent
                    // when postion is within the list.
                    for (int i = 0; i < mCartData.size(); i++) {
                        if (i == postion) {
                            stringBuffer.append(mCartData.get(postion).getCart_id() + regex);
                        }
                    }
                }
                // The list is not changed at this point; the real removal and second redraw happen
                // in doDeleteData's success branch.
                mListAdapter.notifyDataSetChanged();
                doDeleteData(stringBuffer.toString(), false);
                dismissDialog();
            }
        });

        deleteDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // Dismissing by back press or an outside tap also clears deleteDialog, otherwise the
        // delete button would keep returning early.
        deleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissDialog();
            }
        });
    }

    //判断是否有勾选元素
    private boolean checkChoosed() {
        // Stops at the first selected row; the answer is the same as isChoosed below.
        boolean isChoosed = false;
        for (int i = 0; i < mCartData.size(); i++) {
            if (mCartData.get(i).isChoosed()) {
                isChoosed = true;
                break;
            }
        }
        return isChoosed;
    }

    //判断是否有勾选元素
    private boolean isChoosed() {
        // Scans every row without stopping early; true when any row is selected.
        boolean isChoosed = false;
        for (int i = 0; i < mCartData.size(); i++) {
            if (mCartData.get(i).isChoosed()) {
                isChoosed = true;
            }
        }
        return isChoosed;
    }

    /**
     * Syncs the select-all box with the rows after a single-row change.
     */
    private void getAllCheck() {
        if (isAllCheck()) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
    }

    /**
     * Only resets the box, total and checkout label; the rows' chosen flags are not touched.
     */
    public void setAllChaek() {
        cbAll.setChecked(false);
        setTotalPic("0.00");
        tvSolve.setText("结算(0)");
    }

    /**
     * True when no row is unselected, which includes an empty list.
     */
    private boolean isAllCheck() {
        if (mCartData.size() != 0)
            for (int i = 0; i < mCartData.size(); i++) {
                if (!mCartData.get(i).isChoosed())
                    return false;
            }
        return true;
    }

    /**
     * With the box checked, only rows whose goods_state is 0 are selected, and other rows keep
     * whatever flag they had. With it unchecked, every row is cleared. Nothing happens on an empty
     * cart.
     */
    private void checkAll() {
        if (mCartData.size() != 0) {
            if (cbAll.isChecked()) {
                for (int i = 0; i < mCartData.size(); i++) {
                    if (mCartData.get(i).getGoods_state() == 0) {//如果商品没有被下架，则默认全部选中
                        mCartData.get(i).setChoosed(true);
                    }
                }
            } else {
                for (int i = 0; i < mCartData.size(); i++) {
                    mCartData.get(i).setChoosed(false);
                }
            }
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void checkGroup(int postion, boolean isChecked) {
        // Adapter callback for one row's checkbox. The row's flag is first set to isChecked and
        // then overwritten with setGroupCheck's result for that row, before the list, the
        // select-all box and the totals refresh.
        Log.e(TAG, "商品单选: ====  店铺商品 : " + postion + " 是否选中： " + isChecked);
        if (mCartData.size() != 0) {
            mCartData.get(postion).setChoosed(isChecked);
            if (setGroupCheck(postion)) {
                mCartData.get(postion).setChoosed(true);
            } else {
                mCartData.get(postion).setChoosed(false);
            }
            mListAdapter.notifyDataSetChanged();//刷新列表
            getAllCheck();
            statistics();
        }
    }

    @Override
    public void doIncrease(int postion, View showCountView) {//增加
        // Increments the count locally and checks it against the row's skuNum. For example,
        // goods_num "5" with skuNum "5" gives 6 > 5, so a toast is shown and no request is sent.
        // Otherwise the new count goes to the server, and the row is updated only when the server
        // succeeds.
        Log.e(TAG, "商品增加:  ====  店铺： " + postion + " 店铺商品 : " + postion + " 是否选中： ");
        int currentCount = Integer.parseInt(mCartData.get(postion).getGoods_num());
        currentCount++;

        if (currentCount > Integer.valueOf(mCartData.get(postion).skuNum)) {
            ToastUtils.instant();
            ToastUtils.init(getContext());
            ToastUtils.custom("超出最大库存", 400);
            return;
        }
        doChangeCount(mCartData.get(postion).getCart_id(), postion, currentCount, showCountView);

    }

    @Override
    public void doDecrease(int postion, View showCountView) {//减少
        // A count of 1 is the floor, so the row can only be removed by delete. statistics here
        // still sees the old count; the success path recomputes it with the new one.
        Log.e(TAG, "商品删减:  ==== " + "店铺商品 : " + postion + " 是否选中： ");
        int currentCount = Integer.parseInt(mCartData.get(postion).getGoods_num());
        if (currentCount == 1) {
            ToastUtils.instant();
            ToastUtils.init(getContext());
            ToastUtils.custom("不能再减了", 400);
            return;
        }
        Log.e(TAG, "doDecrease: " + currentCount);
        currentCount--;
        Log.e(TAG, "doDecrease: " + currentCount);
        statistics();
        doChangeCount(mCartData.get(postion).getCart_id(), postion, currentCount, showCountView);
    }

    /**
     * Posts the encrypted cartId and new productNum. onBefore shows the shared progress dialog,
     * reused or created, unless the activity is finishing. Success writes the count into the row
     * and its count view, then recounts the quantity and totals. Every outcome ends in
     * dismissDialog.
     */
    private void doChangeCount(String cartId, int postion, int currentCount, View showCountView) {
        Map map = new HashMap();
        map.put("cartId", cartId);
        map.put("productNum", String.valueOf(currentCount));
        LogUtils.i("更改商品数量传输的值" + URLBuilder.format(map));

        try {
            OkHttpUtils.post()
                    .url("https://shop.example/app/product/editCart")
                    .addParams("data", AESUtils.encryptData("REPLACE_WITH_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("REPLACE_WITH_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(getActivity());
                                if (!getActivity().isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!getActivity().isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String str = response.body().string().trim();
                            LogUtils.i("json的值" + str);
                            Gson gson = new Gson();
                            return gson.fromJson(str, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            if (entity != null) {
                                if (entity.getCode().equals("200")) {
                                    mCartData.get(postion).setGoods_num(String.valueOf(currentCount));
                                    ((TextView) showCountView).setText(currentCount + "");
                                    for (int i = 0; i < mCartData.size(); i++) {
                                        LogUtils.i("mList的值" + mCartData.get(i).getGoods_name());
                                    }
                                    getCartNum();
                                    statistics();
                                } else {
                                    ToastUtils.showToast(getActivity(), entity.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), "网络故障,请稍后再试 ");
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(getActivity(), "网络故障,请稍后再试 ");
                            }
                            dismissDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doDeleteData(String ids, final boolean isRefresh) {
        // Posts the comma-joined cart ids. When isRefresh is false, a success removes the matching
        // rows locally instead of refetching the cart; the only caller in this class passes false.
        Map map = new HashMap();
        map.put("cartIds", ids);
        LogUtils.i("删除购物车传输的值" + URLBuilder.format(map));

        try {
            OkHttpUtils.post()
                    .url("https://shop.example/app/product/delCart")
                    .addParams("data", AESUtils.encryptData("REPLACE_WITH_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("REPLACE_WITH_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(getActivity());
                                if (!getActivity().isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!getActivity().isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String str = response.body().string().trim();
                            LogUtils.i("json的值" + str);
                            Gson gson = new Gson();
                            return gson.fromJson(str, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            if (entity != null) {
                                if (entity.getCode().equals("200")) {
                                    if (!isRefresh) {
                                        // String.split drops trailing empty strings, so "12,15,"
                                        // splits into just "12" and "15".
                                        String[] split = ids.split(regex);

                                        for (int i = 0; i < split.length; i++) {
                                            for (int j = 0; j < mCartData.size(); j++) {
                                                if (mCartData.get(j).getCart_id().equals(split[i])) {
                                                    mCartData.remove(j);
                                                }

                                            }
                                        }
                                        // Quantity and list are redrawn after the removals, and
                                        // the totals by the statistics call below.
                                        getCartNum();
                                        LogUtils.i("删除成功 ： " + mCartData.size());
                                        mListAdapter.notifyDataSetChanged();
                                        // Once the last row is gone, the bottom bar is hidden and
                                        // select-all unchecked, with the edit labels and
                                        // visibility chosen by the current flag.
                                        if (mCartData.size() == 0) {
                                            if (flag) {
                                                tvEdit.setText("管理");
                                                rlEdit.setVisibility(View.VISIBLE);
                                                tvClear.setVisibility(View.VISIBLE);
                                                tvDelete.setVisibility(View.VISIBLE);
                                                tvSolve.setVisibility(View.GONE);
                                                accountInfo.setVisibility(View.GONE);
                                            } else {
                                                tvEdit.setText("完成");
                                                rlEdit.setVisibility(View.GONE);
                                                tvClear.setVisibility(View.GONE);
                                                tvDelete.setVisibility(View.GONE);
                                                tvSolve.setVisibility(View.VISIBLE);
                                                accountInfo.setVisibility(View.VISIBLE);
                                            }
                                            llBottom.setVisibility(View.GONE);
                                            cbAll.setChecked(false);
                                        }
                                        statistics();
                                    }
                                } else {
                                    ToastUtils.showToast(getActivity(), entity.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), "网络故障,请稍后再试 ");
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(getActivity(), "网络故障,请稍后再试 ");
                            }
                            // Network and parse failures both end here; the dialogs are closed in
                            // either case so the next request can show its own.
                            LogUtils.i("网络请求失败 获取轮播图错误" + e);
                            dismissDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void childDelete(int groupPosition, int childPosition) {
        Log.e(TAG, "商品删除:  ====  店铺： " + groupPosition + " 店铺商品 : " + childPosition);

    }

    /**
     * Looks only at the row at postion: false when that row has goods_state 0 and is not chosen,
     * true otherwise, including for an empty list.
     */
    public boolean setGroupCheck(int postion) {


        if (mCartData.size() != 0)
            for (int i = 0; i < mCartData.size(); i++) {
                if (mCartData.get(postion).getGoods_state() == 0) {//如果商品没被下架
                    if (!mCartData.get(postion).isChoosed()) {
                        return false;
                    }
                }
            }
        return true;
    }

    /*统计操作
     * 1.先清空全局计数器<br>
     * 全局计数器
     * tv_solve
     * */
    public void statistics() {
        // Adds quantity and price times quantity over the selected rows only, then formats with
        // "##0.00". For example 9.90×2 plus 3.50×1 gives count 3 and "23.30". goods_num or
        // goods_price that is not numeric throws NumberFormatException.
        totalCount = 0;
        totalPrice = 0.00f;
        totalPrices = "0.00";
        for (int i = 0; i < mCartData.size(); i++) {
            if (mCartData.get(i).isChoosed()) {
                totalCount += Integer.parseInt(mCartData.get(i).getGoods_num());
                totalPrice += Float.parseFloat(mCartData.get(i).getGoods_price()) * Integer.parseInt(mCartData.get(i).getGoods_num());
                totalPrices = new DecimalFormat("##0.00").format(totalPrice);
            }
        }
        Log.i(TAG, "statistics: " + totalPrices);
        setTotalPic(totalPrices);
        tvSolve.setText("结算(" + totalCount + ")");
    }

    /**
     * 获取购物数量
     */
    public void getCartNum() {
        // Counts every row's goods_num, selected or not, for the "（共n件）" header label.
        goodNum = 0;
        if (mCartData != null && mCartData.size() > 0) {
            for (int i = 0; i < mCartData.size(); i++) {
                goodNum = goodNum + Integer.parseInt(mCartData.get(i).getGoods_num());
            }
        }
        tvGoodNum.setText("（共" + goodNum + "件）");
    }

    /**
     * Progress dialog shared by the count and delete requests; nulled on dismiss, so a later
     * onBefore creates a new one.
     */
    CustomProgressDialog mDialog;

    /**
     * Closes and forgets both the progress dialog and the delete confirmation, so either can be
     * opened fresh next time.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (deleteDialog != null){
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    private static final String TAG = "CartFrag";

    /**
     * Layout inflated by LazyLoadFragment for this page.
     */
    @Override
    protected int setContentView() {
        return R.layout.fragment_cart;
    }

}
