/*
 * Forwards Aria single-file task events to the ResDownloadService methods of the same name: start,
 * running, complete, stop, cancel and fail. On failure the exception is dropped and only the task
 * is passed on. setListener casts its argument to ResDownloadService and must run before the first
 * event, since each forward uses that stored reference.
 */
package com.calnonor.app.download.service;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class ResDownloadService$$DownloadListenerProxy
    extends AptNormalTaskListener<DownloadTask> {
  private ResDownloadService obj;

  @Override
  public void onTaskStart(final DownloadTask task) {
    obj.onTaskStart(task);
  }

  @Override
  public void onTaskFail(final DownloadTask task, Exception e) {
    obj.onTaskFail(task);
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    obj.onTaskCancel(task);
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    obj.onTaskRunning(task);
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.onTaskComplete(task);
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    obj.onTaskStop(task);
  }

  @Override
  public void setListener(final Object obj) {
    this.obj = (ResDownloadService) obj;
  }
}
