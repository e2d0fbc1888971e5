/*
 * Shows a list of entries, each row with a round image and three text fields taken from the
 * entry's image list and person list. setDatas copies the entries into the adapter's own list and
 * redraws every row. onBindViewHolder scans each entry's two lists to fill the views that
 * ViewHolder found once when the row was inflated.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Video_Submit_NoPower;

import java.util.ArrayList;
import java.util.List;

public class Adapter_NoPower_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Null until setDatas is first called, and getItemCount reports zero rows until then.
     */
    private List<Entity_Video_Submit_NoPower.DataBean> mData;

    public Adapter_NoPower_List(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The argument must not be null, because ArrayList.addAll throws NullPointerException on a
     * null collection. The old rows have already been cleared by the time that happens.
     */
    public void setDatas(List<Entity_Video_Submit_NoPower.DataBean> mData) {
        if (this.mData != null) {
            this.mData.clear();
        } else {
            this.mData = new ArrayList<>();
        }
        this.mData.addAll(mData);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_no_power_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;


        // Every image whose type is 30 starts a circle-cropped Glide load into the same ImageView.
        // Each new load into that view replaces the previous request, so the last type-30 image in
        // the list is the one shown. If there is no such image, the view keeps whatever the reused
        // row showed before.
        for (int i = 0; i < mData.get(position).getImagesList().size(); i++) {
            if (mData.get(position).getImagesList().get(i).getImageType() == 30) {
                Glide.with(mContext)
                        .load(mData.get(position).getImagesList().get(i).getImageUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.write_placeholder)
                        .error(R.drawable.write_placeholder)
                        .into(viewHolder.imageView);
            }
        }

        // Each pass overwrites all three texts, so the row ends up showing the last person in the
        // list. With three persons, only the third is visible. An empty list leaves the texts as
        // the reused row had them.
        for (int i = 0; i < mData.get(position).getPersonModels().size(); i++) {
            viewHolder.name.setText(mData.get(position).getPersonModels().get(i).getPersonName());


            viewHolder.user.setText(mData.get(position).getPersonModels().get(i).getOriginalAuthor());


            viewHolder.env.setText(mData.get(position).getPersonModels().get(i).getEnvSetting());
        }
    }

    @Override
    public int getItemCount() {
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * Each position is its own view type, so a row is recycled only for the same position.
     * onCreateViewHolder inflates the same layout whatever the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the round image and the name, user and env texts, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView name;
        private final TextView user;
        private final TextView env;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            name = itemView.findViewById(R.id.name);
            user = itemView.findViewById(R.id.user);
            env = itemView.findViewById(R.id.env);
        }
    }
}
