/*
 * Reveals a string one character at a time in a text view, like typing. start ignores blank text,
 * then startView disposes any earlier run and builds a new RxJava interval that emits one index
 * every `times` milliseconds for as many ticks as the text has characters. Each index is delivered
 * on the main thread, where the next character is appended to a builder and shown. The
 * subscription is kept in mDisposable so stop can cancel a run early or once the last character is
 * shown.
 */
package com.calnonor.app.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.utils.StringUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class JumpShowTextView extends AppCompatTextView {
    public Disposable mDisposable;

    public JumpShowTextView(Context context) {
        super(context);
    }

    public JumpShowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JumpShowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private StringBuilder stringBuilder;

    public void start(String text, long times) {
        if (StringUtil.isNotBlank(text)) {
            startView(times, text);
        }
    }

    private void startView(long times, final String text) {
        // Cancelling first keeps two runs from appending to the view at once.
        stop();
        // A new builder for each run, so characters from a cancelled run never carry over.
        stringBuilder = new StringBuilder();
        mDisposable = Flowable.interval(times, TimeUnit.MILLISECONDS)//间隔一个时间
                .take(text.length())//发送次数
                .subscribeOn(Schedulers.newThread())//执行线程
                .observeOn(AndroidSchedulers.mainThread())//返回主线程
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long nub) throws Exception {
                        stringBuilder.append(text.charAt(nub.intValue()));
                        setText(stringBuilder);
                        // For "abc", indexes 0, 1 and 2 arrive and show "a", "ab", "abc"; at index
                        // 2 the subscription is disposed.
                        if (nub == text.length() - 1) {
                            stop();
                        }
                    }
                });
    }


    public void stop() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
