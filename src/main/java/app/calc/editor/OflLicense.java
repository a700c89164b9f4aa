package app.calc.editor;

import android.content.Context;

import com.quaretec.calc.R;

import e.a.a.j.l;

/**
 * License entry for the SIL Open Font License; title, full text and summary come from the base
 * class contract.
 */
public final class OflLicense extends l {
    @Override
    public String b() {
        return "SIL Open Font License, Version 1.1";
    }

    @Override
    public String c(Context context) {
        // Full license text is read from the raw resource bundled with the app.
        String content = a(context, R.raw.sil_full);
        g.k.c.f_2.b(content, "getContent(context, R.raw.sil_full)");
        return content;
    }

    @Override
    public String d(Context context) {
        String content = a(context, R.raw.sil_summary);
        g.k.c.f_2.b(content, "getContent(context, R.raw.sil_summary)");
        return content;
    }
}
