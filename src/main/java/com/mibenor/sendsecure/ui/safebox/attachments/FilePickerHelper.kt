/*
 * Lets the user attach either a picked document or a new camera photo, and turns the result into
 * an attachment record. navigateToFilePicker shows a two-item dialog. The document item starts the
 * system picker. The camera item creates a cache file, starts the capture app, and hands that
 * file's content URI to the listener. The caller must keep that URI and pass it back, with the
 * activity result, to handleOnActivityResultForFilePicker, which reads the name and size, opens a
 * stream, and shows a toast if nothing could be read.
 */
package com.mibenor.sendsecure.ui.safebox.attachments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.model.FileUpload as AttachmentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

object FilePickerHelper {
    const val TAG = "FilePickerHelper"

    /**
     * These request codes tell the two launches apart when their results come back.
     */
    const val RC_FILE_PICKER = 1234
    const val RC_CAMERA = 2345

    /**
     * Returns null silently for an unknown request code or a cancelled result. For the two known
     * codes, a null record shows the error toast; for example, RC_CAMERA with RESULT_OK but a null
     * currentPhotoUri gives null plus the toast.
     */
    fun handleOnActivityResultForFilePicker(requestCode: Int, resultCode: Int, data: Intent?, contentResolver: ContentResolver, currentPhotoUri: Uri?, context: Context): AttachmentInfo? {
        val attachmentInfo = when {
            requestCode == RC_FILE_PICKER && resultCode == Activity.RESULT_OK -> {
                retreiveAttachmentInfo(contentResolver, data)
            }
            requestCode == RC_CAMERA && resultCode == Activity.RESULT_OK -> {
                retreiveAttachmentInfoFromUri(contentResolver, currentPhotoUri)
            }
            else -> return null
        }

        showRetreiveAttachmentInfoErrorIfNeeded(context, attachmentInfo)

        return attachmentInfo
    }

    /**
     * The picker returns the chosen document's URI as the intent data; a missing intent or URI
     * yields null.
     */
    private fun retreiveAttachmentInfo(contentResolver: ContentResolver, data: Intent?): AttachmentInfo? {
        data?.data?.let {
            return retreiveAttachmentInfoFromUri(contentResolver, it)
        }

        return null
    }

    /**
     * Size stays 0 when the provider's size column is null, and name stays empty when the cursor
     * has no row. Any exception from the query or the open is logged and turned into null.
     */
    private fun retreiveAttachmentInfoFromUri(contentResolver: ContentResolver, uri: Uri?): AttachmentInfo? {
        uri?.let { attachmentUri ->
            try {
                var fileSize: Long = 0
                var name = ""

                // Read the display name and size reported by the content provider
                contentResolver.query(attachmentUri, null, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val size = cursor.getColumnIndex(OpenableColumns.SIZE)
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (!cursor.isNull(size))
                            fileSize = cursor.getLong(size)
                        name = cursor.getString(nameIndex)
                    }
                }

                val inputStream = contentResolver.openInputStream(attachmentUri)
                // Only a FileInputStream becomes a record; any other stream type yields null, so
                // the caller shows the error.
                return if (inputStream is FileInputStream) {
                    AttachmentInfo(inputStream, name, fileSize)
                } else {
                    null
                }
            } catch (e: Exception) {
                Log.d(TAG, "An error occured retreiving attachment from uri = $attachmentUri")
                return null
            }
        }

        return null
    }

    fun navigateToFilePicker(activity: Activity, listener: FilePickerListener) {
        val chooseFilePickerDialog = AlertDialog.Builder(activity).apply {
            val items = arrayOf(StringResources.getString(StringKey.FILE_PICKER_DOCUMENT), StringResources.getString(StringKey.FILE_PICKER_CAMERA))

            setTitle(StringResources.getString(StringKey.FILE_PICKER_TITLE))
            // Positions follow the items array: 0 is the document picker and 1 is the camera.
            setItems(items) { _, which ->
                when (which) {
                    0 -> openFilePicker(activity)
                    // The camera URI exists only here, so the listener stores it for the later
                    // result. If the camera cannot launch, nothing is reported; ?: Unit keeps this
                    // branch Unit.
                    1 -> openCamera(activity)?.let { listener.updateCurrentFileUri(it) } ?: Unit
                }

            }
        }

        chooseFilePickerDialog.create().show()
    }

    private fun openFilePicker(activity: Activity) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        activity.startActivityForResult(intent, RC_FILE_PICKER)
    }

    private fun openCamera(activity: Activity): Uri? {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // resolveActivity returns null when no app handles image capture, and then nothing is
        // launched.
        takePictureIntent.resolveActivity(activity.packageManager)?.also {
            val photoFile: File? = try {
                createTempImageFile(activity)
            } catch (e: IOException) {
                null
            }

            photoFile?.also {
                // The authority must match a FileProvider configured for the app, or getUriForFile
                // throws.
                val photoURI: Uri = FileProvider.getUriForFile(
                    activity,
                    "com.mibenor.sendsecure.fileprovider",
                    it
                )

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                activity.startActivityForResult(takePictureIntent, RC_CAMERA)
                return photoURI
            }
        }

        return null
    }

    /**
     * The name has one-second resolution in the pattern yyyyMMdd-HHmmss.jpeg, so two photos taken
     * in the same second share a path. Only the directory is created here, and the result of mkdir
     * is ignored.
     */
    private fun createTempImageFile(activity: Activity): File {
        val dir = File(activity.cacheDir, "SafeboxesFiles")
        dir.mkdir()
        val timeStamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(Date())
        return File(dir.absolutePath + File.separator + timeStamp + ".jpeg")
    }

    private fun showRetreiveAttachmentInfoErrorIfNeeded(context: Context, attachmentInfo: AttachmentInfo?) {
        if (attachmentInfo == null) {
            Toast.makeText(context, StringResources.getString(StringKey.ERROR_ATTACHMENT_FAILED), Toast.LENGTH_LONG).show()
        }
    }

    interface FilePickerListener {
        fun updateCurrentFileUri(uri: Uri)
    }
}
