package com.mibenor.sendsecure.ui.base;

import android.content.Intent;
import android.net.Uri;

import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.ui.safebox.attachments.FilePickerHelper;

/**
 * A screen that lets the user attach a document or a photo; the file picked is kept in pickedFile
 * until the screen takes it.
 */
public class BaseFilePickerActivity extends BaseActivity implements FilePickerHelper.FilePickerListener {

    /**
     * Null until a file is picked. A later pick replaces it.
     */
    private FileUpload pickedFile;
    /**
     * Where the camera was asked to write its photo; the camera's result does not carry it.
     */
    private Uri currentPhotoUri;

    public void openFilePicker() {
        FilePickerHelper.INSTANCE.navigateToFilePicker(this, this);
    }

    @Override
    public void updateCurrentFileUri(Uri uri) {
        // Kept so that onActivityResult can hand the photo's location to the helper.
        currentPhotoUri = uri;
    }

    public FileUpload getPickedFile() {
        return pickedFile;
    }

    public void setPickedFile(FileUpload pickedFile) {
        this.pickedFile = pickedFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result keeps whatever file was picked before.
        FileUpload file = FilePickerHelper.INSTANCE.handleOnActivityResultForFilePicker(requestCode, resultCode, data, getContentResolver(), currentPhotoUri, this);
        if (file != null) {
            pickedFile = file;
        }
    }
}
