/*
 * Runs the screen where a user confirms a booking for an ordered item. It loads the hospital,
 * item, months, dates and doctor schedules, lets the user pick one date and one doctor's morning
 * or afternoon slot, and then submits the booking. The two RecyclerViews show the shared lists
 * dateMapList and doctorsList, which every network callback clears, refills and then notifies. The
 * first request stores its result in data, and the month and doctor-list requests read the
 * hospital id from it. The click callbacks build up the selection in doctorDate, doctorId,
 * doctorDateType and typeBoolean, and AsyncReserve reads it. After a successful booking, a
 * dialog's confirm button sends a broadcast, finishes any MineOrderDetailActivity on the app stack
 * and closes this screen.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.quaratra.kcube.entity.DateMapListBeanEntity;
import com.quaratra.kcube.entity.DateMapListEntity;
import com.quaratra.kcube.entity.DoctorsListEntity;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.mBespeakEntity;
import com.quaratra.kcube.ui.adapter.BeapeaskFlightAdapter;
import com.quaratra.kcube.ui.adapter.FlightDoctorAdapter;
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

//确认预约
public class mBespeakActivity extends BaseActivity implements FlightDoctorAdapter.CheckInterface, BeapeaskFlightAdapter.FlightItemClickListener {
    private static final String TAG = "mBespeakActivity";
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_hosp_title_2)
    TextView tvHospTitle2;
    @BindView(R.id.rl_bespeak_hosp)
    RelativeLayout rlBespeakHosp;
    @BindView(R.id.tv_hosp_title)
    TextView tvHospTitle;
    @BindView(R.id.tv_project_title_2)
    TextView tvProjectTitle2;
    @BindView(R.id.rl_bespeak_project)
    RelativeLayout rlBespeakProject;
    @BindView(R.id.frag_homes_tv_info)
    TextView tvBespeakTitle;
    @BindView(R.id.date_recyclerview)
    RecyclerView DateRecyclerview;
    @BindView(R.id.tv_choose_date)
    TextView tvChooseDate;
    @BindView(R.id.doctor_recyclerview)
    RecyclerView DoctorRecyclerview; //医生
    /**
     * One progress dialog shared by all three fetch requests. Each onBefore creates it if it is
     * null, and dismissDialog sets it back to null, so the next request builds a fresh one.
     */
    private CustomProgressDialog mDialog;
    private BeapeaskFlightAdapter adapter; //预约adapter
    private FlightDoctorAdapter doctorListadapter;//医生预约档期

    /**
     * Both come from the launching Intent in initView. goodsId goes into every fetch request and
     * orderId into the booking request, so they are null if the starter omits the extras.
     */
    String goodsId, orderId;
    /**
     * Copied from the chosen date entry, together with typeBoolean, whenever the date selection
     * changes.
     */
    String typeName;

    /**
     * doctorId and doctorDateType go back to null on every date change, so a doctor slot must be
     * picked again for the new date before booking passes the check in onViewClicked.
     */
    String doctorId = null;//选择的医生id
    String doctorDateType = null;//选择的档期 （上午或下午）
    /**
     * Holds newDate after setData, then a tapped date. For a short time it holds a wheel month,
     * until the month response replaces it with that month's first date.
     */
    String doctorDate = null;//选择的是哪天
    /**
     * Result of the first request; null until it arrives. doAsyncGetMonth, doAsyncGetDoctorList
     * and both scrollViewPosition overloads dereference it.
     */
    private mBespeakEntity data;
    private BottomDialog bottomDialog;  //选择档期时间dialog
    private WheelView wv1;   //选择月份选择档期
    ReserSucDialog reserSucDialog;//提示预约成功dialog
    /**
     * isTypeBoolean of the currently selected date; the booking button only goes further when this
     * is true.
     */
    private boolean typeBoolean;

    /**
     * Changed only in place with clear and addAll, followed by notifyDataSetChanged on the
     * matching adapter.
     */
    List<DateMapListBeanEntity> dateMapList = new ArrayList<>();
    List<DoctorsListEntity> doctorsList = new ArrayList<>();


    @Override
    protected void initView() {
        // Every request below reads goodsId, so whatever starts this screen must supply these
        // extras.
        goodsId = getIntent().getStringExtra("goodsId");
        orderId = getIntent().getStringExtra("orderId");
        setTitleText("确认预约");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

        // Horizontal strip of dates; scrollViewPosition(int) moves it with smoothScrollToPosition.
        ScrollSpeedLinearLayoutManger linearLayoutManager = new ScrollSpeedLinearLayoutManger(this, LinearLayoutManager.HORIZONTAL, false);
        DateRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new BeapeaskFlightAdapter(this, dateMapList);
        DateRecyclerview.setAdapter(adapter);

        DoctorRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        doctorListadapter = new FlightDoctorAdapter(this, doctorsList);
        DoctorRecyclerview.setAdapter(doctorListadapter);

        // This activity receives both date taps (onItemClick) and doctor slot taps (check).
        adapter.setOnItemClickListener(this);
        doctorListadapter.setCheckListener(this);

    }


    @Override
    public void onItemClick(View view, int position) {
        // Taps on a date whose isTypeBoolean is false are ignored completely, with no highlight
        // and no state change. For example, tapping an unbookable index 2 leaves the previous
        // selection as it was.
        if (dateMapList.get(position).isTypeBoolean()) {
            // Single selection: only the tapped index gets setCheak(true), and every other date is
            // cleared.
            for (int i = 0; i < dateMapList.size(); i++) {
                if (position == i) {
                    dateMapList.get(i).setCheak(true);
                } else {
                    dateMapList.get(i).setCheak(false);
                }
            }
            adapter.notifyDataSetChanged();
            // The new date invalidates any doctor slot picked for the old one, so the slot fields
            // are cleared before the schedule reloads.
            doctorDate = dateMapList.get(position).getDate();//选择日期
            doctorId = null;
            doctorDateType = null;
            typeBoolean = dateMapList.get(position).isTypeBoolean();
            typeName = dateMapList.get(position).getTypeName();
            // Reloads doctors for this date. data is already set here, because dateMapList is only
            // filled after data has been assigned.
            doAsyncGetDoctorList(dateMapList.get(position).getDate());
        }
    }


    /**
     * Keeps exactly one slot checked across all doctors and records which doctor and slot type
     * were chosen.
     */
    @Override
    public void check(int groupPosition, int childPosition, boolean isChecked) {
        //只允许单选的话，需要遍历list，选择当前的设置为true，其他都设置为false，然后。更新adapter即可。
        doctorId = doctorsList.get(groupPosition).getDoctorId();
        // Slot type comes from the tapped child entry; the booking log labels type 0 as morning
        // and 1 as afternoon.
        doctorDateType = doctorsList.get(groupPosition).getDoctorScheduleMapList().get(childPosition).getDoctorDateType();
        Log.i(TAG, "check: " + doctorsList.get(groupPosition).getDoctorName() + " 医生id ++++  " + doctorId + " ======  选择的档期+ =======" + doctorDateType);
        //拿到当前是选择的0还是1
        if (childPosition == 0) {
            // Indexes 0 and 1 are addressed directly, so every doctor's schedule list must have at
            // least two entries or get() throws.
            doctorsList.get(groupPosition).getDoctorScheduleMapList().get(1).setCheaked(false);
        } else {
            doctorsList.get(groupPosition).getDoctorScheduleMapList().get(0).setCheaked(false);
        }
        doctorsList.get(groupPosition).getDoctorScheduleMapList().get(childPosition).setCheaked(true);

        // Example: three doctors, user taps doctor 1, child 0. Doctors 0 and 2 lose their child 0,
        // and every doctor loses child 1, so only doctor 1 child 0 stays checked.
        if (childPosition == 0) { //选择上午的时候 遍历设置其他的为flase
            for (int i = 0; i < doctorsList.size(); i++) {
                if (i != groupPosition) {
                    doctorsList.get(i).getDoctorScheduleMapList().get(childPosition).setCheaked(false);
                }
                // Also clears the other column for the chosen doctor itself, which matches the
                // earlier clearing for that doctor.
                doctorsList.get(i).getDoctorScheduleMapList().get(1).setCheaked(false);
            }
        } else {    //选择下午的时候
            for (int i = 0; i < doctorsList.size(); i++) {
                if (i != groupPosition) {
                    doctorsList.get(i).getDoctorScheduleMapList().get(childPosition).setCheaked(false);
                }
                doctorsList.get(i).getDoctorScheduleMapList().get(0).setCheaked(false);
            }
        }
        // Full refresh, because checked flags may have changed on any row.
        doctorListadapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // The response callback of doAsyncGetData calls setData, which uses wv1. This relies on
        // initDialogChooseDate below creating wv1 before that response is delivered.
        doAsyncGetData();
        initDialogChooseDate();
    }

    //请求数据
    private void doAsyncGetData() {
        // Only goodsId is sent. The data param is the formatted map, and the key param carries the
        // RSA-encrypted key string.
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        LogUtils.i("doAsyncGetData" + " 获取订单详情数据 传输的值" + URLBuilder.format(map));
        try {
            // Tagged with this activity, which OkHttpUtils can use to cancel requests by tag.
            OkHttpUtils.post()
                    .url("https://api.booking.example/app/user/toAppointment")
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<mBespeakEntity>>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // The dialog is only shown when the activity is not finishing, because
                            // showing a dialog on a finishing activity can fail on Android.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeakActivity.this);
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
                        public BaseEntity<mBespeakEntity> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once as a string and trimmed, then Gson parses it
                            // into the generic wrapper using the TypeToken.
                            String json = response.body().string().trim();
                            LogUtils.i(" doAsyncGetData ---json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<mBespeakEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<mBespeakEntity> response) {
                            // A finishing activity skips everything, including dismissDialog, so
                            // no views or toasts are touched after the screen closes.
                            if (isFinishing()) {
                                return;
                            }
                            dismissDialog();
                            // Success is the string code "200". Any other code shows the server's
                            // message, and a null response shows nothing.
                            if (response != null && response.getCode().equals("200")) {
                                data = response.getData();
                                dateMapList.clear();
                                dateMapList.addAll(data.getDateMapList());
                                doctorsList.clear();
                                doctorsList.addAll(data.getDoctorsList());
                                doctorListadapter.notifyDataSetChanged();
                                adapter.notifyDataSetChanged();
                                // setData reads index 0 of the returned date list, so a successful
                                // response must contain at least one date.
                                setData(response.getData());
                            } else if (response != null) {
                                ToastUtils.showToast(mBespeakActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            // A cancelled call shows no toast; every other failure shows the
                            // generic network-failure toast.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeakActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关闭 diaog
    private void dismissDialog() {
        // Setting the field to null after dismissing makes the next onBefore construct a new
        // dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    /**
     * dateKey is the month string picked on the wheel. This needs data to be loaded, because it
     * reads the hospital id.
     */
    private void doAsyncGetMonth(final String dateKey) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("hospitalId", data.getHospitalId());
        map.put("dateKey", dateKey);
        LogUtils.i("doAsyncGetMonth == 获取预约日期传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://api.booking.example/app/user/appointmentMonth")
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<DateMapListEntity>>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeakActivity.this);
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
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<DateMapListEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<DateMapListEntity> response) {
                            if (isFinishing()) {
                                return;
                            }
                            dismissDialog();
                            if (response != null && response.getCode().equals("200")) {
                                dateMapList.clear();
                                // The month's first date is marked checked before it is copied
                                // into dateMapList, so the strip highlights it.
                                response.getData().getDateMapList().get(0).setCheak(true);
                                dateMapList.addAll(response.getData().getDateMapList());
                                adapter.notifyDataSetChanged();
                                // Selection moves to the first day of the month, and any doctor
                                // slot choice is dropped.
                                doctorDate = dateMapList.get(0).getDate();//选择日期
                                doctorId = null;
                                doctorDateType = null;
                                // For the start month, scrollViewPosition() looks up newDate in
                                // data's original date list and scrolls to its index. For any
                                // other month the strip scrolls to item 0.
                                if (dateKey.equals(data.getStartDate())) {//选择的是第一个月 把上一个月选择的去掉
                                    scrollViewPosition();
                                } else {
                                    scrollViewPosition(0);
                                    data.getDateMapList().get(0).setCheak(true);
                                }
                                // The first date's flag decides whether booking is allowed, and
                                // the doctor list reloads for that date.
                                typeBoolean = dateMapList.get(0).isTypeBoolean();
                                typeName = dateMapList.get(0).getTypeName();
                                doAsyncGetDoctorList(dateMapList.get(0).getDate());
                            } else if (response != null) {
                                ToastUtils.showToast(mBespeakActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeakActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取医生的预约日期
    private void doAsyncGetDoctorList(String startTime) {
        // startTime is a single date string, taken either from a tapped date or from the first
        // date of a loaded month.
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("hospitalId", data.getHospitalId());
        map.put("startTime", startTime);
        LogUtils.i("doAsyncGetDoctorList" + " 获取医生列表 === 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://api.booking.example/app/user/selectDoctorSchedulePage")
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<BespeakDoctorListEntity>>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeakActivity.this);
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
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<BespeakDoctorListEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<BespeakDoctorListEntity> response) {
                            if (isFinishing()) {
                                return;
                            }
                            dismissDialog();
                            if (response != null && response.getCode().equals("200")) {
                                doctorsList.clear();
                                // The previous doctor entries, with their checked flags, are
                                // replaced. doctorId is not reset here, but every caller has
                                // already cleared it.
                                doctorsList.addAll(response.getData().getDoctorsList());
                                doctorListadapter.notifyDataSetChanged();
                            } else if (response != null) {
                                ToastUtils.showToast(mBespeakActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeakActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //初始化选择档期时间dialog
    public void initDialogChooseDate() {
        // Built once. The inflated layout supplies the month wheel and the OK and cancel buttons
        // of the bottom sheet.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        wv1 = (WheelView) view.findViewById(R.id.wv1);
        TextView mOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView mCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes before the guard, so pressing OK before data arrives just
                // closes it and does nothing else.
                bottomDialog.dismiss();
                if (data == null) {
                    return;
                }
                // The selected wheel string is used as the month key; the month response later
                // overwrites doctorDate with a real date.
                String chooseMonth = wv1.getSelectedItem();//选择的月份
                doctorDate = chooseMonth;//选择的月份
                doAsyncGetMonth(chooseMonth);//根据月份 返回 日期集合
                tvChooseDate.setText(chooseMonth);
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // 设置菜单dialog
        if (bottomDialog == null || !bottomDialog.isShowing()) {
            bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
            bottomDialog.setContentView(view);
        }
    }


    //立即预约
    @OnClick({R.id.btn_withdraw_pic, R.id.tv_choose_date})
    public void onViewClicked(View view) {
        // tv_choose_date opens the month wheel, and btn_withdraw_pic validates the selection and
        // then books.
        switch (view.getId()) {
            case R.id.tv_choose_date:
                if (bottomDialog != null) {
                    bottomDialog.show();
                }
                break;
            case R.id.btn_withdraw_pic:
                Log.e(TAG, "onViewClicked: 医生Id  ===  " + doctorId + "  档期时间 :" + doctorDate + " === 订单Id == " + orderId + " === 档期类型 (0 上午 1 下午) == " + doctorDateType);
                // Booking needs a bookable date (typeBoolean) and a picked slot (doctorId not
                // null). Example: right after setData with a bookable first date but no doctor
                // tapped, doctorId is null, so the toast appears.
                if (typeBoolean) {
                    if (doctorId == null) {
                        ToastUtils.showToast(this, "请选择医生档期");
                    } else {
                        AsyncReserve();
                    }
                } else {
                    ToastUtils.showToast(this, "请选择医生档期");
                }
                break;
        }

    }

    public void AsyncReserve() {
        // Sends the selected doctor, date, slot type and the order from the Intent.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("doctorDate", doctorDate);
        map.put("orderId", orderId);
        map.put("doctorDateType", doctorDateType);
        Log.i(TAG, "立即预定 传值 : " + URLBuilder.format(map));
        try {
            // Unlike the fetches, this data param is AES-encrypted, using the same key string that
            // the key param carries RSA-encrypted.
            OkHttpUtils.post()
                    .url("https://api.booking.example/app/user/newReserve")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncReserve -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<NormalEntity>() {
                            }.getType());
                        }

                        // No progress dialog and no isFinishing check. A "200" code opens the
                        // success dialog, and other codes show the server message.
                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null && response.getCode().equals("200")) {
                                showDialog();
                            } else if (response != null) {
                                ToastUtils.showToast(mBespeakActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Failures are only logged; the user sees no toast.
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One success dialog is reused and only shown if it is not already visible.
     */
    private void showDialog() {
        if (reserSucDialog == null) {
            reserSucDialog = new ReserSucDialog(this);
        }
        if (!reserSucDialog.isShowing()) {
            reserSucDialog.show();
        }
        // The listener is set again on every call and replaces the previous one.
        reserSucDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // A receiver registered for this action gets flag "3" and a title as extras.
                intent.setAction("com.yj.robust.receiver_one");
                intent.putExtra("flag", "3");
                intent.putExtra("title", "待核销");
                sendBroadcast(intent);
                // Order detail screens are finished before this one is dismissed and closed.
                finishAty();
                reserSucDialog.dismiss();
                finish();
            }
        });
    }

    private void finishAty() {
        // Walks MyApplication.atyStack by index and finishes every MineOrderDetailActivity it
        // finds.
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof MineOrderDetailActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                Log.i(TAG, "finishAty: " + MyApplication.atyStack.size());
            }
        }
    }

    public void setData(mBespeakEntity response) {
        // The initial selected date is newDate, the same date that scrollViewPosition()
        // highlights.
        doctorDate = response.getNewDate();
        // Gating flag and type name come from the first date entry, so the date list must be
        // non-empty.
        typeBoolean = response.getDateMapList().get(0).isTypeBoolean();
        typeName = response.getDateMapList().get(0).getTypeName();
        // The notice is shown only for a non-null, non-empty message; otherwise the view is
        // removed from layout with GONE.
        if (response.getAppointmentMsg() != null && !response.getAppointmentMsg().equals("")) {
            tvBespeakTitle.setText(response.getAppointmentMsg());
            tvBespeakTitle.setVisibility(View.VISIBLE);
        } else {
            tvBespeakTitle.setVisibility(View.GONE);
        }
        tvHospTitle2.setText(response.getHospitalName());
        tvProjectTitle2.setText(response.getGoodsName());
        //轮询器数据初始化
        wv1.setItems(response.getMonthList(), 1);
        tvChooseDate.setText(response.getStartDate());
        scrollViewPosition();

    }


    /**
     * 第一次进来，轮询begin的位置的item
     */
    private void scrollViewPosition() {
        // Linear search of data's date list for newDate. The match is marked checked and scrolled
        // to, for example index 4 gives a scroll to position 4. With no match, nothing is checked
        // or scrolled.
        for (int i = 0; i < data.getDateMapList().size(); i++) {
            if (data.getDateMapList().get(i).getDate().equals(data.getNewDate())) {
                data.getDateMapList().get(i).setCheak(true);
                scrollViewPosition(i);
                break;
            }
        }
    }

    /*
     *用于跳到具体的某个位置
     * */
    public void scrollViewPosition(final int position) {
        // Posted to the view's queue so the scroll runs after pending work, such as the layout
        // triggered by notifyDataSetChanged.
        DateRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                DateRecyclerview.smoothScrollToPosition(position);
            }
        });
    }

    @Override
    protected int getContentView() {
        // Layout that holds the views bound with BindView above.
        return R.layout.activity_bespeak_doctor_project;
    }
}
