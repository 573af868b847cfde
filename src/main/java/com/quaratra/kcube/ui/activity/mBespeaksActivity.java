/*
 * An Android screen where the user books an appointment for an order: they pick a date and a
 * doctor's schedule slot, then submit. initView reads goodsId and orderId from the intent and
 * binds the two RecyclerViews to the shared lists dateMapList and doctorsList. initData starts the
 * first load, whose response fills both lists and preselects the server's default day; it also
 * builds the month picker. After that, a confirmed month reloads the date strip, a date tap
 * reloads the doctor list, and a slot tap records doctorId and doctorDateTypeId. The submit button
 * sends those values with doctorDate and orderId, and a success dialog then closes this screen and
 * any order detail screens. The month and doctor requests read hospitalId from the first response,
 * so they depend on data having been loaded.
 */
package com.quaratra.kcube.ui.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.MyApplication;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BespeakDoctorListEntity;
import com.quaratra.kcube.entity.BespeaksSuccessEntity;
import com.quaratra.kcube.entity.DateMapListBeanEntity;
import com.quaratra.kcube.entity.DateMapListEntity;
import com.quaratra.kcube.entity.DoctorsListEntity;
import com.quaratra.kcube.entity.mBespeaksEntity;
import com.quaratra.kcube.ui.adapter.BeapeaskFlightAdapter;
import com.quaratra.kcube.ui.adapter.FlightDoctorListAdapter;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.ScrollSpeedLinearLayoutManger;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.BottomDialog;
import com.quaratra.praise.dialog.ReserSucDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.wheelview.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements both adapter listeners: the date strip reports a single position, and the doctor list
 * reports a doctor position plus the index of one of that doctor's schedule entries.
 */
public class mBespeaksActivity extends BaseActivity implements BeapeaskFlightAdapter.FlightItemClickListener, FlightDoctorListAdapter.TimeItemClickListener {
    private static final String TAG = "mBespeakActivity";
    /**
     * Every lookup request sends goodsId; only the reservation sends orderId.
     */
    String goodsId;
    String orderId;
    /**
     * Shows the appointment message from the first load and is hidden when that message is null or
     * empty.
     */
    @BindView(R.id.frag_homes_tv_info)
    TextView tvBespeakTitle;
    @BindView(R.id.tv_hosp_title)
    TextView tvHospTitle;
    @BindView(R.id.tv_hosp_title_2)
    TextView tvHospTitle2;
    @BindView(R.id.tv_project_title_2)
    TextView tvProjectTitle2;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    /**
     * Shows the current month key; tapping it opens the month picker in bottomDialog.
     */
    @BindView(R.id.tv_choose_date)
    TextView tvChooseDate;
    @BindView(R.id.rl_bespeak_hosp)
    RelativeLayout rlBespeakHosp;
    @BindView(R.id.rl_bespeak_project)
    RelativeLayout rlBespeakProject;
    /**
     * A horizontal date strip backed by dateMapList; the vertical doctor list below it is backed
     * by doctorsList.
     */
    @BindView(R.id.date_recyclerview)
    RecyclerView DateRecyclerview;
    @BindView(R.id.doctor_recyclerview)
    RecyclerView DoctorRecyclerview;


    private BeapeaskFlightAdapter adapter;
    private FlightDoctorListAdapter doctorListadapter;
    /**
     * These hold the chosen slot and are null while no slot is picked. They are reset whenever the
     * date or the month changes, and submit refuses to run while doctorId is null.
     */
    String doctorId = null;
    String doctorDateTypeId = null;
    /**
     * The day sent with the reservation. It is set from newDate on the first load, on a date tap,
     * and when a month is confirmed; a month other than startDate then replaces it with that
     * month's first day.
     */
    String doctorDate = null;
    /**
     * Both adapters hold these same list objects, so every refresh clears and refills them in
     * place. Assigning a new list would leave the adapters showing the old one.
     */
    List<DateMapListBeanEntity> dateMapList = new ArrayList<>();
    List<DoctorsListEntity> doctorsList = new ArrayList<>();
    private BottomDialog bottomDialog;
    private WheelView wv1;
    /**
     * One progress dialog shared by the three lookup requests. onBefore creates it lazily and
     * dismissDialog dismisses it and sets it to null.
     */
    private CustomProgressDialog mDialog;
    /**
     * Recorded from the selected date entry whenever the selection changes.
     */
    String typeName;

    @Override
    protected int getContentView() {
        return R.layout.activity_bespeak_doctor_projects;

    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is missing, and that null goes into the
        // request parameter maps unchanged.
        goodsId = getIntent().getStringExtra("goodsId");
        orderId = getIntent().getStringExtra("orderId");
        setTitleText("确认预约");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

        // Turning off change animations stops the doctor rows from cross-fading each time a slot
        // tap calls notifyDataSetChanged.
        RecyclerView.ItemAnimator itemAnimator = DoctorRecyclerview.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // scrollViewPosition(int) scrolls the strip through this layout manager when it calls
        // smoothScrollToPosition.
        ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(this, RecyclerView.HORIZONTAL, false);
        DateRecyclerview.setLayoutManager(layoutManager);
        adapter = new BeapeaskFlightAdapter(this, dateMapList);
        DateRecyclerview.setAdapter(adapter);

        DoctorRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        doctorListadapter = new FlightDoctorListAdapter(this, doctorsList);
        DoctorRecyclerview.setAdapter(doctorListadapter);

        // With this activity registered on both adapters, taps arrive in the two onItemClick
        // overloads below.
        adapter.setOnItemClickListener(this);

        doctorListadapter.setOnTimeItemClickListener(this);


    }

    /**
     * Handles a date tap, but only for entries whose typeBoolean flag is true; other entries
     * ignore the tap. Exactly one entry ends up checked: tapping index 2 of 5 unchecks 0, 1, 3 and
     * 4 and checks 2. The method then clears the slot, records the date and reloads the doctors
     * for that date.
     */
    @Override
    public void onItemClick(View view, int groupPosition) {
        if (dateMapList.get(groupPosition).isTypeBoolean() == true) {
            for (int i = 0; i < dateMapList.size(); i++) {
                if (groupPosition == i) {
                    dateMapList.get(i).setCheak(true);
                } else {
                    dateMapList.get(i).setCheak(false);
                }
            }
            adapter.notifyDataSetChanged();
            doctorDate = dateMapList.get(groupPosition).getDate();
            // The previous slot ids belong to the old date's doctor list, which is about to be
            // replaced, so they are cleared.
            doctorId = null;
            doctorDateTypeId = null;
            // Always true here because of the guard above; submit checks this flag.
            typeBoolean = dateMapList.get(groupPosition).isTypeBoolean();
            typeName = dateMapList.get(groupPosition).getTypeName();
            doAsyncGetDoctorList(dateMapList.get(groupPosition).getDate());
        }
    }

    /**
     * Handles a slot tap. It unchecks every schedule entry of every doctor and then checks the
     * tapped one, so at most one slot is checked in the whole list. For example, group 1, child 0
     * takes doctor 1's id and the doctorDateTypeId of that doctor's first schedule entry.
     */
    @Override
    public void onItemClick(View view, int groupPosition, int childPosition) {
        Log.e(TAG, "onItemClick: " + groupPosition + " ================== " + childPosition);
        // Both positions must be valid in the current doctorsList; the ids are read before the
        // unchecking loop runs.
        doctorId = doctorsList.get(groupPosition).getDoctorId();
        doctorDateTypeId = doctorsList.get(groupPosition).getDoctorScheduleMapList().get(childPosition).getDoctorDateTypeId();
        for (int i = 0; i < doctorsList.size(); i++) {
            for (int j = 0; j < doctorsList.get(i).getDoctorScheduleMapList().size(); j++) {
                doctorsList.get(i).getDoctorScheduleMapList().get(j).setCheaked(false);
            }
        }
        doctorsList.get(groupPosition).getDoctorScheduleMapList().get(childPosition).setCheaked(true);
        doctorListadapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // setData runs later, in this request's callback, and calls wv1.setItems, so the picker
        // built by the next line must exist by then.
        doAsyncGetData();
        initDialogChooseDate();
    }

    /**
     * The first-load response; it stays null until that load succeeds. The month OK handler
     * returns early while it is null, and the month and doctor requests read hospitalId from it.
     */
    private mBespeaksEntity data;
    /**
     * The flag of the currently selected date; submit requires it to be true.
     */
    private boolean typeBoolean;


    @OnClick({R.id.btn_withdraw_pic, R.id.tv_choose_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_date:
                // bottomDialog is created in initDialogChooseDate, so a tap that comes before then
                // does nothing.
                if (bottomDialog != null) {
                    bottomDialog.show();
                }
                break;
            case R.id.btn_withdraw_pic:
                // Submit needs a selected date whose flag is true and a chosen slot. Both failure
                // cases show the same prompt.
                if (typeBoolean) {
                    if (doctorId == null) {
                        ToastUtils.showToast(this, "请选择医生档期");
                    } else {
                        //预约门诊接口
                        AsyncReserve();
                    }
                } else {
                    ToastUtils.showToast(this, "请选择医生档期");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the month picker. OK always dismisses the picker but does nothing more until data is
     * loaded. After that it takes the wheel's selected item as the month key, requests that
     * month's dates and updates the month label.
     */
    public void initDialogChooseDate() {

        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        wv1 = (WheelView) mView.findViewById(R.id.wv1);

        TextView tvOk = (TextView) mView.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) mView.findViewById(R.id.tv_cancel);


        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (data == null) {
                    return;
                }
                String selectedItem = wv1.getSelectedItem();
                // doctorDate holds the month key until the month response replaces it, which
                // happens only when the key differs from startDate.
                doctorDate = selectedItem;
                doAsyncGetMonth(selectedItem);
                tvChooseDate.setText(selectedItem);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // When an existing dialog is showing, it is kept and the view built above is not attached
        // to it.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(mView);

    }


    /**
     * The first load posts goodsId formatted by URLBuilder as "data", plus an RSA-encrypted key.
     * Gson parses the reply into BaseEntity<mBespeaksEntity>. On code "200" the method stores
     * data, refills both lists, notifies both adapters and calls setData to fill the labels and
     * select the default day.
     */
    private void doAsyncGetData() {

        Map<String, String> param = new HashMap<>();
        param.put("goodsId", goodsId);
        LogUtils.i("doAsyncGetData 获取订单详情数据 传输的值" + URLBuilder.format(param));
        try {
            OkHttpUtils.post()
                    .url("https://www.api-server.example/app/user/toAppointmentNew")
                    .addParams("data", URLBuilder.format(param))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_CHARS"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<mBespeaksEntity>>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // The progress dialog is reused if it exists. The isFinishing check
                            // avoids showing a window on an activity that is already finishing.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeaksActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public BaseEntity<mBespeaksEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i(" doAsyncGetData ---json的值" + json);
                            // The anonymous TypeToken subclass keeps the full generic type, so
                            // Gson builds the nested data object rather than a plain map.
                            BaseEntity<mBespeaksEntity> baseEntity = new Gson().fromJson(json, new TypeToken<BaseEntity<mBespeaksEntity>>() {
                            }.getType());
                            return baseEntity;
                        }

                        @Override
                        public void onResponse(BaseEntity<mBespeaksEntity> response) {
                            // A finishing activity skips all view updates.
                            if (isFinishing()) {
                                return;
                            } else {
                                dismissDialog();
                                if (response != null && response.getCode().equals("200")) {
                                    data = response.getData();
                                    dateMapList.clear();
                                    dateMapList.addAll(data.getDateMapList());

                                    doctorsList.clear();
                                    doctorsList.addAll(data.getDoctorsList());
                                    doctorListadapter.notifyDataSetChanged();
                                    adapter.notifyDataSetChanged();

                                    // This must run after dateMapList is refilled, because
                                    // scrollViewPosition searches that list for the default day.
                                    setData(response.getData());
                                } else {
                                    ToastUtils.showToast(mBespeaksActivity.this, response.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            // A cancelled call closes the dialog without the network-error toast;
                            // any other failure shows the toast. Both cases log the exception.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeaksActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting the field to null makes the next onBefore create a new progress dialog.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

    }

    /**
     * Loads the dates of one month by sending goodsId, hospitalId and dateKey. The caller checks
     * that data is loaded first, because hospitalId comes from it. On code "200" the method clears
     * the slot, replaces dateMapList and selects a day, then loads that day's doctors.
     */
    private void doAsyncGetMonth(String selectedItem) {

        // A final copy that the callback captures, so it can compare the requested month with
        // startDate when the reply arrives.
        final String TimeParams = selectedItem;
        Map<String, String> param = new HashMap<>();
        param.put("goodsId", goodsId);
        param.put("hospitalId", data.getHospitalId());
        param.put("dateKey", TimeParams);
        LogUtils.i("doAsyncGetMonth == 获取预约日期传输的值" + URLBuilder.format(param));
        try {
            OkHttpUtils.post()
                    .url("https://www.api-server.example/app/user/appointmentMonthNew")
                    .addParams("data", URLBuilder.format(param))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_CHARS"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<DateMapListEntity>>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeaksActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public BaseEntity<DateMapListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i(" doAsyncGetMonth ---json的值" + json);
                            BaseEntity<DateMapListEntity> baseEntity = new Gson().fromJson(json, new TypeToken<BaseEntity<DateMapListEntity>>() {
                            }.getType());
                            return baseEntity;
                        }

                        @Override
                        public void onResponse(BaseEntity<DateMapListEntity> response) {
                            if (isFinishing()) {
                                return;
                            } else {
                                dismissDialog();
                                if (response != null && response.getCode().equals("200")) {

                                    doctorId = null;
                                    doctorDateTypeId = null;

                                    dateMapList.clear();
                                    dateMapList.addAll(response.getData().getDateMapList());
                                    // If the chosen key equals the startDate from the first load,
                                    // the server's default day newDate is reselected. Any other
                                    // month falls to its first entry.
                                    if (TimeParams.equals(data.getStartDate())) {
                                        scrollViewPosition();
                                        doAsyncGetDoctorList(data.getNewDate());
                                    } else {
                                        scrollViewPosition(0);
                                        // Another month: select its first day
                                        dateMapList.get(0).setCheak(true);
                                        typeBoolean = dateMapList.get(0).isTypeBoolean();
                                        typeName = dateMapList.get(0).getTypeName();
                                        doctorDate = dateMapList.get(0).getDate();
                                        doAsyncGetDoctorList(dateMapList.get(0).getDate());
                                    }
                                    // The adapter is notified in both branches;
                                    // scrollViewPosition() also notifies when it finds a match.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.showToast(mBespeaksActivity.this, response.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeaksActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the doctors and schedules for one day by sending that day as startTime. On code "200"
     * it replaces doctorsList in place. It leaves doctorId and doctorDateTypeId alone, so the
     * callers that change the date clear them before calling.
     */
    private void doAsyncGetDoctorList(String selectedItem) {

        Map<String, String> param = new HashMap<>();
        param.put("goodsId", goodsId);
        param.put("hospitalId", data.getHospitalId());
        param.put("startTime", selectedItem);
        LogUtils.i("doAsyncGetDoctorList 获取医生列表 === 传输的值" + URLBuilder.format(param));
        try {
            OkHttpUtils.post()
                    .url("https://www.api-server.example/app/user/selectDoctorSchedulePageNew")
                    .addParams("data", URLBuilder.format(param))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_CHARS"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<BespeakDoctorListEntity>>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeaksActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public BaseEntity<BespeakDoctorListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i(" doAsyncGetDoctorList ---json的值" + json);
                            BaseEntity<BespeakDoctorListEntity> baseEntity = new Gson().fromJson(json, new TypeToken<BaseEntity<BespeakDoctorListEntity>>() {
                            }.getType());
                            return baseEntity;
                        }

                        @Override
                        public void onResponse(BaseEntity<BespeakDoctorListEntity> response) {
                            if (isFinishing()) {
                                return;
                            } else {
                                dismissDialog();
                                if (response != null && response.getCode().equals("200")) {
                                    doctorsList.clear();
                                    doctorsList.addAll(response.getData().getDoctorsList());
                                    doctorListadapter.notifyDataSetChanged();

                                } else {
                                    ToastUtils.showToast(mBespeaksActivity.this, response.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeaksActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits the reservation. Unlike the lookups, the "data" parameter is AES-encrypted with the
     * same key string that is sent RSA-encrypted as "key". This request has no onBefore, so no
     * progress dialog appears. On code "200" the success dialog shows the returned time.
     */
    public void AsyncReserve() {
        Map<String, String> param = new HashMap<>();
        param.put("doctorId", doctorId);
        param.put("doctorDate", doctorDate);
        param.put("orderId", orderId);
        param.put("doctorDateTypeId", doctorDateTypeId);
        Log.i(TAG, "立即预定 传值 : " + URLBuilder.format(param));
        try {
            OkHttpUtils.post()
                    .url("https://www.api-server.example/app/user/tempReserve")
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_CHARS", URLBuilder.format(param)))//tempReserve
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_CHARS"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<BespeaksSuccessEntity>>() {
                        @Override
                        public BaseEntity<BespeaksSuccessEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncReserve -- json的值" + json);
                            BaseEntity<BespeaksSuccessEntity> baseEntity = new Gson().fromJson(json, new TypeToken<BaseEntity<BespeaksSuccessEntity>>() {
                            }.getType());
                            return baseEntity;
                        }

                        @Override
                        public void onResponse(BaseEntity<BespeaksSuccessEntity> response) {
                            if (response != null && response.getCode().equals("200")) {
                                // Success needs no further handling here
                                showDialog(response);
                            } else {
                                ToastUtils.showToast(mBespeaksActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A failed reservation is only logged; the user sees no toast.
                            Log.i(TAG, "onError: " + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created once and reused if the user reserves again while the screen is open.
     */
    ReserSucDialog reserSucDialog;

    /**
     * Shows the success dialog, creating it only once, and sets the time text from the reply. Its
     * close button finishes the order detail screens, dismisses the dialog and finishes this
     * activity.
     */
    private void showDialog(BaseEntity<BespeaksSuccessEntity> response) {
        if (reserSucDialog == null) {
            reserSucDialog = new ReserSucDialog(this);
        }
        if (!reserSucDialog.isShowing()) {
            reserSucDialog.show();
        }

        reserSucDialog.getTime().setText(response.getData().getTime());
        reserSucDialog.rlClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAty();
                // The dialog is dismissed before finish so that it does not outlive the activity's
                // window.
                reserSucDialog.dismiss();
                finish();
            }
        });


    }

    /**
     * Walks MyApplication.atyStack by index and finishes every MineOrderDetailActivity it finds,
     * logging the list size after each one.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof MineOrderDetailActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                Log.i(TAG, "finishAty: " + MyApplication.atyStack.size());
            }
        }
    }

    /**
     * Fills the header from the first load. It takes doctorDate from newDate and typeName from the
     * first date entry, so getDateMapList must not be empty. It also loads the month wheel, sets
     * the month label to startDate and selects newDate in the strip.
     */
    public void setData(mBespeaksEntity data) {
        doctorDate = data.getNewDate();
        typeName = data.getDateMapList().get(0).getTypeName();
        // The message label is shown only for a non-null, non-empty message; otherwise it is
        // removed from the layout with GONE.
        if (data.getAppointmentMsg() != null && !data.getAppointmentMsg().equals("")) {
            tvBespeakTitle.setText(data.getAppointmentMsg());
            tvBespeakTitle.setVisibility(View.VISIBLE);
        } else {
            tvBespeakTitle.setVisibility(View.GONE);
        }
        tvHospTitle2.setText(data.getHospitalName());
        tvProjectTitle2.setText(data.getGoodsName());
        wv1.setItems(data.getMonthList(), 1);
        tvChooseDate.setText(data.getStartDate());
        scrollViewPosition();
    }

    /**
     * Finds the first entry in dateMapList whose date equals data.getNewDate(), checks it and
     * scrolls to it. The flag is read from data's own date list at the same index, not from
     * dateMapList. With no match, nothing is checked and typeBoolean keeps its old value.
     */
    private void scrollViewPosition() {
        for (int i = 0; i < dateMapList.size(); i++) {
            if (dateMapList.get(i).getDate().equals(data.getNewDate())) {
                dateMapList.get(i).setCheak(true);
                typeBoolean = data.getDateMapList().get(i).isTypeBoolean();
                scrollViewPosition(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Queues the scroll on the view's message queue, so it runs after the current code returns and
     * after the notify calls made alongside it.
     */
    public void scrollViewPosition(final int position) {
        DateRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                DateRecyclerview.smoothScrollToPosition(position);
            }
        });
    }

}
