/*
 * Shows a user's saved shipping addresses in a RecyclerView and lets each row set the default
 * address, open the edit screen or delete the address. onBindViewHolder fills a row from the
 * shared listChild list and wires its click handlers. Those handlers call setDefaultAddress, or
 * AsyncDelAddress after a confirm popup, and both post uid and the address id to the server. On a
 * "200" code the callbacks change listChild in place, then redraw the rows or ask mRecyclerView to
 * refresh. Whole-row taps go through MyViewHolder to the listener that was set when each holder
 * was created.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.UserAddressBean;
import com.quaratra.kcube.ui.activity.EditAddAddressActivity;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.NormalManagerPopu;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsAddrAdapter extends RecyclerView.Adapter<GoodsAddrAdapter.MyViewHolder> {

    /**
     * Read only in onCreateViewHolder, so holders keep the value they were created with; set it
     * before the list is first laid out.
     */
    SpendDetialClickListener mItemClickListener;
    private Context mContext;
    private List<UserAddressBean> listChild;
    /**
     * Sent as userId in both the set-default and the delete requests.
     */
    private String uid = null;
    /**
     * Used only after a successful delete, to refresh the list view.
     */
    private final XRecyclerView mRecyclerView;

    public GoodsAddrAdapter(Context mContext, List<UserAddressBean> listChild
    , String uid, XRecyclerView mRecyclerView) {
        this.mContext = mContext;
        this.listChild = listChild;
        this.uid = uid;
        this.mRecyclerView = mRecyclerView;
    }


    /**
     * Keeps the given list itself rather than a copy, so later edits made by the callbacks act on
     * the caller's list; every row is redrawn.
     */
    public void setList(List<UserAddressBean> listChild) {
        this.listChild = listChild;
        notifyDataSetChanged();
    }

    public interface SpendDetialClickListener {

        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(SpendDetialClickListener listener) {

        this.mItemClickListener = listener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_addrs, viewGroup, false);

        return new MyViewHolder(view, mItemClickListener);

    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // Views are recycled, so each bind must set every text, the check state and all three
        // click listeners again, overwriting those left by the row's previous item.
        myViewHolder.username.setText(listChild.get(position).getUser_name());
        myViewHolder.userPhone.setText(listChild.get(position).getUser_phone());
        // Area and detail are joined with no separator between them.
        myViewHolder.address.setText(listChild.get(position).getAddress_area() + listChild.get(position).getAddress_detail());

        // A default_type of "1" marks the default address, and any other value unchecks the box.
        if (listChild.get(position).getDefault_type().equals("1")) {
            myViewHolder.cbCheck.setChecked(true);
        } else {
            myViewHolder.cbCheck.setChecked(false);
        }

        myViewHolder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used as the listChild index both in
                // setDefaultAddress and in its success callback.
                setDefaultAddress(position);
            }
        });
        myViewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditAddAddressActivity.class);
                if (listChild != null) {
                    // The item is cast to Parcelable to go in the extra, and "type" "1" is passed
                    // along with it to EditAddAddressActivity.
                    intent.putExtra("UserAddress", (Parcelable) listChild.get(position));
                    intent.putExtra("type", "1");
                    mContext.startActivity(intent);
                }
            }
        });
        // The bean itself is captured, not the position. When the user confirms, its current index
        // is looked up with indexOf, and the request is skipped if the item is no longer in
        // listChild.
        final UserAddressBean delItem = listChild.get(position);
        myViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strlist = new ArrayList<>();
                strlist.add("确定");
                // The popup offers a single confirm choice, and onItemClicked acts the same
                // whatever item or pos it receives.
                NormalManagerPopu<String> stringNormalManagerPopu = new NormalManagerPopu<String>(mContext, strlist, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object item, int pos) {
                        int index = listChild.indexOf( delItem );
                        if (index >= 0) {
                            AsyncDelAddress( index );
                        }
                    }
                }).setTitleText("是否确认删除该地址？");
                stringNormalManagerPopu.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return listChild == null ? 0 : listChild.size();
    }


    /**
     * Re-sends every field of the address at position to the edit endpoint, with defaultType set
     * to "1", so the server stores that address as the default.
     */
    public void setDefaultAddress(final int position) {

        // 传参
        Map<String, String> mapOfGetAddressId = new HashMap<>();
        mapOfGetAddressId.put("userId", uid);
        mapOfGetAddressId.put("userName", listChild.get(position).getUser_name());
        mapOfGetAddressId.put("userPhone", listChild.get(position).getUser_phone());
        mapOfGetAddressId.put("userAddressId", listChild.get(position).getUser_address_id());
        mapOfGetAddressId.put("addressIds", listChild.get(position).getAddress_ids());
        mapOfGetAddressId.put("addressArea", listChild.get(position).getAddress_area());
        mapOfGetAddressId.put("addressDetail", listChild.get(position).getAddress_detail());
        mapOfGetAddressId.put("defaultType", "1");
        LogUtils.i("设置默认地址传输的值" + URLBuilder.format(mapOfGetAddressId));

        //请求结果集
        try {
            // The request runs asynchronously; exceptions thrown while issuing it are caught below
            // and only printed.
            HttpUtils.commonPost("/app/user/editUserAddress", mapOfGetAddressId, new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public void onError(Call call, Exception e) {
                    LogUtils.i("网络故障" + e);
                    // A cancelled call shows no toast; any other failure tells the user the
                    // network failed.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                    }
                    super.onError(call, e);
                }

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    // Runs before onResponse: the body is read as text, trimmed and mapped by Gson
                    // onto NormalEntity.
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {
                    LogUtils.i("我进入response了");
                    // Only code "200" counts as success. Any other code shows the server's msg,
                    // and a null response shows nothing.
                    if (null != response && response.getCode().equals("200")) {
                        LogUtils.i("我在response里边了");
                        // Clears the flag on every item and then sets it on position, so exactly
                        // one row ends up checked; for example, with three items and position 1
                        // the types become "0", "1", "0".
                        for (int i = 0; i < listChild.size(); i++) {
                            listChild.get( i ).setDefault_type( "0" );
                        }
                        listChild.get( position ).setDefault_type( "1" );
                        notifyDataSetChanged();
                        ToastUtils.showToast(mContext, "默认地址修改成功");
                        LogUtils.i("我地址修改成功了");
                    } else if (response != null) {
                        ToastUtils.showToast(mContext, response.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the user id and the address id of the item at position to the delete endpoint; its
     * only caller passes an index just found with indexOf.
     */
    private void AsyncDelAddress(final int position) {

        // 传参
        Map<String, String> mapOfGetAddressId = new HashMap<>();
        mapOfGetAddressId.put("userId", uid);
        // Keeping the bean lets the success callback remove that same object even if indexes shift
        // while the request is pending.
        final UserAddressBean delBean = listChild.get(position);
        mapOfGetAddressId.put("userAddressId", delBean.getUser_address_id());
        LogUtils.i("删除地址传输的值" + URLBuilder.format(mapOfGetAddressId));

        //请求结果集
        try {
            // Error handling and response parsing are the same as in setDefaultAddress.
            HttpUtils.commonPost("/app/user/delUserAddress", mapOfGetAddressId, new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public void onError(Call call, Exception e) {
                    LogUtils.i("网络故障" + e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                    }
                    super.onError(call, e);
                }

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {
                    LogUtils.i("我进入response了");
                    if (null != response && response.getCode().equals("200")) {
                        listChild.remove( delBean );
                        // After the item is removed, the list view is asked to refresh rather than
                        // being notified of a single removal.
                        mRecyclerView.refresh();
                        ToastUtils.showToast(mContext, "删除地址成功");
                        LogUtils.i("删除地址成功");
                    } else if (response != null) {
                        ToastUtils.showToast(mContext, response.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one row's views, bound by Butter Knife in the constructor, and forwards taps on the
     * whole row to the listener given at creation.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_user_phone)
        TextView userPhone;
        @BindView(R.id.tv_address)
        TextView address;
        @BindView(R.id.tv_set_default)
        TextView defaultV;
        @BindView(R.id.goods_addr_edit)
        TextView edit;
        @BindView(R.id.goods_addr_delete)
        TextView delete;
        @BindView(R.id.tv_user_name)
        TextView username;
        @BindView(R.id.item_cart_cb)
        CheckBox cbCheck;
        private SpendDetialClickListener mListener;

        private MyViewHolder(View view, SpendDetialClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, row taps do nothing; otherwise the listener receives the
            // tapped view and the holder's position.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

    }

}
