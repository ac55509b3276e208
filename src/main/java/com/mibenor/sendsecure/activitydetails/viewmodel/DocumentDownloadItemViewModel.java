/*
 * Turns a document and its download progress into a download row: the file name plus a status
 * label and color chosen by comparing bytes downloaded to document size.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.SafeboxDocument;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.presentation.StringResources;

public class DocumentDownloadItemViewModel extends DocumentDownloadViewModel {

    private SafeboxDocument downloadProgress;
    private SafeboxDocument document;

    public DocumentDownloadItemViewModel(SafeboxDocument downloadProgress,
                                         SafeboxDocument document) {
        // Injection runs first, though neither field is set yet; the matching injector assigns
        // nothing, so the order does not matter today.
        AppScope.init().inject(this);

        this.downloadProgress = downloadProgress;
        this.document = document;

        bindDownloadState();
    }

    private void bindDownloadState(){
        setFileName(ViewModelFactory.createLabel(document.getName()));

        String color;
        // Both values are widened to double, so the comparisons below are floating-point.
        double size = document.getSize();
        double downloaded = downloadProgress.getDownloadedBytes();

        // Checked first, so an empty document with zero bytes downloaded reads as not started
        // rather than completed. With size 1000: 0 gives not started, 400 gives partial, and 1000
        // or more gives completed.
        if (downloaded == 0){
            setDownloadState(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOXES_DOWNLOAD_NOT_STARTED)));
            color = "#f4c13b";
        } else if (downloaded < size){
            setDownloadState(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOXES_DOWNLOAD_PARTIAL)));
            color = "#10ADE4";
        } else {
            setDownloadState(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOXES_DOWNLOAD_COMPLETED)));
            color = "#494c51";
        }

        // Set after the state label, so listeners get the state change before the color change.
        setDownloadStateColor(color);
    }
}
