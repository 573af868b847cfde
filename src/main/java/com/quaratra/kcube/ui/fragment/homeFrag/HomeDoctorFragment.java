/*
 * Shows home list items in a two-column grid, backed by a MyInfoItemAdapter, with the grid's own
 * vertical scrolling turned off. initView builds the empty list, layout manager, spacing and
 * adapter. setData then swaps in a caller's list and passes it to that adapter, so initView must
 * run before setData. The inner BroadcastReceiver has an empty onReceive.
 */
package com.quaratra.kcube.ui.fragment.homeFrag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.ui.adapter.MyInfoItemAdapter;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeDoctorFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Created in initView; setData uses it without a null check, so a setData call before initView
     * throws a NullPointerException.
     */
    private MyInfoItemAdapter itemAdapter;
    private GridLayoutManager gridLayoutManager;
    private List<HomeListBean> mData;
    private static final String TAG = "HomeDoctorFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "HomeDoctorFragment===== onCreateView");
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_doctor_list;
    }

    @Override
    public void initView() {
        mData=new ArrayList<>();
        // Returning false from canScrollVertically stops this RecyclerView from scrolling
        // vertically, so an enclosing container handles vertical scrolling.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // addItemDecoration appends rather than replaces, so each extra initView on the same
        // RecyclerView would stack one more spacing decoration.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        itemAdapter = new MyInfoItemAdapter(getContext(), mData);
        mRecyclerView.setAdapter(itemAdapter);
    }


    /**
     * Stores the caller's list reference in the field and gives that same reference to the
     * adapter.
     */
    public void setData(List<HomeListBean> mData) {
        this.mData = mData;
        itemAdapter.setData(mData);
    }

    public class myReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
