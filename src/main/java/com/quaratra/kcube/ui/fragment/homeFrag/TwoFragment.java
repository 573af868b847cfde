/*
 * Plain Fragment listing doctor entries vertically with HomeDoctorListAdapter. Tapping an entry
 * starts DoctorDetailActivity with that entry's doctor id in the "doctorId" extra. onCreateView
 * inflates the doctor list layout, binds it, registers the root view with the CustomViewpager at
 * position 1 and then builds the list, so setmViewpage must be called first. setData may be called
 * before or after the view exists, and instant() returns one shared instance.
 */
package com.quaratra.kcube.ui.fragment.homeFrag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.ui.activity.DoctorDetailActivity;
import com.quaratra.kcube.ui.adapter.homeListAdapter.HomeDoctorListAdapter;
import com.quaratra.praise.view.CustomViewpager;

import java.util.ArrayList;
import java.util.List;

public class TwoFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private HomeDoctorListAdapter itemAdapter;
    private GridLayoutManager gridLayoutManager;
    private List<HomeListBean> mData;

    private static TwoFragment twoFragment;
    private static final String TAG = "HomeDoctorFragment";

    private CustomViewpager mViewpage = null;

    /**
     * mData starts empty so initView can build the adapter before any setData call.
     */
    public TwoFragment() {
        mData = new ArrayList<>();
    }

    public void setmViewpage(CustomViewpager mViewpage) {
        this.mViewpage = mViewpage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_home_doctor_list, null);
        ButterKnife.bind(this, view);
        // No null check here: without a prior setmViewpage this throws a NullPointerException.
        mViewpage.setObjectForPosition(view, 1);
        // Runs after binding because initView reads mRecyclerView.
        initView();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "HomeDoctorFragment===== onCreateView");
    }

    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        itemAdapter = new HomeDoctorListAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeDoctorListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, final int pos) {
                //跳转医生详情
                Intent intent = new Intent(getContext(), DoctorDetailActivity.class);
                // Reads the fragment's current mData, the list setData also hands to the adapter,
                // so pos matches the shown row.
                intent.putExtra("doctorId", mData.get(pos).getDoctor_id());
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Before initView only the field changes, and initView later builds the adapter from it.
     * Afterwards, the adapter gets the list and a full refresh.
     */
    public void setData(List<HomeListBean> mData) {
        this.mData = mData;
        if (itemAdapter != null) {
            itemAdapter.setData(mData);
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * onReceive is empty, so any broadcast delivered to it leads to no action.
     */
    public class myReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Fragment instant() {
        if (twoFragment == null) {
            twoFragment = new TwoFragment();
        }
        return twoFragment;
    }
}
