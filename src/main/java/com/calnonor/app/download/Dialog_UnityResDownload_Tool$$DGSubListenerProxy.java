/*
 * Forwards Aria sub-task failure callbacks for a download group to the dialog's taskSubOnFail.
 * setListener must first receive the Dialog_UnityResDownload_Tool instance, because a callback
 * arriving before that finds a null target.
 */
package com.calnonor.app.download;

import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.scheduler.AptSubTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class Dialog_UnityResDownload_Tool$$DGSubListenerProxy
    extends AptSubTaskListener<DownloadGroupTask, DownloadEntity> {
  private Dialog_UnityResDownload_Tool target;

  @Override public void onSubTaskFail(final DownloadGroupTask groupTask,
      final DownloadEntity entity, Exception e) {
    target.taskSubOnFail(groupTask,entity,e);
  }

  @Override public void setListener(final Object obj) {
    this.target = (Dialog_UnityResDownload_Tool) obj;
  }
}
