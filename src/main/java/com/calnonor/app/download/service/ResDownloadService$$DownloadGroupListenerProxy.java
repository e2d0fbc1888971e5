/*
 * Forwards Aria download-group task events to the matching ResDownloadService methods. These
 * events are start, running, complete and fail, and the failure exception is passed on unchanged.
 * setListener must store a ResDownloadService before the first event, because every forward calls
 * through that reference.
 */
package com.calnonor.app.download.service;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class ResDownloadService$$DownloadGroupListenerProxy
    extends AptNormalTaskListener<DownloadGroupTask> {
  private ResDownloadService obj;

  @Override
  public void onTaskComplete(final DownloadGroupTask task) {
    obj.taskOnCompleted(task);
  }

  @Override
  public void onTaskFail(final DownloadGroupTask task, Exception e) {
    obj.taskOnFail(task,e);
  }

  @Override
  public void onTaskRunning(final DownloadGroupTask task) {
    obj.taskOnRunning(task);
  }

  @Override
  public void onTaskStart(final DownloadGroupTask task) {
    obj.taskOnStart(task);
  }

  @Override
  public void setListener(final Object obj) {
    this.obj = (ResDownloadService) obj;
  }
}
