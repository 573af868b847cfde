/*
 * Shows a grid of chosen photo paths with an optional trailing add tile, and lets the user pick
 * more photos from a gallery, preview them or delete them. Two parallel lists are kept: data holds
 * the path strings drawn in each cell, and resultList holds the picked LocalMedia items that the
 * preview screen shows. Every add or delete touches both lists at the same index. getItemCount
 * decides whether the add tile exists, and onBindViewHolder draws the cells and wires their
 * clicks. The picker and preview callbacks change the lists and then call notifyDataSetChanged, so
 * every cell is rebound with fresh positions.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.utils.GlideEngine;
import com.quaratra.kcube.utils.ImageFileCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.Holder> {

    /**
     * The constructor replaces this with the caller's list, so adds and removals happen on that
     * same list object.
     */
    List<String> data = new ArrayList<>();
    /**
     * Picked media in pick order. Its indexes must line up with data, since every removal uses one
     * index for both lists.
     */
    ArrayList<LocalMedia> resultList = new ArrayList<>();
    /**
     * -1 means no cap: getItemCount always adds the add tile, and the click path lets the user
     * pick up to 4 minus the current count.
     */
    private int max = -1;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;
    private PerListener mPerListener;
    private OnPhotoSelectLister mOnPhotoSelectLister;

    public PhotosAdapter(Context context,List<String> list) {
        this.data = list;
        mContext = context;
    }

    public void setMax(int max) {
        this.max = max;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed, so layout_ attributes on the item's root are ignored and the layout
        // manager supplies the params.
        View inflate = View.inflate(parent.getContext(), R.layout.item_photo, null);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {


        // The one position past the data, present only when getItemCount adds it, is the add tile:
        // no close button and a fixed add icon.
        if (position == data.size()) {
            holder.ivClose.setVisibility(View.GONE);
            holder.ivPhoto.setImageResource(R.mipmap.icon_bg_add);
        } else {
            holder.ivClose.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(data.get(position))
                    .centerCrop()
                    .placeholder(R.drawable.ps_image_placeholder)
                    .into(holder.ivPhoto);

        }
        // The listener keeps the position from bind time. It stays correct because each change
        // calls notifyDataSetChanged, which rebinds every cell.
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultList.remove(position);
                data.remove(position);
                notifyDataSetChanged();
            }
        });

        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a PerListener is set, the click is only forwarded to it, and no picker or
                // preview opens here.
                if (mPerListener != null) {
                    mPerListener.onPer(position);
                } else {
                    if (position == data.size()) {
                        PictureSelector.create(mContext)
                                .openGallery(SelectMimeType.ofImage())
                                .setCompressEngine(new ImageFileCompressEngine())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum((max == -1 ? 4 : max) - data.size())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // New items are appended to both lists in the same order,
                                        // so their indexes stay paired.
                                        resultList.addAll(result);
                                        for (LocalMedia r : result) {
                                            data.add(r.getCompressPath());
                                        }
                                        notifyDataSetChanged();

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    } else {
                        PictureSelector.create(mContext)
                                .openPreview()

                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                    // This position is the preview's own index and hides the bound
                                    // position. The item at that index is removed from both lists
                                    // together.
                                    @Override
                                    public void onPreviewDelete(int position) {
                                        resultList.remove(position);
                                        data.remove(position);
                                        notifyDataSetChanged();

                                    }

                                    @Override
                                    public boolean onLongPressDownload(LocalMedia media) {
                                        return false;
                                    }
                                })
                                .startActivityPreview(position, true, resultList);
                    }
                }

            }
        });
    }

    /**
     * Makes the same add-or-preview choice as a cell click, but the pick limit here is max minus
     * the count, with no default: max 5 and 3 photos gives 2.
     */
    public void doPhoto(int position) {
        if (position == data.size()) {
            PictureSelector.create(mContext)
                    .openGallery(SelectMimeType.ofImage())
                    .setCompressEngine(new ImageFileCompressEngine())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(max - data.size())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            resultList.addAll(result);
                            for (LocalMedia r : result) {
                                data.add(r.getCompressPath());
                            }
                            // Only the batch just picked is passed, and it is sent before the grid
                            // is refreshed.
                            if(mOnPhotoSelectLister!=null){
                                mOnPhotoSelectLister.onPhotoSelect(result);
                            }
                            notifyDataSetChanged();

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            PictureSelector.create(mContext)
                    .openPreview()

                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                        @Override
                        public void onPreviewDelete(int position) {
                            resultList.remove(position);
                            data.remove(position);
                            notifyDataSetChanged();

                        }

                        @Override
                        public boolean onLongPressDownload(LocalMedia media) {
                            return false;
                        }
                    })
                    .startActivityPreview(position, true, resultList);
        }
    }

    public void setPerListener(PerListener perListener) {
        this.mPerListener = perListener;
    }

    public void setOnPhotoSelectLister(OnPhotoSelectLister onPhotoSelectLister) {
        this.mOnPhotoSelectLister = onPhotoSelectLister;
    }

    @Override
    public int getItemCount() {
        // Example: max 3 with 2 photos gives 3 items, 2 photos plus the add tile; with 3 photos it
        // gives 3 and the add tile is gone.
        if (max == -1) {
            return data.size() + 1;
        }
        if (max > data.size()) {
            return data.size() + 1;
        }
        return data.size();
    }

    /**
     * ButterKnife.bind fills these package-private fields through
     * PhotosAdapter$Holder_ViewBinding.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        RoundedImageView ivPhoto;

        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.item_root)
        ConstraintLayout itemRoot;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnDelete(int position);
    }

    /**
     * Receives the cell's position from a photo click, in place of the built-in picker or preview.
     */
    public interface PerListener {
        void onPer(int position);
    }

    /**
     * Receives only the batch just picked through doPhoto.
     */
    public interface OnPhotoSelectLister{
        void onPhotoSelect(ArrayList<LocalMedia> result);
    }
}
