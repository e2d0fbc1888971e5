/*
 * Shows one play as a ViewPager page: setData wraps a single response in a list, so getCount is 0
 * or 1. instantiateItem inflates a fresh page, fills the name, description, cover, label chips and
 * environment text from that response, attaches the page to the container and returns the page
 * view itself as the key object, which isViewFromObject and destroyItem rely on. Because
 * getItemPosition returns POSITION_NONE, the notifyDataSetChanged in setData rebuilds the page.
 * Taps on the details view are passed with the page position to a LookWriteDetails callback.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Play;
import com.calnonor.app.networkutils.networkmodel.Network_FindAvlPlayList_Response;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TheatreCreate_PlayChoose extends PagerAdapter {
    /**
     * Context used for inflation, dp conversion, colors and Glide.
     */
    private Context mCtx = null;
    /**
     * Holds at most one response, since setData clears the list before adding exactly one.
     */
    private List<Network_FindAvlPlayList_Response> playListResponses = null;
    /**
     * A single holder shared by all pages; instantiateItem overwrites its fields, so they point at
     * the views of the most recently inflated page.
     */
    private final ViewHolder viewHolder = new ViewHolder();
    private OnItemSelectedListener listener;
    /**
     * Read at click time, so it may be set after the page is created.
     */
    LookWriteDetails mLookWriteDetails;
    public Adapter_TheatreCreate_PlayChoose(Context context) {
        mCtx = context;
    }

    /**
     * Replaces the held response with the given one, null included, and rebinds through
     * notifyDataSetChanged.
     */
    public void setData(Network_FindAvlPlayList_Response networkFindAvlPlayListResponses) {
        if (playListResponses == null) {
            playListResponses = new ArrayList<>();
        } else
            playListResponses.clear();
        playListResponses.add(networkFindAvlPlayListResponses);
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @Override
    public int getCount() {
        return playListResponses != null ? playListResponses.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated page view as its key, so identity comparison
        // matches a page to its key.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view, so it is removed from the container directly.
        container.removeView((View)object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent because the page is attached with addView at the end; each
        // call makes a new view, so label chips from an earlier page never pile up in the label
        // container.
        View view = View.inflate(mCtx, R.layout.adapter_clubcreate_clubscript, null);
        viewHolder.adaItem_theatreCreate_content = view.findViewById(R.id.adaItem_theatreCreate_content);
        viewHolder.adaItem_theatreCreate_scriptCover = view.findViewById(R.id.adaItem_theatreCreate_scriptCover);
        viewHolder.adaItem_theatreCreate_scriptName = view.findViewById(R.id.adaItem_theatreCreate_scriptName);
        viewHolder.adaItem_theatreCreate_labelContainer = view.findViewById(R.id.adaItem_theatreCreate_labelContainer);
        viewHolder.adaItem_theatreCreate_labelList = view.findViewById(R.id.adaItem_theatreCreate_labelList);
        viewHolder.adaItem_theatreCreate_scriptDesc = view.findViewById(R.id.adaItem_theatreCreate_scriptDesc);
        viewHolder.adaItem_theatreCreate_playDetail = view.findViewById(R.id.adaItem_theatreCreate_playDetails);
        viewHolder.theatre_env_container =view.findViewById(R.id.theatre_env_container);
        viewHolder.theatre_add_env =view.findViewById(R.id.theatre_add_env);
        // Without data the inflated page is still added, just unfilled.
        if (playListResponses != null && playListResponses.size() > 0) {
            // Any exception while filling is printed and swallowed; the page is still added,
            // possibly partly filled.
            try {
                Network_FindAvlPlayList_Response networkFindAvlPlayListResponse = playListResponses.get(position);
                Entity_Play play= networkFindAvlPlayListResponse.getPlay();
                String coverUrl = "";
                // A missing play leaves name and description empty, but images, labels and the
                // click handler below are still applied.
                viewHolder.adaItem_theatreCreate_scriptName.setText(play!=null?play.getPlayName():"");
                viewHolder.adaItem_theatreCreate_scriptDesc.setText(play!=null?play.getContent():"");
                List<Entity_Image> imagesList = networkFindAvlPlayListResponse.getImagesList();
                // Scans all images and keeps the URL of the last one whose type is 10, so later
                // matches overwrite earlier ones.
                if (imagesList != null && imagesList.size() > 0) {
                    for (int i = 0; i < imagesList.size(); i++) {
                        Entity_Image entity_image = imagesList.get(i);
                        if (entity_image.getImageType() == 10) {
                            coverUrl = entity_image.getImageUrl();
                        }
                    }
                }
                // Glide runs only for a URL that StringUtil.isLegalLink accepts; otherwise the
                // cover keeps what the layout gives it.
                if (StringUtil.isLegalLink(coverUrl)) {
                    Glide.with(mCtx)
                            .load(coverUrl)
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.adaItem_theatreCreate_scriptCover);
                }
                // Each non-blank label becomes a chip with 6dp side padding, 12sp centered text
                // and a 6dp right margin that spaces it from the next chip; blank labels are
                // skipped and leave no gap.
                if (networkFindAvlPlayListResponse.getPlayLabelList() != null && networkFindAvlPlayListResponse.getPlayLabelList().size() > 0) {
                    for (int i = 0; i < networkFindAvlPlayListResponse.getPlayLabelList().size(); i++) {
                        if(StringUtil.isBlank(networkFindAvlPlayListResponse.getPlayLabelList().get(i).getContent())){
                            continue;
                        }
                        AppCompatTextView textView = new AppCompatTextView(mCtx);
                        textView.setBackgroundResource(R.drawable.bg_personalfrag_labeltype);
                        textView.setPadding(DisplayUtil.dip2px(mCtx,6), 0, DisplayUtil.dip2px(mCtx,6), 0);
                        textView.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_26));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setGravity(Gravity.CENTER);
                        textView.setText(networkFindAvlPlayListResponse.getPlayLabelList().get(i).getContent());
                        // The chip is added before its layout params are copied because the
                        // container assigns params during addView; before that getLayoutParams
                        // returns null and the copy constructor could not use it.
                        viewHolder.adaItem_theatreCreate_labelContainer.addView(textView);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textView.getLayoutParams());
                        layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mCtx, 6), 0);
                        textView.setLayoutParams(layoutParams);
                    }
                }
                // The environment block is shown only for a play with non-blank environment
                // content, and hidden otherwise.
                if(play!=null && StringUtil.isNotBlank(play.getEnvContent())){
                    viewHolder.theatre_env_container.setVisibility(View.VISIBLE);
                    viewHolder.theatre_add_env.setText(play.getEnvContent());
                }else {
                    viewHolder.theatre_env_container.setVisibility(View.GONE);
                }
                // position is the page index fixed when the page is created; with a single
                // response it is 0.
                viewHolder.adaItem_theatreCreate_playDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mLookWriteDetails!=null){
                            mLookWriteDetails.onClickDetail(position);
                        }
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // The page is attached here and returned as the key object that isViewFromObject and
        // destroyItem compare against.
        container.addView(view);
        return view;
    }

    public void setLookWriteDetails(LookWriteDetails lookWriteDetails) {
        mLookWriteDetails = lookWriteDetails;
    }

    /**
     * Callback for the details view; it receives the page position captured in instantiateItem.
     */
    public interface LookWriteDetails{
         void onClickDetail(int position);
     }

    /**
     * View references for one page, reused across pages through the shared viewHolder field.
     */
    private static class ViewHolder {
        private RelativeLayout adaItem_theatreCreate_content;
        private AppCompatImageView adaItem_theatreCreate_scriptCover;
        private AppCompatTextView adaItem_theatreCreate_scriptName;
        private LinearLayout adaItem_theatreCreate_labelContainer;
        private RecyclerView adaItem_theatreCreate_labelList;
        private AppCompatTextView adaItem_theatreCreate_scriptDesc;
        private AppCompatTextView adaItem_theatreCreate_playDetail;
        private LinearLayoutManager labelLM;
        private LinearLayout theatre_env_container;
        private TextView theatre_add_env;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells ViewPager that every existing page is stale, so each
        // notifyDataSetChanged destroys and re-instantiates the page with the new data instead of
        // keeping the old view.
        return POSITION_NONE;
    }
}
