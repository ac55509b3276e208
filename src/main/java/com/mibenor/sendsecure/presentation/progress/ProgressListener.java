/*
 * Callback that receives integer progress updates through onProgress.
 */
package com.mibenor.sendsecure.presentation.progress;

public interface ProgressListener {
    void onProgress(int progress);
}
