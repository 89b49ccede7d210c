package com.solvenix.dogefut22.app;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.updatechecker.AdditionalMessage;

/**
 * Shows the photo of a message sent with the update check. Tapping the photo opens the message's
 * link, if it has one; the close button dismisses the dialog.
 */
public class PhotoDialogUtils {

    public static Dialog showPhotoDialog(MainActivity mainActivity, AdditionalMessage additionalMessage) {
        Dialog dialog = new Dialog(mainActivity);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_photo);

        ImageView photoView = dialog.findViewById(R.id.photo);
        // With no image the view keeps its layout default. Bytes that do not decode give a null
        // bitmap, which leaves the view empty.
        if (additionalMessage.messageImg != null) {
            photoView.setImageBitmap(BitmapFactory.decodeByteArray(additionalMessage.messageImg, 0, additionalMessage.messageImg.length));
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = additionalMessage.messageLink;
                // A null or empty link makes the tap only dismiss the dialog.
                if (link != null && !link.isEmpty()) {
                    try {
                        // If no app handles the link, nothing opens and the dialog is still
                        // dismissed.
                        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (ActivityNotFoundException e) {
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        return dialog;
    }
}
