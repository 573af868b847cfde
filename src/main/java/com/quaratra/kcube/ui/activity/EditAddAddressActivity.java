/*
 * Lets the user enter or edit an address: contact name, phone, a three-level region picked from a
 * server-fed picker dialog, a detailed address and a default flag. initData fills the form from an
 * optional UserAddress extra. The picker dialog collects region names and ids in cityList and
 * cityId and fetches each next level through AsyncGetData. Once three levels are chosen, it writes
 * the region text and the comma-joined cityIds. The save button validates the fields and calls
 * AsyncPostData, which picks the save or edit endpoint from the type extra and, on code 200,
 * finishes the activity shortly after filling the result intent.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.GetCityDean;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.UserAddressBean;
import com.quaratra.kcube.utils.SecondClickUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.StringUtils;
import com.quaratra.praise.view.AddressSelector;
import com.quaratra.praise.view.CityInterface;
import com.quaratra.praise.view.OnItemClickListener;
import com.quaratra.praise.view.SwitchView;
import com.quaratra.praise.widget.dialog.AreaPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class EditAddAddressActivity extends BaseActivity {

    private static final String TAG = "EditAddAddressActivity";
    @BindView(R.id.frag_home_v_head)
    View viewHead;
    /**
     * Result intent: it is registered with setResult only when a state extra is present, and it
     * receives the entered values just before finish.
     */
    private Intent intent;
    @BindView(R.id.et_contacts_name)
    EditText etContactsName;
    @BindView(R.id.et_contacts_phone)
    EditText etContactsPhone;
    @BindView(R.id.tv_edit_add_city)
    TextView tvEditAddCity;
    @BindView(R.id.et_edit_detailed_address)
    EditText etAdd;
    @BindView(R.id.settlement_cart_switch_btn)
    SwitchView switchBtn;
    @BindView(R.id.btn_withdraw_pic)
    Button btnWithdrawPic;
    UserAddressBean userAddress;
    private AreaPickerView areaPickerView;
    /**
     * Region names chosen so far in the picker, indexed by tab position from 0 to 2; cleared
     * whenever the picker closes.
     */
    private ArrayList cityList;
    /**
     * Region ids matching cityList position by position, cleared at the same moments.
     */
    private ArrayList cityId;
    /**
     * Comma-joined region ids sent as addressIds; taken from the loaded address and replaced once
     * the picker completes three levels.
     */
    private String cityIds;
    private String url;
    /**
     * "0" selects the save endpoint and "1" the edit endpoint; any other value makes saving do
     * nothing.
     */
    private String type;
    /**
     * Sent only when non-empty, so a new address posts without it.
     */
    private String userAddressId;
    /**
     * When non-empty, initData registers the result intent with code 0x1989.
     */
    private String state;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        hideTitle();
        setTitleText("编辑地址");
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(viewHead);
        setBlackVisibility();
        setToolBarColor(this, false);
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {
        userAddress = getIntent().getParcelableExtra("UserAddress");
        type = getIntent().getStringExtra("type");
        state = getIntent().getStringExtra("state");

        cityList = new ArrayList();
        cityId = new ArrayList();
        // A fresh Intent is assigned here so intent is not null even when no state extra is given.
        intent = new Intent();

        // Only with a state extra is this intent registered as the result; it is the same object
        // that receives the entered values before finish.
        if (!TextUtils.isEmpty(state)) {
            intent = new Intent();
            setResult(0x1989, intent);
        }

        if (userAddress != null) {
            etContactsName.setText(userAddress.getUser_name());
            etContactsPhone.setText(userAddress.getUser_phone());
            tvEditAddCity.setText(userAddress.getAddress_area());
            etAdd.setText(userAddress.getAddress_detail());

            // Keeping the stored ids lets an edit be saved without reopening the picker.
            cityIds = userAddress.getAddress_ids();
            userAddressId = userAddress.getUser_address_id();//修改地址id
        }
    }

    @OnClick({R.id.btn_withdraw_pic, R.id.tv_edit_add_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw_pic:
                // Fields are checked in the order name, phone, region, detail; the first empty one
                // shows its toast and break ends the click without posting.
                String name = etContactsName.getText().toString().trim();
                String phone = etContactsPhone.getText().toString().trim();
                String city = tvEditAddCity.getText().toString().trim();
                String add = etAdd.getText().toString().trim();
                if (TextUtils.isEmpty(name) || name.equals("")) {
                    ToastUtils.showToast(this, "请填写您的真实姓名");
                    break;
                }
                if (TextUtils.isEmpty(phone) || phone.equals("")) {
                    ToastUtils.showToast(this, "请填写您的手机号");
                    break;
                }
                if (TextUtils.isEmpty(city) || city.equals("")) {
                    ToastUtils.showToast(this, "请选择地区");
                    break;
                }
                if (TextUtils.isEmpty(add) || add.equals("")) {
                    ToastUtils.showToast(this, "请输入详细地址");
                    break;
                }
                // The post is sent only when isFastClick returns true.
                if (SecondClickUtils.isFastClick()) {
                    AsyncPostData(name, phone, city, add);
                }
                break;
            case R.id.tv_edit_add_city:
                showAddDialog();
                break;
        }
    }

    /**
     * @Description: 加载地址的弹窗
     */
    private void showAddDialog() {
        // The picker is built lazily and set to null on close, so each opening after a completed
        // or cancelled pick starts from a new dialog.
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(this, R.style.Dialog);
        }
        areaPickerView.show();
        // A null id with tab 0 asks the server for the top-level regions.
        AsyncGetData(areaPickerView.getAddressSelector(), null, 0);
        areaPickerView.getIvBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both lists here keeps a cancelled pick from carrying partial names or
                // ids into the next one.
                cityList.clear();
                cityId.clear();
                areaPickerView.dismiss();
                areaPickerView = null;
            }
        });
        areaPickerView.getAddressSelector().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int tabPosition, int itemPosition) {
                Log.i(TAG, "itemClick: " + city.getCityName() + " ======== " + city.getCityId() + " tabPosition :" + tabPosition);
                if (areaPickerView != null) {
                    // Loads the children of the tapped region into the selector for the next tab.
                    AsyncGetData(areaPickerView.getAddressSelector(), city.getCityId(), tabPosition);

                    // Below three entries the choice is inserted at its tab index, so picking
                    // levels in the order 0, 1, 2 yields one entry per level.
                    if (cityList.size() < 3) {
                        cityList.add(tabPosition, city.getCityName());
                        cityId.add(tabPosition, city.getCityId());
                        Log.i(TAG, "itemClick: " + String.valueOf(cityList));
                    } else if (cityList.size() == 3) {
                        cityList.remove(tabPosition);
                        cityList.add(tabPosition, city.getCityName());
                        cityId.add(tabPosition, city.getCityId());
                        Log.i(TAG, "itemClick: " + String.valueOf(cityList));
                        AsyncGetData(areaPickerView.getAddressSelector(), city.getCityId(), tabPosition);
                    }

                    // With all three levels chosen, names and ids are flattened from the list's
                    // bracketed toString form; for example ids [11, 1101, 110101] become
                    // "11,1101,110101" and names [A, B, C] become "A B C".
                    if (cityList.size() == 3) {
                        String cityNamwStr = cityList.toString();
                        String cityNamwStr1 = StringUtils.strip(cityNamwStr, "[]");

                        String cityIds = cityId.toString();
                        cityIds = StringUtils.strip(cityIds, "[]");
                        cityIds = cityIds.replace(", ", ",");
                        EditAddAddressActivity.this.cityIds = cityIds;

                        cityNamwStr1 = cityNamwStr1.replace(", ", " ");
                        tvEditAddCity.setText(cityNamwStr1);
                        Log.i(TAG, "itemClick: " + EditAddAddressActivity.this.cityIds + "  ==========  " + cityNamwStr1);
                        // The lists are emptied and the dialog dropped so the next opening starts
                        // over.
                        cityList.clear();
                        cityId.clear();
                        areaPickerView.dismiss();
                        areaPickerView = null;
                    }
                }
            }
        });

        areaPickerView.getAddressSelector().setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Going back to the first tab discards every level; any other tab drops the entry
                // stored at its index before that tab's list is reloaded.
                if (tab.getIndex() == 0) {
                    cityList.clear();
                    cityId.clear();
                } else {
                    cityList.remove(tab.getIndex());
                    cityId.remove(tab.getIndex());
                }
                Log.i(TAG, "itemClick: " + cityList.toString() + "  ==========  " + cityId.toString() + " =====  " + tab.getIndex());
                if (selector != null) {
                    // Reloads the regions under the selected tab's id.
                    AsyncGetData(areaPickerView.getAddressSelector(), tab.getTabId(), tab.getIndex());
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a picker still open when the activity is destroyed so its window does not
        // outlive the activity.
        if (areaPickerView != null) {
            areaPickerView.dismiss();
            areaPickerView = null;
        }
    }

    /**
     * 获取网络地址数据
     *
     * @param addressSelector
     * @param cityId
     */
    private void AsyncGetData(AddressSelector addressSelector, String cityId, int num) {//获取网络地址数据
        // Without an id the request carries no addressId, which is how the picker asks for the top
        // level.
        Map<String, String> map = new HashMap<>();
        if (cityId != null) {
            map.put("addressId", cityId);
        }
        try {
            HttpUtils.commonPost("/app/genericClass/searchArea",
                    map, new Utils.MyResultCallback<BaseListEntity<GetCityDean>>() {
                        @Override
                        public BaseListEntity<GetCityDean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once as text, logged, then parsed; the TypeToken
                            // keeps the generic GetCityDean element type that a plain class
                            // literal would lose.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseListEntity<GetCityDean>>() {
                            }.getType();

                            BaseListEntity<GetCityDean> listEntity = gson.fromJson(json, type);
                            return listEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<GetCityDean> response) {
                            //网络请求之后把数据装载进集合
                            if (response.getData() != null) {
                                // A null data list leaves the selector's current entries in place.
                                addressSelector.setCities((ArrayList) response.getData());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    }
            );
        } catch (Exception e) {
            // Exceptions thrown while setting up the request are only printed, so the picker then
            // gets no new entries.
            e.printStackTrace();
        }

    }

    /**
     * @Method: AsyncPostData
     * @Description: 上传参数
     */
    private void AsyncPostData(String etName, String etPhone, String tvCity, String etAddress) {
        // Builds one form for both endpoints: the same keys go to save and edit, with
        // userAddressId added only when the address carried a non-empty id.
        Map map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("userName", etName);
        map.put("userPhone", etPhone);
        if (userAddressId != null) {
            if (!userAddressId.equals("")) {
                map.put("userAddressId", userAddressId);
            }
        }
        // cityIds is either the id string loaded with the address or the one built by the picker.
        map.put("addressIds", cityIds);
        map.put("addressArea", tvCity);
        map.put("addressDetail", etAddress);
        if (switchBtn.isOpened()) {
            map.put("defaultType", "1");//默认地址
        } else {
            map.put("defaultType", "0");//非默认地址
        }

        // Without a type of "0" or "1" the method returns before any request, so the save button
        // then does nothing.
        if (type != null && type.equals("0")) {//新增地址
            url = "/app/user/saveUserAddress";
        } else if (type != null && type.equals("1")) {//编辑地址
            url = "/app/user/editUserAddress";
        } else {
            return;
        }
        Log.i(TAG, "保存地址 传值 AsyncPostData: " + URLBuilder.format(map));
        try {
            HttpUtils.commonPost(url,
                    map, new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            Type type1 = new TypeToken<NormalEntity>() {
                            }.getType();
                            NormalEntity normalEntity = gson.fromJson(json, type1);
                            return normalEntity;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null) {
                                // On code 200 the toast shows at once and finish runs 400 ms
                                // later, after the entered values are put on the result intent.
                                if (response.getCode().equals("200")) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (intent != null) {
                                                intent.putExtra("etName", etName);
                                                intent.putExtra("etPhone", etPhone);
                                                intent.putExtra("tvCity", tvCity);
                                                intent.putExtra("etAddress", etAddress);
                                            }

                                            finish();
                                        }
                                    }, 400);
                                    ToastUtils.showToast(EditAddAddressActivity.this, "地址保存成功");
                                    return;
                                }
                            }
                            // Any other code shows the server's message; a null response shows
                            // nothing.
                            if (response != null) {
                                ToastUtils.showToast(EditAddAddressActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
