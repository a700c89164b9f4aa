/*
 * Dialog fragment that shows the purchase-success layout in an AlertDialog with a single OK
 * button. onCreateDialog needs the fragment to be attached to a context; without one it never
 * returns a dialog.
 */
package app.calc.editor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quaretec.calc.R;

public final class PurchaseSuccessDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // getContext is null when the fragment is not attached to a host, which is the case the
        // null branch below covers.
        Context context = getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(R.layout.dialog_purchase_success);
            // A null listener means pressing OK only closes the
            // dialog.
            builder.setPositiveButton(android.R.string.ok, null);
            AlertDialog dialog = builder.create();
            g.k.c.f_2.b(dialog, "builder.create()");
            return dialog;
        }
        g.k.c.f_2.d();
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
