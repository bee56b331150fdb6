/*
 * Shows a simple alert with a title, a message and one button that only closes it. The three text
 * fields are read when onCreateDialog runs, so a caller sets them before the dialog is shown.
 */
package com.brarotra.ferhengaronak;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

public class RonakDialog extends AppCompatDialogFragment {
    /**
     * Default texts, used when the caller does not replace them.
     */
    String Message = "This is a message";
    String Title = "Information";
    String okBtnText = "Ok";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The empty click handler still gives the button, and the dialog closes when it is
        // pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(Title)
                .setMessage(Message)
                .setPositiveButton(okBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        return builder.create();
    }
}
