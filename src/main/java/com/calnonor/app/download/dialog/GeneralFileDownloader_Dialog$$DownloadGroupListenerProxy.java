/*
 * Forwards task-group callbacks from the Aria download scheduler to a
 * GeneralFileDownloader_Dialog. setListener stores the target dialog. Each completion, failure or
 * running event then calls the matching dialog method, so setListener must run before any event
 * arrives.
 */
package com.calnonor.app.download.dialog;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class GeneralFileDownloader_Dialog$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask> {
    private GeneralFileDownloader_Dialog obj;

    @Override
    public void onTaskComplete(final DownloadGroupTask task) {
        obj.taskComplete(task);
    }

    @Override
    public void onTaskFail(final DownloadGroupTask task, Exception e) {
        obj.taskFail(task, e);
    }

    @Override
    public void onTaskRunning(final DownloadGroupTask task) {
        obj.running(task);
    }

    @Override
    public void setListener(final Object obj) {
        this.obj = (GeneralFileDownloader_Dialog) obj;
    }
}
