/*
 * Builds the home screen: a banner carousel, two tabs, and a two-column product grid that loads
 * page by page through pull-to-refresh and load-more. Every reload goes through
 * refreshLayout.autoRefresh(). That call runs onRefresh, which resets pageNum to 1 and starts the
 * banner request and the first-page request side by side. Load-more moves pageNum forward and
 * appends the new items, and it moves pageNum back when a page comes back empty or fails. The
 * datas list is shared with the adapter, and selectPosition picks vip_type for the whole session
 * of paging. The header buttons open a location picker, a search page, or a QR scanner once
 * PermissionX has granted camera and storage access.
 */
package com.quaratra.kcube.ui.mainHomeFrag;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.HomeDataBean;
import com.quaratra.kcube.entity.ProductsBean;
import com.quaratra.kcube.event.RefreshPageEvent;
import com.quaratra.kcube.ui.activity.AddListActivity;
import com.quaratra.kcube.ui.activity.HomeGoodListActivity;
import com.quaratra.kcube.ui.activity.MineConverGoodListActivity;
import com.quaratra.kcube.ui.activity.QRCodeActivity;
import com.quaratra.kcube.ui.adapter.ConverGoodListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainHomeFrag extends BaseFragment {
    private static final String TAG = "MainHomeFrag";

    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.tv_title_1)
    public TextView tvTitle1;
    @BindView(R.id.tv_title_2)
    public TextView tvTitle2;
    @BindView(R.id.v_divider_1)
    public View vDivider1;
    @BindView(R.id.v_divider_2)
    public View vDivider2;
    @BindView(R.id.tv_tab_desc)
    public TextView tvTabDesc;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.xrecyclerView)
    public RecyclerView xrecyclerView;
    @BindView(R.id.scanning_layout)
    public LinearLayout scanningLayout;
    @BindView(R.id.ll_home_search)
    public LinearLayout llHomeSearch;
    @BindView(R.id.advisory_layout)
    public LinearLayout advisoryLayout;
    @BindView(R.id.ll_tab_1)
    public LinearLayout llTab1;
    @BindView(R.id.ll_tab_2)
    public LinearLayout llTab2;
    @BindView(R.id.banner)
    public BGABanner banner;
    @BindView(R.id.ll_home_top_tablayout)
    public RelativeLayout llHomeTopTablayout;
    @BindView(R.id.frag_home_v_head)
    public View fragHomeVHead;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;

    /**
     * The same list instance is handed to the adapter in initAdapter, so clear() and addAll() here
     * change what the grid shows; item clicks also index into it by adapter position.
     */
    List<ProductsBean> datas = new ArrayList<>();
    /**
     * Set only from the location picker result in onActivityResult, then saved through mUtils.
     */
    private double latitude;
    private double longitude;
    private String city;


    /**
     * Written only by onRequestPermissionsResult; it decides there whether the scanner opens.
     */
    private boolean isNeedCheck = true;
    /**
     * The only request code onRequestPermissionsResult reacts to; startQrCode asks through
     * PermissionX instead.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * 1-based page index. It is reset on refresh and raised before each load-more, then lowered
     * again when that page returns nothing or fails, so the next load-more asks for the same page.
     */
    int pageNum = 1;

    /**
     * Requested as one group before the scanner opens; the scanner starts only if all three are
     * granted.
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * titleList and dividerList are parallel to selectPosition: index 0 is the first tab and index
     * 1 the second.
     */
    private List<TextView> titleList = new ArrayList<>();
    private List<View> dividerList = new ArrayList<>();
    /**
     * Sent unchanged with every list request, both on refresh and on load-more.
     */
    private String type = "0";
    /**
     * Recomputed from selectPosition only in doAsyncGetData; loadMoreData reuses the last value,
     * so appended pages stay on the tab that loaded page 1.
     */
    private String vip_type = "0";//0、普通  1、永久VIP
    /**
     * Either 0 or 1, set only by the tab clicks.
     */
    private int selectPosition = 0;

    private ConverGoodListAdapter mConverGoodListAdapter;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_home;
    }

    /**
     * Multiplies by the screen density and truncates toward zero, e.g. 10dp at density 2.625 gives
     * 26.25, returned as 26.
     */
    public int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    @Override
    public void init() {
        super.init();
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice, so init must not run again before onDestroy.
        EventBus.getDefault().register(this);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; loadMoreData lowers it again if the page is empty or
                // the request fails.
                pageNum++;
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 replaces the list instead of adding to it. The banner and list requests
                // run in parallel, and each one calls finishRefresh when it ends.
                pageNum = 1;
                getBannerData();
                doAsyncGetData();
            }
        });

        // The delegate and adapter must be on the banner before getBannerData calls setData, or
        // the items would have no binder.
        setBanner();
        // TAB 标题与指示线
        titleList.add(tvTitle1);
        titleList.add(tvTitle2);

        dividerList.add(vDivider1);
        dividerList.add(vDivider2);


        // Applies the initial state for selectPosition 0 before any data arrives.
        setTabChange();
    }

    /**
     * The selected title is bold at 16sp and the other is normal at 15sp. Only the selected
     * divider is visible, and the caption is one of two fixed strings. The loop runs over
     * titleList, so dividerList must be at least as long.
     */
    private void setTabChange(){
        for (int i = 0; i < titleList.size(); i++) {
            titleList.get(i).getPaint().setFakeBoldText(selectPosition == i);
            if (selectPosition == i){
                titleList.get(i).setTextSize(16);
            }else{
                titleList.get(i).setTextSize(15);
            }
            dividerList.get(i).setVisibility(selectPosition == i ? View.VISIBLE : View.INVISIBLE);
        }
        tvTabDesc.setText(selectPosition == 0 ? "本专区下单后立即赠送永久普通会员" : "本专区下单后立即赠送永久VIP会员");
    }

    private void showEmpty(boolean isEmpty) {
        // GONE rather than INVISIBLE, so the hidden view gives up its space to the visible one.
        xrecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so refresh can touch views whatever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(RefreshPageEvent event) {
        refresh();
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter must exist before refresh, because the list callback calls setData on it.
        initAdapter();
        refresh();
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment is shown again; !hidden is always true inside this branch.
        if (!hidden) {
            setToolBarColor(getActivity(), !hidden);
        }
    }

    private void initAdapter() {
        // Two columns laid out vertically, so items of different heights pack into a staggered
        // grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        SpacesItemDecoration mItemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0);
        xrecyclerView.addItemDecoration(mItemDecoration);
        xrecyclerView.setLayoutManager(layoutManager);
        mConverGoodListAdapter = new ConverGoodListAdapter(getActivity(), datas);
        mConverGoodListAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view,int position) {
                // position indexes datas, the same list the adapter draws, so the clicked item's
                // productId matches the tapped card.
                IntentUtils.IntentToGoodsDetial(getContext(), datas.get(position).productId,view);
            }
        });
        xrecyclerView.setAdapter(mConverGoodListAdapter);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void refresh(){
        // autoRefresh plays the refresh animation and fires the onRefresh listener set in init,
        // which reloads banner and list from page 1.
        refreshLayout.autoRefresh();//自动刷新;
    }

    private void doAsyncGetData() {
        // Tab 0 maps to "0" and tab 1 to "1"; the value is stored in the field so loadMoreData
        // sends the same one.
        if (selectPosition == 0){
            vip_type = "0";
        }else{
            vip_type = "1";
        }

        HttpUtils.getHomeGoodList(String.valueOf(pageNum), null, null, null, type,vip_type,new HttpListBeanCallback() {
            @Override
            public void onSuccess(int status, String msg, String res) {
                // Called on every success path, so the refresh indicator always stops.
                refreshLayout.finishRefresh();

                if (status == 200) {
                    // The list is cleared only on status 200. On any other status the old items
                    // stay and the server message is shown as a toast.
                    datas.clear();
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic ProductsBean type, which Gson needs to build
                    // the list elements as ProductsBean.
                    BaseListEntity<ProductsBean> ss = gson.fromJson(res, new TypeToken<BaseListEntity<ProductsBean>>() {
                    }.getType());
                    if (ss != null) {
                        // Null or empty data leaves the list empty, so showEmpty below switches to
                        // the empty view.
                        if (ss.getData() != null && ss.getData().size() > 0) {
                            datas.addAll(ss.getData());
                        }
                    }
                } else {
                    ToastUtils.showToast(getContext(), msg);
                }
                mConverGoodListAdapter.setData(datas);
                showEmpty(datas.size() == 0);
            }

            @Override
            public void onError() {
                super.onError();
                refreshLayout.finishRefresh();
                // On failure the current items stay; the empty view shows only if the list was
                // already empty.
                showEmpty(datas.size() == 0);
            }


        });


    }


    /**
     * Appends page pageNum to datas, using the type and vip_type from the last refresh.
     */
    private void loadMoreData() {

        HttpUtils.getHomeGoodList(String.valueOf(pageNum), null, null, null, type,vip_type, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int status, String msg, String res) {
                Gson gson = new Gson();
                // The body is parsed before the status is checked.
                BaseListEntity<ProductsBean> ss = gson.fromJson(res, new TypeToken<BaseListEntity<ProductsBean>>() {
                }.getType());
                // When status is not 200, nothing changes except finishLoadMore, and pageNum stays
                // at the value it was raised to.
                if (status == 200) {
                    if (ss != null) {
                        if (ss.getCode().equals("200")) {
                            if (ss.getData() != null) {
                                // An empty page marks the end of the data: further load-more is
                                // disabled and pageNum steps back, e.g. pages 1–3 had items, page
                                // 4 is empty, so pageNum returns to 3.
                                if (ss.getData().size() != 0) {
                                    datas.addAll(ss.getData());
                                    mConverGoodListAdapter.notifyDataSetChanged();
                                } else if (ss.getData().size() == 0) {
                                    refreshLayout.setNoMoreData(true);
                                    pageNum--;
                                }
                            }
                        } else {
                            // A server code other than "200" shows the message and steps pageNum
                            // back so the page can be retried.
                            ToastUtils.showToast(getContext(), msg);
                            pageNum--;
                        }
                    } else {
                        ToastUtils.showToast(getContext(), msg);
                        pageNum--;
                    }
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                refreshLayout.finishLoadMore();
                // A cancelled call only logs; pageNum is not lowered and no toast is shown.
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else if (pageNum != 1) {
                    LogUtils.i("加载更多的Log");
                    ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                    pageNum--;
                }
            }
        });

    }

    /**
     * 获取首页 Banner 数据
     */

    private void getBannerData() {
        // Tagged with the activity so the request can be cancelled by that tag.
        // parseNetworkResponse builds the BaseEntity that onResponse then receives.
        OkHttpUtils.post().url("https://www.kcube-app.example/app/home/index").tag(getActivity()).build().execute(new Utils.MyResultCallback<BaseEntity<HomeDataBean>>() {

            @Override
            public BaseEntity<HomeDataBean> parseNetworkResponse(Response response) throws Exception {
                // The response body can be read only once, so it is kept as a trimmed string for
                // logging and parsing.
                String json = response.body().string().trim();
                LogUtils.i("getBannerData -- json的值" + json);
                Gson gson = new Gson();
                BaseEntity<HomeDataBean> commonJson = gson.fromJson(json, new TypeToken<BaseEntity<HomeDataBean>>() {
                }.getType());
                return commonJson;
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("getBannerData -- json的值" + e.getMessage());
                // Also stops the refresh indicator, since this request runs in parallel with the
                // list request.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(BaseEntity<HomeDataBean> response) {
                refreshLayout.finishRefresh();
                HomeDataBean topInfo;

                // With null data the banner keeps whatever it showed before.
                if (response.getData() != null) {
                    topInfo = response.getData();
                    List<HomeDataBean.BannerListBean> bannerArr = topInfo.bannerList;
                    // One homerecycle_top_banner_content view is inflated per entry, and each is
                    // filled by the adapter set in setBanner.
                    banner.setData(R.layout.homerecycle_top_banner_content, bannerArr, null);
                }
            }
        });
    }

    private void setBanner() {
        // Dispatches on the string toType. "0" opens bannerUrl in a web view, and "1" opens goods
        // detail with toId and the tapped view. "2", "4" and "8" go to their IntentUtils targets,
        // and "3" and "5" open list activities for toId. Any other value, such as "7", does
        // nothing.
        banner.setDelegate(new BGABanner.Delegate<View, HomeDataBean.BannerListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, HomeDataBean.BannerListBean model, int position) {
                Log.e(TAG, "onBannerItemClick: " + model.toType + "model.toId ============ " + model.toId);
                if (model.toType.equals("0")) {
                    IntentUtils.IntentToCommonWebView(getContext(), true, false, R.color.white, true, model.bannerUrl);
                } else if (model.toType.equals("1")) {
                    IntentUtils.IntentToGoodsDetial(getContext(), model.toId,itemView);
                } else if (model.toType.equals("2")) {
                    IntentUtils.IntentToHospDeatils(getContext(), model.toId);
                } else if (model.toType.equals("3")) {

                    Intent intent = new Intent(getContext(), HomeGoodListActivity.class);
                    // Extra keys are read by the target activity under exactly these names.
                    intent.putExtra("classifyId", model.toId);
                    intent.putExtra("titlColor", "yes");
                    startActivity(intent);
                } else if (model.toType.equals("4")) {
                    IntentUtils.IntentToConvertGoodsDetial(getContext(), model.toId);
                } else if (model.toType.equals("5")) {
                    Intent intent = new Intent(getContext(), MineConverGoodListActivity.class);
                    intent.putExtra("classifyId", model.toId);
                    intent.putExtra("titlColor", "yes");
                    startActivity(intent);
                } else if (model.toType.equals("6")) {
                    // "6" needs a logged-in user; the page path carries that user's id, and guests
                    // are sent to login.
                    if (mUtils.isLogin()) {
                        IntentUtils.IntentToCommonWebView(getContext(), true, false, R.color.white, true, "/h5/share.html?userId=" + mUtils.getUid());
                    } else {
                        IntentUtils.IntentToLogin(getContext());
                    }
                }else if (model.toType.equals("8")) {
                    IntentUtils.IntentToConverList(getContext());
                }
            }
        });


        // Binds each banner view by loading bannerImg into its SimpleDraweeView.
        banner.setAdapter(new BGABanner.Adapter<View, HomeDataBean.BannerListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, HomeDataBean.BannerListBean model, int position) {
                SimpleDraweeView contentSDV = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                contentSDV.setImageURI(Uri.parse(model.bannerImg));
            }


        });

        // Replaces the banner's default indicator with a DashPointView.
        DashPointView view = new DashPointView(getContext());
        banner.setIndicator(view);
    }

    /**
     * One handler for five views, chosen by view id.
     */
    @OnClick({R.id.scanning_layout, R.id.ll_home_search, R.id.advisory_layout, R.id.ll_tab_1, R.id.ll_tab_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanning_layout:
                //选择位置
                Intent intent = new Intent(getContext(), AddListActivity.class);
                // 0x4000 is the request code onActivityResult checks for.
                startActivityForResult(intent, 0x4000);
                break;
            case R.id.ll_home_search:
                //搜索
                IntentUtils.IntentToSearch(getContext(), "1", "0");
                break;
            case R.id.advisory_layout:
                startQrCode();
                break;
            case R.id.ll_tab_1:
                // Tapping the tab that is already selected returns early, so nothing reloads.
                if (selectPosition == 0) return;
                selectPosition = 0;
                setTabChange();
                // Goes through onRefresh, which resets pageNum to 1 and sends the new vip_type in
                // doAsyncGetData.
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_tab_2:
                if (selectPosition == 1) return;
                selectPosition = 1;
                setTabChange();
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result is accepted if either the request code or the result code matches, but only
        // with a non-null intent and a non-empty city.
        if ((requestCode == 0x4000 || resultCode == 0x5000) && intent != null) {
            if (intent.getStringExtra("city") != null && !intent.getStringExtra("city").equals("")) {
                // Missing coordinates default to 0.0.
                latitude = intent.getDoubleExtra("latitude", 0.0D);
                longitude = intent.getDoubleExtra("longitude", 0.0D);
                city = intent.getStringExtra("city");

                // The coordinates are saved as strings, then refresh reloads both banner and list.
                mUtils.saveLatitude(String.valueOf(latitude));
                mUtils.saveLongitude(String.valueOf(longitude));
                refresh();
            }

        }
    }

    private void startQrCode() {
        // Explains the reason before the first request and offers a settings dialog for
        // permanently denied permissions. The scanner opens only when allGranted is true;
        // otherwise a short toast is shown.
        PermissionX.init(this)
                .permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, StringUtils.getString(R.string.storge_camera_permission), "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            doQRCode();
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("您拒绝了权限，将无法开启扫码");
                        }
                    }
                });
    }

    private void doQRCode() {
        startActivity(new Intent(getContext(), QRCodeActivity.class));
        // Called right after startActivity so the scanner screen uses the bottom_in and
        // bottom_silent animations.
        getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reacts only to PERMISSON_REQUESTCODE. isNeedCheck takes the result of
        // AuthorUtils.verifyPermissions, and the scanner opens only when that check passes.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!AuthorUtils.verifyPermissions(grantResults)) {
                isNeedCheck = false;
            } else {
                isNeedCheck = true;
            }
            if (isNeedCheck) {
                doQRCode();
            }
        }
    }
}
