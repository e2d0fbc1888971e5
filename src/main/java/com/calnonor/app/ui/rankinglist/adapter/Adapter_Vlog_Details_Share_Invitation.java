/*
 * Feeds a grid of at most five users, each cell showing a head image, a trimmed nickname and an
 * optional status label chosen from the user's listValue and last active time. setData replaces
 * the adapter's list and redraws. getView builds a new cell on every call and binds one entry from
 * that list, and tapping a cell hands its user to the registered MoreListener.
 */
package com.calnonor.app.ui.rankinglist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Contribution;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Vlog_Details_Share_Invitation extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater layoutInflater;
    private List<Entity_Contribution> userList = new ArrayList<>();
    private MoreListener moreListener = null;

    public Adapter_Vlog_Details_Share_Invitation(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Copies the given users into the adapter's own list; a null argument leaves it empty.
     */
    public void setData(List<Entity_Contribution> userBean) {
        if (userList == null) {
            userList = new ArrayList<>();
        } else {
            userList.clear();
        }
        if (userBean != null) {
            userList.addAll(userBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Caps the grid at five cells. With 8 users getCount returns 5, so only the first five
        // entries are ever drawn.
        if (userList.size() > 5) {
            return 5;
        } else {
            return userList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setOnItemClickListener(MoreListener mOnItemClickListener) {
        this.moreListener = mOnItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated with no parent on every call, so each cell starts fresh and carries no label,
        // text or image from an earlier position.
        View grideView = layoutInflater.inflate(R.layout.item_grideview_share_layout, null);
        RelativeLayout clickLayout = grideView.findViewById(R.id.ll_item_click);
        View_CustomRoundHeadView headView = grideView.findViewById(R.id.img_verticalVlog_Detail_script_headImg);
        AppCompatTextView nameText = grideView.findViewById(R.id.tv_share_invitation_name);
        AppCompatTextView labelText = grideView.findViewById(R.id.tv_label);

        // activeTime is compared with the current clock in milliseconds. The chain of integer
        // divisions turns the gap into whole hours by truncating, so 11h59m gives 11 and shows the
        // 活跃 label, while 12h30m gives 12 and hides it.
        long lastTimeMillis = userList.get(position).getActiveTime();
        long nowTimeMillis = System.currentTimeMillis();
        // A listValue above 100 always shows the 达人 label. Any value up to 100, including zero or
        // a negative value, falls through to the same 12-hour activity check as the outer else
        // branch.
        if (userList.get(position).getListValue() > 0) {
            if (userList.get(position).getListValue() > 100) {
                labelText.setVisibility(View.VISIBLE);
                labelText.setBackgroundResource(R.drawable.bg_item_talent_radio_fb616b_6dp);
                labelText.setText("达人");
            } else {
                if ((nowTimeMillis - lastTimeMillis) / 1000 / 60 / 60 < 12) {
                    labelText.setVisibility(View.VISIBLE);
                    labelText.setBackgroundResource(R.drawable.bg_item_active_radio_ff8948_6dp);
                    labelText.setText("活跃");
                } else {
                    labelText.setVisibility(View.GONE);
                }
            }
        } else {
            if ((nowTimeMillis - lastTimeMillis) / 1000 / 60 / 60 < 12) {
                labelText.setVisibility(View.VISIBLE);
                labelText.setBackgroundResource(R.drawable.bg_item_active_radio_ff8948_6dp);
                labelText.setText("活跃");
            } else {
                labelText.setVisibility(View.GONE);
            }
        }

        if (StringUtil.isNotBlank(userList.get(position).getHeadImg())) {
            Glide.with(mContext)
                    .load(userList.get(position).getHeadImg())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(headView);
        } else {
            headView.setImageResource(R.drawable.icon_default_headicon);
        }

        // A blank nickname leaves the text the layout was inflated with. Otherwise outer
        // whitespace is trimmed and newline characters are removed before display.
        if (StringUtil.isNotBlank(userList.get(position).getNickName())) {
            nameText.setText(userList.get(position).getNickName().trim().replace("\n", ""));
        }

        // Looks up the user at this cell's position when the tap happens and passes that entity to
        // the listener.
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreListener != null) {
                    moreListener.MoreTogether(userList.get(position));
                }
            }
        });
        return grideView;
    }

    public interface MoreListener {
        void MoreTogether(Entity_Contribution userBean);
    }
}
