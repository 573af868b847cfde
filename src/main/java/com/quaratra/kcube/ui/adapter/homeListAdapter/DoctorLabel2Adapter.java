/*
 * Shows a list of goods as rows inflated from item_doctor_label_2, each with a price prefixed by
 * "¥" and a name. The adapter keeps the list it is given and reads its size and items directly, so
 * changes to that list appear once the adapter is notified. Each ViewHolder is bound through
 * ButterKnife and fills its two text views in bindItem.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.HomeListBean;

import java.util.List;

public class DoctorLabel2Adapter extends RecyclerView.Adapter<DoctorLabel2Adapter.ViewHolder> {
    private Context mContext=null;
    private List<HomeListBean.GoodsBean> data=null;
    /**
     * The list must not be null, because getItemCount calls size() on it.
     */
    public  DoctorLabel2Adapter(Context context, List<HomeListBean.GoodsBean> data){
        this.data=data;
        mContext=context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater lf = LayoutInflater.from(mContext);
        // attachToRoot is false so the row takes layout params from the parent, and RecyclerView
        // attaches the row itself.
        View view = lf.inflate(R.layout.item_doctor_label_2, parent, false);

        return new DoctorLabel2Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // position is an index into data, so it stays valid only while the list matches what the
        // adapter last reported.
        holder.bindItem(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_doctor_good_pic1)
        TextView tvDoctorGoodPic1;
        @BindView(R.id.tv_doctor_good_content2)
        TextView tvDoctorGoodContent2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        void bindItem(HomeListBean.GoodsBean bean){


            // The price is joined to the currency sign as a string; for example, a price of 99
            // shows as ¥99.
            tvDoctorGoodPic1.setText("¥"+bean.getGoods_price());
            tvDoctorGoodContent2.setText(bean.getGoods_name());
        }
    }

}
