/*
 * Inflates a bar of five tappable rows (action, aside, dubbing, lines, delete), each paired with a
 * state view whose visibility marks it. Taps go through onClick to the
 * Unity_ScriptFunctionEditor_Callback: for the first four rows, the boolean the callback returns
 * decides whether the row's state view is hidden or shown, while delete always hides its state
 * view. actionSelected and resetEditor switch the three rows after action between enabled and
 * disabled as a group, along with their state views, so the host calls them to move the bar
 * between its two modes.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnonor.app.R;
import com.calnonor.app.ui.callback.Unity_ScriptFunctionEditor_Callback;

/**
 *
 * function view
 */
public class View_ScriptEditorFunction extends RelativeLayout implements
        View.OnClickListener {
    private RelativeLayout rl_editorFunction_action, rl_editorFunction_aside, rl_editorFunction_dubbing, rl_editorFunction_lines,
            rl_editorFunction_delete;
    private View view_editorFunction_actionState, view_editorFunction_asideState, view_editorFunction_dubbingState, view_editorFunction_linesState,
            view_editorFunction_delete;

    private Context mCtx;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_editorFunction_action:
                // A missing callback counts as false, so the state view is shown; a true result
                // hides it. The next three rows follow the same rule.
                if (null != functionCallback ? functionCallback.onAction() : false) {
                    view_editorFunction_actionState.setVisibility(View.GONE);
                } else {
                    view_editorFunction_actionState.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_editorFunction_aside:
                if (null != functionCallback ? functionCallback.onAside() : false) {
                    view_editorFunction_asideState.setVisibility(View.GONE);
                } else {
                    view_editorFunction_asideState.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_editorFunction_dubbing:
                if (null != functionCallback ? functionCallback.onDubbing() : false) {
                    view_editorFunction_dubbingState.setVisibility(View.GONE);
                } else {
                    view_editorFunction_dubbingState.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_editorFunction_lines:
                if (null != functionCallback ? functionCallback.onLines() : false) {
                    view_editorFunction_linesState.setVisibility(View.GONE);
                } else {
                    view_editorFunction_linesState.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_editorFunction_delete:
                // The delete state view is hidden whether or not a callback is set and whatever
                // onDelete does.
                if (null != functionCallback) {
                    functionCallback.onDelete();
                }
                view_editorFunction_delete.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Set by the host; until then, taps only change the state views' visibility.
     */
    private Unity_ScriptFunctionEditor_Callback functionCallback = null;

    public void setFunctionCallback(
            Unity_ScriptFunctionEditor_Callback tFunctionCallback) {
        functionCallback = tFunctionCallback;
    }

    /**
     * All three constructors funnel into initCustomView, so the layout is inflated and wired the
     * same way however the view is created.
     */
    public View_ScriptEditorFunction(Context context) {
        super(context);
        initCustomView(context, null);
    }

    public View_ScriptEditorFunction(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView(context, attrs);
    }

    public View_ScriptEditorFunction(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        initCustomView(context, attrs);
    }

    private void initCustomView(Context context, AttributeSet attrs) {
        mCtx = context;
        // attachToRoot true makes the inflated rows children of this view, which is why
        // findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_scripteditorfunction, this, true);

        rl_editorFunction_action = (RelativeLayout) findViewById(R.id.rl_editorFunction_action);
        view_editorFunction_actionState = findViewById(R.id.view_editorFunction_actionState);
        rl_editorFunction_aside = (RelativeLayout) findViewById(R.id.rl_editorFunction_aside);
        view_editorFunction_asideState = findViewById(R.id.view_editorFunction_asideState);
        rl_editorFunction_dubbing = (RelativeLayout) findViewById(R.id.rl_editorFunction_dubbing);
        view_editorFunction_dubbingState = findViewById(R.id.view_editorFunction_dubbingState);
        rl_editorFunction_lines = (RelativeLayout) findViewById(R.id.rl_editorFunction_lines);
        view_editorFunction_linesState = findViewById(R.id.view_editorFunction_linesState);
        rl_editorFunction_delete = (RelativeLayout) findViewById(R.id.rl_editorFunction_delete);
        view_editorFunction_delete = findViewById(R.id.view_editorFunction_delete);
        // Start state: every state view hidden.
        view_editorFunction_actionState.setVisibility(GONE);
        view_editorFunction_asideState.setVisibility(GONE);
        view_editorFunction_dubbingState.setVisibility(GONE);
        view_editorFunction_linesState.setVisibility(GONE);
        view_editorFunction_delete.setVisibility(GONE);

        rl_editorFunction_action.setOnClickListener(this);
        rl_editorFunction_action.setEnabled(true);
        rl_editorFunction_aside.setOnClickListener(this);
        rl_editorFunction_aside.setEnabled(true);
        rl_editorFunction_dubbing.setOnClickListener(this);
        // Dubbing and lines start disabled; a disabled view delivers no clicks, so their onClick
        // branches can't run until actionSelected enables them. Delete is left enabled throughout
        // this file.
        rl_editorFunction_dubbing.setEnabled(false);
        rl_editorFunction_lines.setOnClickListener(this);
        rl_editorFunction_lines.setEnabled(false);
        rl_editorFunction_delete.setOnClickListener(this);
    }

    /**
     * Hides the action marker and unlocks the other three rows with their markers shown.
     */
    public void actionSelected() {
        view_editorFunction_actionState.setVisibility(GONE);
        rl_editorFunction_aside.setEnabled(true);
        view_editorFunction_asideState.setVisibility(VISIBLE);
        rl_editorFunction_dubbing.setEnabled(true);
        view_editorFunction_dubbingState.setVisibility(VISIBLE);
        rl_editorFunction_lines.setEnabled(true);
        view_editorFunction_linesState.setVisibility(VISIBLE);
    }

    /**
     * Mirror of actionSelected that also hides the delete marker; aside ends disabled here,
     * although the constructor leaves it enabled.
     */
    public void resetEditor() {
        view_editorFunction_actionState.setVisibility(VISIBLE);
        rl_editorFunction_aside.setEnabled(false);
        view_editorFunction_asideState.setVisibility(GONE);
        rl_editorFunction_dubbing.setEnabled(false);
        view_editorFunction_dubbingState.setVisibility(GONE);
        rl_editorFunction_lines.setEnabled(false);
        view_editorFunction_linesState.setVisibility(GONE);
        view_editorFunction_delete.setVisibility(GONE);
    }
}
