/*
 * Backs an editable RecyclerView list of roles: each row shows the role's type-20 image and
 * nickname plus an EditText holding its content, with a counter capped at 200 characters. Binding
 * takes off the row's previous TextWatcher before setting the text, then installs a new watcher
 * that updates the counter and trims input past the limit, and a touch listener that keeps a
 * scrollable EditText from losing its drag to the parent. The fields temp, selectionStart and
 * selectionEnd are shared by the watchers of all rows and are written on each edit.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing_Details;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Find_Detail_Role_MyPlay extends RecyclerView.Adapter<Adapter_Find_Detail_Role_MyPlay.ViewHolder> {

    private List<Entity_Find_Writing_Details.DataEntity.RolesEntity> roleBeans = null;
    private final Context mCtx;
    /**
     * Text as it was before the current edit, set in beforeTextChanged and compared with num in
     * afterTextChanged.
     */
    private CharSequence temp;
    private int selectionStart;
    private int selectionEnd;
    /**
     * Maximum number of characters kept in a description.
     */
    int num = 200;

    public Adapter_Find_Detail_Role_MyPlay(Context context) {
        this.mCtx = context;
    }

    /**
     * Copies the argument into the adapter's own list and redraws; the argument must not be the
     * list returned by getSelectRoleData, since that list is cleared before addAll runs.
     */
    public void setData(List<Entity_Find_Writing_Details.DataEntity.RolesEntity> roleBeans) {
        if (this.roleBeans != null) {
            this.roleBeans.clear();
        } else {
            this.roleBeans = new ArrayList<>();
        }

        if (roleBeans != null) {
            this.roleBeans.addAll(roleBeans);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller changing it changes the rows; it is
     * null before setData.
     */
    public List<Entity_Find_Writing_Details.DataEntity.RolesEntity> getSelectRoleData() {
        return this.roleBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_menu_write_detail_role, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (roleBeans != null && roleBeans.size() > 0) {
            dealWithViewHolder(holder, position, roleBeans.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return roleBeans != null && roleBeans.size() > 0 ? roleBeans.size() : 0;
    }

    private void dealWithViewHolder(
            final ViewHolder viewHolder,
            final int position,
            final Entity_Find_Writing_Details.DataEntity.RolesEntity theatreBean
    ) {
        if (viewHolder == null || theatreBean == null) {
            return;
        }
        List<Entity_Find_Writing_Details.DataEntity.RolesEntity.AllImageListEntity> allImageList = theatreBean.getAllImageList();
        for (int i = 0; i < allImageList.size(); i++) {
            if (20 == allImageList.get(i).getImageType()) {
                Glide.with(mCtx)
                        .load(allImageList.get(i).getImageUrl())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.role_image);
            }
        }
        viewHolder.role_name.setText(theatreBean.getNickName());
        // Removing the previous watcher before setText keeps the write of this role's content from
        // running the old watcher, and leaves each EditText with only one watcher from this
        // adapter.
        if (viewHolder.textWatcher != null) {
            viewHolder.edit_des.removeTextChangedListener(viewHolder.textWatcher);
        }
        viewHolder.edit_des.setText(theatreBean.getContent());

        viewHolder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = num - s.length();
                // Written from the current length, for example 45 characters shows 45/200; when
                // the trimming below calls setText the watcher fires again and rewrites the
                // counter with the trimmed length.
                viewHolder.residue_text.setText(s.length() + "/200");
                selectionStart = viewHolder.edit_des.getSelectionStart();
                selectionEnd = viewHolder.edit_des.getSelectionEnd();
                // When the text goes over num, the excess characters just before the cursor are
                // deleted, or those at the end when the cursor is too near the start. The text is
                // then set again and the cursor restored.
                if (temp.length() > num) {
                    int tempSelection = StringUtil.cutExcessBefore(s, selectionEnd, num);
                    viewHolder.edit_des.setText(s);
                    viewHolder.edit_des.setSelection(tempSelection);
                }
                RoleBean roleBean_item = new RoleBean();
                roleBean_item.setEditText(viewHolder.edit_des.getText().toString());
            }
        };
        viewHolder.edit_des.addTextChangedListener(viewHolder.textWatcher);
        // Replaces any earlier touch listener on this EditText; while the text can scroll it asks
        // the parent not to intercept touches, releases that on ACTION_UP, and returns false so
        // the EditText still handles the event.
        viewHolder.edit_des.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edit_des) {
                    if (canVerticalScroll(viewHolder.edit_des)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

    }

    /**
     * EditText竖直方向能否够滚动
     *
     * @param editText 须要推断的EditText
     * @return true：能够滚动   false：不能够滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度

        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        // Example: a layout 500 px high in a 220 px view with 10 px padding top and bottom gives
        // extent 200 and difference 300, so scrollY 0 returns true because 0 < 299; if the content
        // is shorter, say difference -50, scrollY 0 fails both tests and the result is false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView role_image;
        private final AppCompatTextView role_name;
        private final EditText edit_des;
        private final TextView residue_text;
        /**
         * Watcher currently attached to edit_des, kept so the next bind can remove it.
         */
        private TextWatcher textWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            // 绑定控件
            role_image = (View_SimpleRoundImageView) itemView.findViewById(R.id.role_image);
            role_name = (AppCompatTextView) itemView.findViewById(R.id.role_Name);
            edit_des = (EditText) itemView.findViewById(R.id.edit_des);
            residue_text = (TextView) itemView.findViewById(R.id.residue_text);
        }
    }
}
