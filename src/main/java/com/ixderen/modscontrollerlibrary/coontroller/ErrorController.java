/*
 * Shows short custom toasts from the custom_toast layout: a red-backed one for errors and a plain
 * one for success messages. Both methods post their work to the main looper, so callers such as
 * network callbacks may call them from any thread. Each kind keeps its last toast in a static
 * field and cancels it before showing a new one, so rapid errors replace each other instead of
 * queuing, and an error toast never cancels a success toast.
 */
package com.ixderen.modscontrollerlibrary.coontroller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixderen.modscontrollerlibrary.R;

public class ErrorController {

    private static Toast toastFalseMessage;
    private static Toast toastTrueMessage;

    public static void showFalseToast(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LayoutInflater inflater = LayoutInflater.from(context);
            final View layout = inflater.inflate(R.layout.custom_toast, null);
            // Only the error variant sets this background; the success toast keeps the layout's
            // own.
            layout.setBackgroundResource(R.drawable.round_red);

            TextView text = layout.findViewById(R.id.text);
            text.setText(message);

            if (toastFalseMessage != null) {
                toastFalseMessage.cancel();
                toastFalseMessage = null;
            }

            toastFalseMessage = new Toast(context);
            toastFalseMessage.setDuration(Toast.LENGTH_SHORT);
            toastFalseMessage.setView(layout);

            toastFalseMessage.show();
        });
    }

    public static void showTrueToast(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LayoutInflater inflater = LayoutInflater.from(context);
            final View layout = inflater.inflate(R.layout.custom_toast, null);

            TextView text = layout.findViewById(R.id.text);
            text.setText(message);

            if (toastTrueMessage != null) {
                toastTrueMessage.cancel();
                toastTrueMessage = null;
            }

            toastTrueMessage = new Toast(context);
            toastTrueMessage.setDuration(Toast.LENGTH_SHORT);
            toastTrueMessage.setView(layout);

            toastTrueMessage.show();
        });
    }

}
