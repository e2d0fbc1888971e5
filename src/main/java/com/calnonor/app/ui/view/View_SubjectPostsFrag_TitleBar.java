/*
 * Title bar for a subject posts screen with four text buttons: hottest and newest tabs, one to
 * open the subject and one to release a new post. Every click goes to one onClick, which
 * identifies the clicked view by reference and calls the SubjectPosts_TitleBar_Listener; the two
 * tabs pass SUBJECTPOSTS_HOTTEST or SUBJECTPOSTS_NEWEST to changeTab. The listener can be set at
 * any time, and clicks are ignored while it is null.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;

public class View_SubjectPostsFrag_TitleBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Codes passed to changeTab so the listener can tell which tab was chosen; 3401 and 3402 must
     * stay distinct.
     */
    public static final int SUBJECTPOSTS_HOTTEST = 3401;//最热帖子
    public static final int SUBJECTPOSTS_NEWEST = 3402;//最新帖子


    private AppCompatTextView tv_subjectPosts_titleBar_hottest;
    private AppCompatTextView tv_subjectPosts_titleBar_newest;
    private AppCompatTextView tv_subjectPosts_titleBar_subject;
    private AppCompatTextView tv_subjectPosts_titleBar_release;

    public View_SubjectPostsFrag_TitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public View_SubjectPostsFrag_TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public View_SubjectPostsFrag_TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates with attachToRoot true, so the lookups below find the children inside this view;
     * attributeSet is not read.
     */
    private void init(final Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_titlebar_subjectposts, this, true);

        tv_subjectPosts_titleBar_hottest = findViewById(R.id.tv_subjectPosts_titleBar_hottest);
        tv_subjectPosts_titleBar_newest = findViewById(R.id.tv_subjectPosts_titleBar_newest);
        tv_subjectPosts_titleBar_subject = findViewById(R.id.tv_subjectPosts_titleBar_subject);
        tv_subjectPosts_titleBar_release = findViewById(R.id.tv_subjectPosts_titleBar_release);
        //ClickListener注册
        tv_subjectPosts_titleBar_hottest.setOnClickListener(this);
        tv_subjectPosts_titleBar_newest.setOnClickListener(this);
        tv_subjectPosts_titleBar_subject.setOnClickListener(this);
        tv_subjectPosts_titleBar_release.setOnClickListener(this);
    }

    private SubjectPosts_TitleBar_Listener listener;

    public void setTitleBarListener(SubjectPosts_TitleBar_Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference rather than by id, and a click from any view other than
        // these four does nothing.
        if (listener != null) {
            if (v == tv_subjectPosts_titleBar_hottest) {//最热帖子
                listener.changeTab(SUBJECTPOSTS_HOTTEST);
            } else if (v == tv_subjectPosts_titleBar_newest) {//最新帖子
                listener.changeTab(SUBJECTPOSTS_NEWEST);
            } else if (v == tv_subjectPosts_titleBar_subject) {//打开专题
                listener.openSubject();
            } else if (v == tv_subjectPosts_titleBar_release) {//发布新帖
                listener.releaseNew();
            }
        }
    }

    /**
     * Implemented by the owner; changeTab receives one of the two constants above, and the other
     * two methods take no arguments.
     */
    public interface SubjectPosts_TitleBar_Listener {
        void changeTab(int state);

        void openSubject();

        void releaseNew();
    }
}
