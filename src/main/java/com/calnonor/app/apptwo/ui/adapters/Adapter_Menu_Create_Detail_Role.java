/*
 * Shows a list of roles, each with an image, a name and a description field capped at 100
 * characters. Rows are sorted by sign number and kept in the adapter's own list. Each text change
 * is written into the row's RoleBean, reported to the ItemEditListener, and saved to
 * SharedPreferences under "overMap" as a role-id-to-text map. Binding reads that map back, so
 * typed descriptions come back when a row is bound again. A touch listener lets a scrollable
 * description scroll instead of the surrounding list.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Adapter_Menu_Create_Detail_Role extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    MenuAddDesListener mMenuAddDesListener;
    private final Context mCtx;
    /**
     * Null until the first setData, and getItemCount reports 0 while it is null.
     */
    private List<RoleBean> roleBeans = null;
    /**
     * Character limit used by afterTextChanged; the counter label writes "/100" literally, so
     * changing this does not change the label.
     */
    int num = 100;
    /**
     * Text snapshot taken in beforeTextChanged. It is a single adapter field shared by every row's
     * watcher.
     */
    private CharSequence temp;
    private int selectionStart;
    private int selectionEnd;
    private ItemEditListener editListen = null;

    public Adapter_Menu_Create_Detail_Role(Context context) {
        mCtx = context;
    }

    /**
     * Reuses the same backing list across calls. A null argument just empties the list.
     */
    public void setData(List<RoleBean> listObj) {
        if (roleBeans != null) {
            roleBeans.clear();
        } else {
            roleBeans = new ArrayList<>();
        }
        if (listObj != null) {
            roleBeans.addAll(getRoleList(listObj));
        }
        notifyDataSetChanged();
    }

    /**
     * Sorts the given list in place by ascending sign number and returns that same list, so
     * setData also reorders the caller's list. For example, sign numbers 3, 1, 2 become 1, 2, 3.
     * Collections.sort is stable, so equal sign numbers keep their incoming order.
     */
    public List<RoleBean> getRoleList(List<RoleBean> mRoleList) {
        Collections.sort(mRoleList, new Comparator<RoleBean>() {
            @Override
            public int compare(RoleBean object1, RoleBean object2) {
                int i = 0;
                if (object1.getSignNum() > object2.getSignNum()) {
                    i = 1;
                } else if (object1.getSignNum() == object2.getSignNum()) {
                    i = 0;
                } else {
                    i = -1;
                }
                return i;
            }
        });
        return mRoleList;
    }

    /**
     * Returns the live list, not a copy, with each bean's editText kept current by the watcher.
     */
    public List<RoleBean> getSelectRoleData() {
        return this.roleBeans;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_menu_write_detail_role, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The old watcher must be detached before setText below. Otherwise restoring saved text
        // would fire the previous watcher, which writes to its captured position and resaves the
        // map.
        ViewHolder mHolder = (ViewHolder) holder;
        if (mHolder.textWatcher != null) {
            mHolder.edit_des.removeTextChangedListener(mHolder.textWatcher);
        }

        mHolder.edit_des.setTag(position);
        //加载角色图标
        Glide.with(mCtx).load(roleBeans.get(position).getRoleImage())
                .placeholder(R.drawable.item_empty_afb7c5)
                .error(R.drawable.item_empty_afb7c5)
                .into(mHolder.role_image);
        // 加载角色名称
        mHolder.role_name.setText(roleBeans.get(position).getRoleName());
        // 遍历取map里面的数据赋值给所有的item中
        LinkedHashMap<String, String> overMap = new LinkedHashMap<>();
        // The saved map is reread on every bind. It is written back in afterTextChanged.
        overMap = SharedPreferenceUtil.getMap("overMap");

        LogManager.i("取map  " + overMap);

        // Keys are role ids as strings, matching how afterTextChanged stores them. On a match, the
        // text is also copied into the bean so it is included the next time the map is rebuilt.
        // With no match, the field keeps its current text.
        for (Map.Entry<String, String> entry : overMap.entrySet()) {
            if (entry.getKey().equals(String.valueOf(roleBeans.get(position).getRoleId()))) {
                mHolder.edit_des.setText(entry.getValue());
                roleBeans.get(position).setEditText(mHolder.edit_des.getText().toString());
            }
            String content = entry.getValue();

        }
        //对输入框进行输入值实时监听
        mHolder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //实时获取输入框内容
                if(editListen != null){
                    // Reports the text as it is after this change.
                    editListen.OnEditText(position,s.toString(),roleBeans.get(position).getRoleId());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = num;

                // 实时显示已输入字数
                mHolder.residue_text.setText(s.length() + "/100");

                selectionStart = mHolder.edit_des.getSelectionStart();
                selectionEnd = mHolder.edit_des.getSelectionEnd();

                // temp is set in beforeTextChanged. When over num (100), the excess characters
                // just before the cursor are removed (those at the end when the cursor is too near
                // the start). For example, with the cursor at 101 the range 100 to 101 is deleted,
                // and the cursor is put back where the removed characters were.
                if (temp.length() > num) {
                    int tempSelection = StringUtil.cutExcessBefore(s, selectionEnd, num);
                    mHolder.edit_des.setText(s);
                    mHolder.edit_des.setSelection(tempSelection);

                }


                // 将内容赋值给data
                roleBeans.get(position).setEditText(mHolder.edit_des.getText().toString());

                // 将所有非空的输入内容按角色ID保存
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                // The whole map is rebuilt from every bean on each change. Beans with null or
                // empty text are left out, so clearing a field drops that role's entry.
                for (int i = 0; i < roleBeans.size(); i++) {
                    if (roleBeans.get(i).getEditText() != null && !roleBeans.get(i).getEditText().equals("")) {
                        linkedHashMap.put(String.valueOf(roleBeans.get(i).getRoleId()), roleBeans.get(i).getEditText());
                        LogManager.i("存入的map " + linkedHashMap);
                    }
                }
                SharedPreferenceUtil.setMap("overMap", linkedHashMap);
            }
        };
        mHolder.edit_des.addTextChangedListener(mHolder.textWatcher);


        // 输入框内容可滚动时，阻止父布局拦截触摸事件
        mHolder.edit_des.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edit_des) {
                    if (canVerticalScroll(mHolder.edit_des)) {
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
     * Compares the text layout's height with the visible height inside the compound padding.
     * Example: layout 300, view 220, padding 10 and 10 give an extent of 200 and a difference of
     * 100; at scrollY 0, 0 < 99 is true. If content is 150, the difference is -50, so both tests
     * fail at scrollY 0 and it returns false.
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
        } else {
            return (scrollY > 0) || (scrollY < scrollDifference - 1);
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type. RecyclerView pools holders per view type, so a holder is
     * only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View_SimpleRoundImageView role_image;
        private final AppCompatTextView role_name;
        private final EditText edit_des;
        private final TextView residue_text;
        private TextWatcher textWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.role_image = itemView.findViewById(R.id.role_image);
            this.role_name = itemView.findViewById(R.id.role_Name);
            this.edit_des = itemView.findViewById(R.id.edit_des);
            this.residue_text = itemView.findViewById(R.id.residue_text);

        }
    }

    @Override
    public int getItemCount() {
        return (roleBeans != null && roleBeans.size() > 0) ? roleBeans.size() : 0;
    }


    public interface MenuAddDesListener {
        void onAddDesClick(long roleID, String editText);
    }

    public void setMenuAddDesListener(MenuAddDesListener menuAddDesListener) {
        mMenuAddDesListener = menuAddDesListener;
    }
    /**
     * Called on every text change with the row position, its full text and the role id.
     */
    public interface ItemEditListener{
        void OnEditText(int position, String text,long roleID);
    }

    public void setOnItemEditText(ItemEditListener onItemEditText) {
        editListen = onItemEditText;
    }
}
