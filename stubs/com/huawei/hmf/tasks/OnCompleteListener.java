// Stand-in for Huawei HMF tasks (com.huawei.hmf:tasks, not served): told when a task finishes.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
