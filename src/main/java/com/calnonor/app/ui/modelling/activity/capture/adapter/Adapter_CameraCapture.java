/*
 * Shows a list of camera entries as text tags and reports taps to one registered listener. setData
 * replaces the adapter's own list and redraws every row. Each bind colors the tag from the entry's
 * focus flag and sets its text from the camera name. The adapter never changes focus itself, so a
 * tap only informs the listener. The highlight moves only when the caller updates the entries and
 * calls setData again.
 */
package com.calnonor.app.ui.modelling.activity.capture.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCameraResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_CameraCapture extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<AvatarCameraResponse> avatarCameraResponseList;

    public Adapter_CameraCapture(Context ctx) {
        avatarCameraResponseList = new ArrayList<>();
        this.mCtx = ctx;
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not seen until setData is called again. A null or empty argument leaves the adapter
     * empty.
     */
    public void setData(List<AvatarCameraResponse> bean) {
        if (avatarCameraResponseList == null) {
            avatarCameraResponseList = new ArrayList<>();
        } else {
            avatarCameraResponseList.clear();
        }
        if (bean != null && bean.size() > 0) {
            avatarCameraResponseList.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_background_capture, parent, false);
        return new Adapter_CameraCapture.ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        if (avatarCameraResponseList != null && avatarCameraResponseList.size() > 0) {
            Adapter_CameraCapture.ContentHolder mHolder = (Adapter_CameraCapture.ContentHolder) holder;
            dealWithViewHolder(mHolder, position, avatarCameraResponseList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 for a null or empty list, so RecyclerView binds no rows in that case.
        return (avatarCameraResponseList != null && avatarCameraResponseList.size() > 0) ? avatarCameraResponseList.size() : 0;
    }

    private void dealWithViewHolder(final Adapter_CameraCapture.ContentHolder mHolder, final int position, final AvatarCameraResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Both branches set the background and the text color, so a recycled row never keeps
            // the look of the entry it showed before.
            if (person.isOnFocus()) {
                //选中状态
                mHolder.tv_item_spaceName.setBackgroundResource(R.drawable.bg_sub_selected_tag); // 选中的背景图
                mHolder.tv_item_spaceName.setTextColor(Color.parseColor("#BAB9F1"));
            } else {
                //未选中状态
                mHolder.tv_item_spaceName.setBackgroundResource(R.drawable.bg_sub_no_selected_tag); // 未选中的背景图
                mHolder.tv_item_spaceName.setTextColor(Color.parseColor("#FFFFFF"));
            }

            mHolder.tv_item_spaceName.setText(person.getCameraName());
            //item 点击事件
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position and entry are fixed when the row is bound, while the focus flag
                    // is read at the moment of the tap; the listener's boolean result is not read.
                    if (listener != null) {
                        listener.onItemImagePreview(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    private Adapter_CameraCapture.OnItemFocusListener listener;

    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_item_spaceName;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_spaceName = itemView.findViewById(R.id.tv_item_spaceName);
        }
    }

    public void setSelectedListener(Adapter_CameraCapture.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Implemented by the caller. The second argument is the bound AvatarCameraResponse passed as
     * Object, and the third is its focus flag when tapped.
     */
    public interface OnItemFocusListener {
        boolean onItemImagePreview(int position, Object avatarCameraResponseList, boolean onFocus);
    }
}
