/*
 * Lets the user pick one cover from the roles the host passes in, shown in a three-column grid,
 * and sends the chosen role's model id, group id, image type and images back to the host activity.
 * The role list is read from the fragment arguments in onAttach, so it is ready before initData
 * hands it to the adapter. Each grid tap updates the preview image and calls refreshSelected,
 * which copies the selected role's values into fields. The next button later sends those fields
 * through ScriptCoverChooseListener and asks Act_Menu_Create_Script_Details to remove this
 * fragment.
 */
package com.calnonor.app.apptwo.ui.fragments.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.apptwo.ui.activitys.Act_Menu_Create_Script_Details;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Menu_Set_Cover;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.List;

public class Fragment_Cover extends Base_Fragment implements View.OnClickListener {
    private Adapter_Menu_Set_Cover mAdapter_setCover;
    private RecyclerView cover_recycleView;
    private View_SimpleRoundImageView cover_image;
    private RelativeLayout cover_next_view;
    private RelativeLayout cover_next, cover_next_default;

    /**
     * Roles read from the "mSelectRoleData" argument; this is the list the adapter displays.
     */
    private List<RoleBean> mSelectRoleData;

    private String mCoverImage_bg;
    private int imageType, mCoverImageType;
    /**
     * These, with personModelId and groupId, hold what onClick passes to the listener; they stay
     * at 0 or null until refreshSelected finds a selected role.
     */
    private String roleImage, roleImage_bg;
    private String mCoverImage;
    private long personModelId, mPersonModelId;
    private int groupId;
    private int mCoverRoleId;

    private ScriptCoverChooseListener scriptCoverChooseListener;


    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_cover, null);

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ScriptCoverChooseListener, otherwise this cast throws
        // ClassCastException at attach time.
        this.scriptCoverChooseListener = (ScriptCoverChooseListener) context;

        // The fragment must be created with arguments holding a serializable role list under this
        // key; without arguments, getArguments() returns null and this line throws.
        mSelectRoleData = (List<RoleBean>) getArguments().getSerializable("mSelectRoleData");

    }

    @Override
    protected void initView(View view) {
        cover_image = view.findViewById(R.id.cover_Image);
        cover_recycleView = view.findViewById(R.id.cover_recycleView);
        cover_next_view = view.findViewById(R.id.cover_Next_View);
        cover_next = view.findViewById(R.id.cover_next);
        view.findViewById(R.id.goBack).setOnClickListener(this);
        cover_next.setOnClickListener(this);
        view.findViewById(R.id.cover_top).setOnClickListener(this);
        view.findViewById(R.id.cover_sure).setOnClickListener(this);
        cover_next_default = view.findViewById(R.id.cover_next_default);
    }

    @Override
    protected void initData(View view) {
        //设置布局管理器
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        cover_recycleView.setLayoutManager(manager);
        mAdapter_setCover = new Adapter_Menu_Set_Cover(getActivity());
        cover_recycleView.setAdapter(mAdapter_setCover);

        mAdapter_setCover.setData(mSelectRoleData);
        mAdapter_setCover.setMenuAddRoleListener(new Adapter_Menu_Set_Cover.MenuAddRoleListener() {
            @Override
            public void onAddRoleClick(int position, long personModelId, int mCoverRoleIds, int mCoverImageTypes, String mCoverImages, String mCoverImages_bg) {
                // The adapter is told about the tapped position before refreshSelected runs, so
                // getSpSelectedData inside it sees the new selection.
                mAdapter_setCover.changeSp(position);
                // Loads the tapped role's cover URL into the round preview image, using the same
                // grey drawable while loading and on failure.
                Glide.with(getActivity()).load(mCoverImages)
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(cover_image);
                LogManager.i("Cover数据" + mPersonModelId + "+" + mCoverRoleId);
                mAdapter_setCover.notifyDataSetChanged();
                refreshSelected();
            }
        });
    }

    /**
     * When the adapter reports at least one selected role, this shows the next button and copies
     * that role's fields. With a null or empty list it shows a toast and swaps in the default view
     * instead, and the fields keep whatever values they held before.
     */
    private void refreshSelected() {
        // 根据已选中数据来显示悬浮布局
        List<RoleBean> spSelectedData = mAdapter_setCover.getSpSelectedData();
        if (spSelectedData != null && spSelectedData.size() != 0) {
            cover_next.setVisibility(View.VISIBLE);
            cover_next_default.setVisibility(View.INVISIBLE);

            // Each iteration overwrites the fields, so if several entries are selected, the last
            // entry's values are the ones sent.
            for (int i = 0; i < spSelectedData.size(); i++) {
                personModelId = spSelectedData.get(i).getPersonModelId();
                groupId = spSelectedData.get(i).getGroupId();
                imageType = spSelectedData.get(i).getImageType();
                roleImage = spSelectedData.get(i).getRoleImage();
                roleImage_bg = spSelectedData.get(i).getRoleImage_bg();
            }
        } else {
            Toast.makeText(getActivity(), "请选择一个剧本", Toast.LENGTH_SHORT).show();
            cover_next.setVisibility(View.INVISIBLE);
            cover_next_default.setVisibility(View.VISIBLE);
        }
        mAdapter_setCover.notifyDataSetChanged();
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends the stored values with isSkip false, then closes this fragment through the
            // host; the host must be Act_Menu_Create_Script_Details or the cast fails.
            case R.id.cover_next:
                if (scriptCoverChooseListener != null) {
                    scriptCoverChooseListener.callback(personModelId, groupId, imageType, roleImage, roleImage_bg,false);
                }
                ((Act_Menu_Create_Script_Details) getActivity()).DelFragCover();
                break;
            // Back closes the fragment without calling the listener.
            case R.id.goBack:
                ((Act_Menu_Create_Script_Details) getActivity()).DelFragCover();
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onClick's null check stops callbacks once the fragment is detached.
        scriptCoverChooseListener = null;
    }


    /**
     * Implemented by the host activity to receive the chosen cover; this fragment always passes
     * false for isSkip.
     */
    public interface ScriptCoverChooseListener {
        void callback(long personModelId, int groupId, int imageType, String image, String image_bg,boolean isSkip);
    }

}
