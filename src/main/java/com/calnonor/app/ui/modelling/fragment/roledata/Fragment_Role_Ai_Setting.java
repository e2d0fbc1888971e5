/*
 * Edits the AI persona text of the role that SharedPreferenceUtil.getSelectedAddRole returns, and
 * keeps both that role object and the host Activity up to date. initView restores each of the
 * seven fields from the role. initListener then attaches a watcher to each field. Each watcher
 * writes its field back into the role and sends all seven current values to the host through
 * MyListener.thanksAi. The host is found in onAttach by casting the Context, and initListener uses
 * views that initView looks up, so it has to run after initView.
 */
package com.calnonor.app.ui.modelling.fragment.roledata;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.modelling.utils.SpaceFilter;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

public class Fragment_Role_Ai_Setting extends Base_Fragment implements View.OnClickListener {
    /**
     * One input per role attribute; every thanksAi call reads all seven of them, so the hosting
     * Activity always receives a full snapshot rather than only the field that changed.
     */
    private AppCompatEditText edit_comment_textHobby, edit_comment_textBe_good, edit_comment_textFood, edit_comment_textImportance, edit_comment_textHate, edit_comment_textChatStyle, edit_comment_textCharacter;
    /**
     * Set in onAttach from the host Context, and null-checked before each callback.
     */
    private MyListener listener;
    /**
     * Shows the current length of the character field and is refreshed on every edit to it.
     */
    private AppCompatTextView tv_input_number;
    /**
     * Holds the last non-empty chat style, from the role in initView or from the chat-style
     * watcher; it stays null if the role had none and nothing has been typed yet.
     */
    private String chatStyle;
    /**
     * Whatever is passed to the constructor is replaced in initView, so the stored role from
     * shared preferences is the one that gets edited.
     */
    private Entity_AddRole addRole;

    /**
     * The framework recreates fragments through a no-argument constructor, and this one works
     * because initView reloads the role anyway.
     */
    public Fragment_Role_Ai_Setting() {
    }

    public Fragment_Role_Ai_Setting(Entity_AddRole addRole) {
        this.addRole = addRole;
    }

    /**
     * When the fragment is shown in a pager, this only writes a fixed tag to the log.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // The container is not passed as parent, so the inflated view is not attached here.
        return inflater.inflate(R.layout.act_modelling_role_data_ai, null);
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void initView(View view) {
        // A null role leaves every field empty, and the initial thanksAi call below is skipped.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        tv_input_number = view.findViewById(R.id.tv_input_number);
        edit_comment_textHobby = view.findViewById(R.id.edit_comment_textHobby);
        edit_comment_textBe_good = view.findViewById(R.id.edit_comment_textBe_good);
        edit_comment_textFood = view.findViewById(R.id.edit_comment_textFood);
        edit_comment_textImportance = view.findViewById(R.id.edit_comment_textImportance);
        edit_comment_textHate = view.findViewById(R.id.edit_comment_textHate);
        edit_comment_textChatStyle = view.findViewById(R.id.edit_comment_textChatStyle);
        edit_comment_textCharacter = view.findViewById(R.id.edit_comment_textCharacter);
        // The first filter the layout already gave this field is kept next to SpaceFilter; the
        // layout must declare at least one filter, or indexing [0] fails.
        edit_comment_textCharacter.setFilters(new InputFilter[]{edit_comment_textCharacter.getFilters()[0], new SpaceFilter()});
        if (addRole != null) {
            // Blank values are skipped, so the field keeps its empty state and chatStyle is not
            // overwritten with an empty value.
            if (StringUtil.isNotBlank(addRole.getChatStyleNew())) {
                edit_comment_textChatStyle.setText(addRole.getChatStyleNew());
                chatStyle = addRole.getChatStyleNew();
            }
            if (StringUtil.isNotBlank(addRole.getCharacterSet())) {
                edit_comment_textCharacter.setText(addRole.getCharacterSet());
            }
            
            if (StringUtil.isNotBlank(addRole.getInterest())) {
                edit_comment_textHobby.setText(addRole.getInterest());
            }
            if (StringUtil.isNotBlank(addRole.getAdept())) {
                edit_comment_textBe_good.setText(addRole.getAdept());
            }
            if (StringUtil.isNotBlank(addRole.getFavoriteFoods())) {
                edit_comment_textFood.setText(addRole.getFavoriteFoods());
            }
            if (StringUtil.isNotBlank(addRole.getAttache())) {
                edit_comment_textImportance.setText(addRole.getAttache());
            }
            if (StringUtil.isNotBlank(addRole.getHate())) {
                edit_comment_textHate.setText(addRole.getHate());
            }
            // The chat style comes from the role here, as restored above. The other six values
            // are read back from the fields just
            // filled.
            if (listener!=null) {
                // This call gives the host the restored values at once, without the user having to
                // type anything first.
                listener.thanksAi(addRole.getChatStyleNew(), edit_comment_textHobby.getText().toString(), edit_comment_textBe_good.getText().toString(), edit_comment_textFood.getText().toString(), edit_comment_textImportance.getText().toString(), edit_comment_textHate.getText().toString(), edit_comment_textCharacter.getText().toString());
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    protected void initListener(View view) {
        // The watchers are attached only after initView has filled the fields, so restoring text
        // there does not call back into them.
        edit_comment_textChatStyle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only non-empty text is sent on. For example, after typing "ab" and deleting both
                // characters, the change to "a" is stored, but the final change to "" is ignored,
                // so the role and the host keep "a".
                if (s.length() > 0) {
                    chatStyle = edit_comment_textChatStyle.getText().toString();
                    // The role is updated in memory only; nothing in this class writes it back to
                    // shared preferences.
                    if (addRole != null) addRole.setChatStyleNew(chatStyle);
                    if (listener!=null) {
                        listener.thanksAi(chatStyle, edit_comment_textHobby.getText().toString(), edit_comment_textBe_good.getText().toString(), edit_comment_textFood.getText().toString(), edit_comment_textImportance.getText().toString(), edit_comment_textHate.getText().toString(), edit_comment_textCharacter.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_comment_textCharacter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the role update below it, the counter also changes when the text becomes
                // empty, so it can show 0 while the role still holds the old text.
                tv_input_number.setText(s.length() + "");
                if (s.length() > 0) {
                    if (addRole != null) addRole.setCharacterSet(edit_comment_textCharacter.getText().toString());
                    if (listener!=null) {
                        // The chatStyle field holds the style restored in initView until the
                        // chat-style watcher fires.
                        listener.thanksAi(chatStyle, edit_comment_textHobby.getText().toString(), edit_comment_textBe_good.getText().toString(), edit_comment_textFood.getText().toString(), edit_comment_textImportance.getText().toString(), edit_comment_textHate.getText().toString(), edit_comment_textCharacter.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The hobby, be-good, food, importance and hate watchers all follow the chat-style
        // pattern: ignore empty text, copy the text into the matching role setter, then send all
        // seven values.
        edit_comment_textHobby.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Hobby text is stored with setInterest.
                    if (addRole != null) addRole.setInterest(edit_comment_textHobby.getText().toString());
                    if (listener!=null) {
                        listener.thanksAi(chatStyle, edit_comment_textHobby.getText().toString(), edit_comment_textBe_good.getText().toString(), edit_comment_textFood.getText().toString(), edit_comment_textImportance.getText().toString(), edit_comment_textHate.getText().toString(), edit_comment_textCharacter.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_comment_textBe_good.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Be-good text is stored with setAdept.
                    if (addRole != null) addRole.setAdept(edit_comment_textBe_good.getText().toString());
                    if (listener!=null) {
                        listener.thanksAi(chatStyle, edit_comment_textHobby.getText().toString(), edit_comment_textBe_good.getText().toString(), edit_comment_textFood.getText().toString(), edit_comment_textImportance.getText().toString(), edit_comment_textHate.getText().toString(), edit_comment_textCharacter.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_comment_textFood.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Food text is stored with setFavoriteFoods.
                    if (addRole != null) addRole.setFavoriteFoods(edit_comment_textFood.getText().toString());
                    if (listener!=null) {
                        listener.thanksAi(chatStyle, edit_comment_textHobby.getText().toString(), edit_comment_textBe_good.getText().toString(), edit_comment_textFood.getText().toString(), edit_comment_textImportance.getText().toString(), edit_comment_textHate.getText().toString(), edit_comment_textCharacter.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_comment_textImportance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Importance text is stored with setAttache.
                    if (addRole != null) addRole.setAttache(edit_comment_textImportance.getText().toString());
                    if (listener!=null) {
                        listener.thanksAi(chatStyle, edit_comment_textHobby.getText().toString(), edit_comment_textBe_good.getText().toString(), edit_comment_textFood.getText().toString(), edit_comment_textImportance.getText().toString(), edit_comment_textHate.getText().toString(), edit_comment_textCharacter.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_comment_textHate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Hate text is stored with setHate, and as in every other watcher, the chat
                    // style sent is the cached field, not a fresh read.
                    if (addRole != null) addRole.setHate(edit_comment_textHate.getText().toString());
                    if (listener!=null) {
                        listener.thanksAi(chatStyle, edit_comment_textHobby.getText().toString(), edit_comment_textBe_good.getText().toString(), edit_comment_textFood.getText().toString(), edit_comment_textImportance.getText().toString(), edit_comment_textHate.getText().toString(), edit_comment_textCharacter.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Does nothing beyond the base class, so neither the watchers nor the listener reference are
     * removed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        // No view ids are handled, so every click goes to the default branch and has no effect.
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Callers always pass arguments in this order: chat style, hobby, be-good, food, importance,
     * hate, character. A host implementation must read them by position, because all seven are
     * Strings and a swap would not be caught when compiling.
     */
    public interface MyListener {
        void thanksAi(String chatStyle, String hobby, String be_good, String food, String importance, String hate,String character);
    }

    @Override
    public void onAttach(Context context) {
        // 在这里获取到从 Activity传递的数据
        listener = (MyListener) context;
        super.onAttach(context);
    }
}
