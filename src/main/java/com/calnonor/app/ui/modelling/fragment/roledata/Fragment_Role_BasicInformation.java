/*
 * Builds the form for a role's basic details: name, nickname, age, height, star sign and two
 * yes/no choices. initView reloads the selected role from SharedPreferenceUtil, fills the fields
 * from it and sends one snapshot to the host. From then on, every text edit and every dialog pick
 * sends all six values again through MyListener.thanksBasicIn. The host context must implement
 * MyListener, because onAttach casts it. initListener uses the views that initView binds, so
 * initView has to run first.
 */
package com.calnonor.app.ui.modelling.fragment.roledata;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.modelling.dialog.Dialog_Constellation;
import com.calnonor.app.ui.modelling.dialog.Dialog_Public_Not;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

public class Fragment_Role_BasicInformation extends Base_Fragment implements View.OnClickListener {

    private ConstraintLayout ll_userData_Birthday;
    /**
     * The birthday label shows the star sign. The two yes/no labels show the role's publicAi flag
     * (first label) and isSelfie flag (second label).
     */
    private AppCompatTextView edit_comment_textBirthday,
            edit_comment_toneColourDialogUe,
            edit_comment_toneColour_harmony;

    private AppCompatEditText edit_comment_textName,
            edit_comment_textNickname,
            edit_comment_textAge,
            edit_comment_textStature;
    /**
     * Starts as the constructor value, but initView overwrites it with the stored selection. If
     * nothing is stored it is null, so the fields stay empty and neither the initial snapshot nor
     * the name write-back happens.
     */
    private Entity_AddRole addRole;

    private String age;
    private String name;
    private String nickName;
    private String starSign;
    /**
     * Sent for the yes/no options: the "是"/"否" that initView shows from addRole, then a dialog pick.
     */
    private String constellationType = "是";
    /**
     * Tracks the second yes/no label the same way constellationType tracks the first.
     */
    private String harmonyType = "是";

    /**
     * Assigned in onAttach from the host context.
     */
    private MyListener listener;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. A
     * fragment created this way gets its role only from initView.
     */
    public Fragment_Role_BasicInformation() {

    }

    /**
     * This role is replaced when initView reads the stored selection.
     */
    public Fragment_Role_BasicInformation(Entity_AddRole addRole) {
        this.addRole = addRole;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against the container.
        return inflater.inflate(R.layout.act_modelling_role_data, null);
    }

    @Override
    protected void initView(View view) {
        this.addRole = SharedPreferenceUtil.getSelectedAddRole();
        ll_userData_Birthday = view.findViewById(R.id.ll_userData_Birthday);
        edit_comment_textBirthday = view.findViewById(R.id.edit_comment_textBirthday);
        edit_comment_textName = view.findViewById(R.id.edit_comment_textName);
        edit_comment_textNickname = view.findViewById(R.id.edit_comment_textNickname);
        edit_comment_textAge = view.findViewById(R.id.edit_comment_textAge);
        edit_comment_textStature = view.findViewById(R.id.edit_comment_textStature);
        edit_comment_toneColourDialogUe = view.findViewById(R.id.edit_comment_toneColourDialogUe);
        edit_comment_toneColour_harmony = view.findViewById(R.id.edit_comment_toneColour_harmony);
        if (addRole != null) {
            // A flag of exactly 1 shows "是". Any other value, such as 0 or 2, shows "否".
            if (addRole.getPublicAi() == 1) {
                edit_comment_toneColourDialogUe.setText("是");
            } else {
                edit_comment_toneColourDialogUe.setText("否");
            }
            if (addRole.getIsSelfie() == 1) {
                edit_comment_toneColour_harmony.setText("是");
            } else {
                edit_comment_toneColour_harmony.setText("否");
            }
            // Reading the labels back keeps the sent strings identical to the displayed text.
            constellationType = edit_comment_toneColourDialogUe.getText().toString();
            harmonyType = edit_comment_toneColour_harmony.getText().toString();
            if (StringUtil.isNotBlank(addRole.getName())) {
                edit_comment_textName.setText(addRole.getName());
            }
            if (StringUtil.isNotBlank(addRole.getNickName())) {
                edit_comment_textNickname.setText(addRole.getNickName());
            }
            if (addRole.getAge() != null) {
                // The number is turned into text by concatenation, so an age of 25 becomes "25".
                edit_comment_textAge.setText(addRole.getAge() + "");
            }
            if (addRole.getHeight() != null) {
                edit_comment_textStature.setText(addRole.getHeight() + "");
            }
            // The label and starSign are filled from the stored sign. Without one, starSign stays
            // null until a sign is picked in Dialog_Constellation, so callbacks send null before then.
            if (addRole.getStarSign() != null) {
                starSign = addRole.getStarSign() + "";
                edit_comment_textBirthday.setText(addRole.getStarSign() + "");
            }

            // This initial call lets the host start with the stored values even if the user edits
            // nothing. The age is sent as raw text, while the height is not one of the values
            // passed.
            listener.thanksBasicIn(edit_comment_textName.getText().toString(), edit_comment_textNickname.getText().toString(), edit_comment_textAge.getText().toString(), starSign, constellationType, harmonyType);
        }
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void initListener(View view) {
        // The whole birthday row opens the star-sign dialog, not only its label.
        ll_userData_Birthday.setOnClickListener(this);
        edit_comment_toneColourDialogUe.setOnClickListener(this);
        edit_comment_toneColour_harmony.setOnClickListener(this);

        edit_comment_textName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() == 0) {
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change notifies, including clearing the field.
                // Of the four text fields, only the name is written back to addRole. The
                // others are only reported to the listener.
                if (addRole != null) {
                    // The role is updated with the field's current full text, not just the changed
                    // range in s.
                    addRole.setName(edit_comment_textName.getText().toString());
                }
                if (listener != null) {
                    listener.thanksBasicIn(edit_comment_textName.getText().toString(), edit_comment_textNickname.getText().toString(), edit_comment_textAge.getText().toString(), starSign, constellationType, harmonyType);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_comment_textNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    // The nickname sends on every change, including when it becomes empty.
                    listener.thanksBasicIn(edit_comment_textName.getText().toString(), edit_comment_textNickname.getText().toString(), edit_comment_textAge.getText().toString(), starSign, constellationType, harmonyType);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        edit_comment_textAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a non-empty age notifies: the host parses it with Integer.parseInt on save.
                if (s.length() > 0) {
                    if (listener != null) {
                        listener.thanksBasicIn(edit_comment_textName.getText().toString(), edit_comment_textNickname.getText().toString(), edit_comment_textAge.getText().toString(), starSign, constellationType, harmonyType);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        edit_comment_textStature.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty height triggers a send, but the height text itself is not among the
                // six values. The call carries the other fields' current state.
                if (s.length() > 0) {
                    if (listener != null) {
                        listener.thanksBasicIn(edit_comment_textName.getText().toString(), edit_comment_textNickname.getText().toString(), edit_comment_textAge.getText().toString(), starSign, constellationType, harmonyType);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        // Three clickable views are handled: the birthday row and the two yes/no labels. Each
        // opens a dialog whose pick updates a field, its label, and then the host.
        switch (v.getId()) {
            case R.id.ll_userData_Birthday:
                // Any returned sign replaces starSign, even a blank one, unlike the yes/no dialogs
                // below.
                new Dialog_Constellation(getContext(), "", new Dialog_Constellation.OnItemCloseListener() {
                    @Override
                    public void selectAction(String constellation) {
                        starSign = constellation;
                        edit_comment_textBirthday.setText(starSign);
                        if (listener != null) {
                            listener.thanksBasicIn(edit_comment_textName.getText().toString(), edit_comment_textNickname.getText().toString(), edit_comment_textAge.getText().toString(), starSign, constellationType, harmonyType);
                        }
                    }

                    @Override
                    public void disMiss() {

                    }
                }).show();

                break;
            case R.id.edit_comment_toneColourDialogUe:
                new Dialog_Public_Not(getActivity(), "", new Dialog_Public_Not.OnItemCloseListener() {
                    @Override
                    public void selectAction(String constellation) {
                        // A blank result is ignored, so the previous choice and label stay, and no
                        // callback fires.
                        if (StringUtil.isNotBlank(constellation)) {
                            constellationType = constellation;
                            edit_comment_toneColourDialogUe.setText(constellation);
                            if (listener != null) {
                                listener.thanksBasicIn(edit_comment_textName.getText().toString(), edit_comment_textNickname.getText().toString(), edit_comment_textAge.getText().toString(), starSign, constellationType, harmonyType);
                            }
                        }
                    }

                    @Override
                    public void disMiss() {

                    }
                }).show();
                break;
            case R.id.edit_comment_toneColour_harmony:
                // This uses the same dialog type as the first choice, but the pick is written to
                // harmonyType and the second label.
                new Dialog_Public_Not(getActivity(), "", new Dialog_Public_Not.OnItemCloseListener() {
                    @Override
                    public void selectAction(String constellation) {
                        if (StringUtil.isNotBlank(constellation)) {
                            harmonyType = constellation;
                            edit_comment_toneColour_harmony.setText(constellation);
                            if (listener != null) {
                                listener.thanksBasicIn(edit_comment_textName.getText().toString(), edit_comment_textNickname.getText().toString(), edit_comment_textAge.getText().toString(), starSign, constellationType, harmonyType);
                            }
                        }
                    }

                    @Override
                    public void disMiss() {

                    }
                }).show();
                break;

        }
    }

    /**
     * The age arrives as text and may be empty, because name, nickname and dialog changes send it
     * unchecked. The star sign is null until one is loaded or picked.
     */
    public interface MyListener {
        void thanksBasicIn(String name, String nickName, String age, String starSign, String constellationType, String harmonyType);
    }

    @Override
    public void onAttach(Context context) {
        // A host that does not implement MyListener makes this cast throw ClassCastException. The
        // listener is set before super.onAttach runs.
        listener = (MyListener) context;
        super.onAttach(context);
    }
}
