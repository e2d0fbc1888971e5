/*
 * Backs an AdapterView of at most five users, each cell showing an avatar, a nickname and an
 * optional label. A tap on a cell is reported to a MoreListener. setData copies the users and
 * refreshes the view, and getCount caps how many cells the widget requests, so entries after the
 * fifth are never shown. getView builds every cell from scratch and picks the label from the
 * user's list value and last active time.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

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

public class Adapter_Pia_Room_Share_Invitation extends BaseAdapter {

    private List<Entity_Contribution> userList = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    private final Context mContext;

    public Adapter_Pia_Room_Share_Invitation(Context context) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
    }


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
        // Example: 8 users give a count of 5, so only positions 0 to 4 are requested; 3 users give
        // a count of 3.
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

    private MoreListener moreListener = null;

    public void setOnItemClickListener(MoreListener mOnItemClickListener) {
        this.moreListener = mOnItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call without a parent, so nothing set on an earlier
        // cell carries over.
        View view = layoutInflater.inflate(R.layout.item_grideview_share_layout, null);


        RelativeLayout ll_item_click = view.findViewById(R.id.ll_item_click);
        View_CustomRoundHeadView img_verticalVlog_Detail_script_headImg = view.findViewById(R.id.img_verticalVlog_Detail_script_headImg);
        AppCompatTextView tv_share_invitation_name = view.findViewById(R.id.tv_share_invitation_name);
        AppCompatTextView tv_label = view.findViewById(R.id.tv_label);

        long activeTime = userList.get(position).getActiveTime();
        long timeMillis = System.currentTimeMillis();

        // A list value above 100 takes priority and shows the 达人 label, even for a user who was
        // also active recently.
        if (userList.get(position).getListValue() > 0 && userList.get(position).getListValue() > 100) {
            tv_label.setVisibility(View.VISIBLE);
            tv_label.setBackgroundResource(R.drawable.bg_item_talent_radio_fb616b_6dp);
            tv_label.setText("达人");
        } else if ((timeMillis - activeTime) / 1000 / 60 / 60 < 12) {
            tv_label.setVisibility(View.VISIBLE);
            tv_label.setBackgroundResource(R.drawable.bg_item_active_radio_ff8948_6dp);
            tv_label.setText("活跃");
        } else {
            tv_label.setVisibility(View.GONE);
        }


        if (StringUtil.isNotBlank(userList.get(position).getHeadImg())) {
            Glide.with(mContext).load(userList.get(position).getHeadImg())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_verticalVlog_Detail_script_headImg);
        } else {
            img_verticalVlog_Detail_script_headImg.setImageResource(R.drawable.icon_default_headicon);
        }
        // A blank nickname leaves the layout's default text. Otherwise the name is trimmed and its
        // \n characters are removed.
        if (StringUtil.isNotBlank(userList.get(position).getNickName())) {
            tv_share_invitation_name.setText(userList.get(position).getNickName().trim().replace("\n", ""));
        }
        ll_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreListener != null) {
                    // The user is read from the list at click time, using the position captured
                    // when the cell was built.
                    moreListener.MoreTogether(userList.get(position));
                }
            }
        });
        return view;
    }

    public interface MoreListener {
        void MoreTogether(Entity_Contribution user);
    }

}
