/*
 * Relays Aria group events (start, running, completion and failure) for a DownloadGroupTask to the
 * matching taskOn methods of Dialog_UnityResDownload_Tool. setListener must first supply the
 * dialog, which it casts to that type, because every callback dereferences the target.
 */
package com.calnonor.app.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class Dialog_UnityResDownload_Tool$$DownloadGroupListenerProxy
    extends AptNormalTaskListener<DownloadGroupTask> {
  private Dialog_UnityResDownload_Tool target;

  @Override public void onTaskComplete(final DownloadGroupTask task) {
    target.taskOnCompleted(task);
  }

  @Override public void onTaskFail(final DownloadGroupTask task, Exception e) {
    target.taskOnFail(task,e);
  }

  @Override public void onTaskRunning(final DownloadGroupTask task) {
    target.taskOnRunning(task);
  }

  @Override public void onTaskStart(final DownloadGroupTask task) {
    target.taskOnStart(task);
  }

  @Override public void setListener(final Object obj) {
    this.target = (Dialog_UnityResDownload_Tool) obj;
  }
}
