/*
 * Shows a confirmation dialog with configurable title, message and two button labels. onAttach
 * requires the host context to implement RonakDialogListener and keeps it as listener. The
 * positive button calls applyAction on that listener, and the negative button only closes the
 * dialog.
 */
package com.brarotra.ferhengaronak;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

public class RonakDialogWithAction extends AppCompatDialogFragment {

    /**
     * These labels are read only in onCreateDialog, so changes take effect only when they are set
     * before the dialog is shown.
     */
    String Message = "This is a message";
    String Title = "Information";
    String okBtnText = "Ok";
    String noBtnText = "Ok";

    public RonakDialogWithAction() {
        // Required empty public constructor
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(Title)
                .setMessage(Message)
                .setPositiveButton(okBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // listener is set in onAttach, which runs before onCreateDialog, so it is
                        // available by the time the button can be pressed.
                        listener.applyAction();
                    }
                })
                .setNegativeButton(noBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        return builder.create();
    }
    public interface RonakDialogListener{
        void applyAction();
    }

    RonakDialogListener listener;

    /**
     * A host that does not implement the interface fails immediately on attach, with a message
     * naming that host, instead of later on a button press.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            listener = (RonakDialogListener) context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString() + " must implement RonakDialogListener");
        }
    }
}
