package app.calc.editor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

import com.quaretec.calc.R;

/**
 * Dialog shown after a successful purchase, using a custom layout and a single OK button.
 */
public final class PurchaseSuccessDialog extends c.i.a.c_2 {
    @Override
    public Dialog T(Bundle bundle) {
        Context context = k();
        // Without an attached context the dialog cannot be built, so a null context throws.
        if (context != null) {
            c.b.k.d_2.a builder = new c.b.k.d_2.a(context);
            AlertController.b params = builder.a;
            params.t = null;
            params.s = R.layout.dialog_purchase_success;
            // Not cancelable: the user has to press the button to dismiss it.
            params.u = false;
            // 17039370 is android.R.string.ok; a null listener means pressing it only closes the
            // dialog.
            params.i = params.a.getText(17039370);
            builder.a.j = null;
            c.b.k.d_2 dialog = builder.a();
            g.k.c.f_2.b(dialog, "builder.create()");
            return dialog;
        }
        g.k.c.f_2.d();
        throw null;
    }

    @Override
    public void z() {
        super.z();
    }
}
