/*
 * Describes the SIL Open Font License 1.1 for the licenses dialog library. The name, version and
 * web address are fixed strings. The full text and the summary are read on demand from the raw
 * resources sil_full and sil_summary through the base class's getContent, so wording changes need
 * only those resource files.
 */
package app.calc.editor;

import android.content.Context;

import com.quaretec.calc.R;

import de.psdev.licensesdialog.licenses.License;

public final class OflLicense extends License {
    @Override
    public String getName() {
        return "SIL Open Font License, Version 1.1";
    }

    @Override
    public String readFullTextFromResources(Context context) {
        String content = getContent(context, R.raw.sil_full);
        g.k.c.f_2.b(content, "getContent(context, R.raw.sil_full)");
        return content;
    }

    @Override
    public String readSummaryTextFromResources(Context context) {
        String content = getContent(context, R.raw.sil_summary);
        g.k.c.f_2.b(content, "getContent(context, R.raw.sil_summary)");
        return content;
    }

    @Override
    public String getVersion() {
        return "1.1";
    }

    @Override
    public String getUrl() {
        return "https://openfontlicense.org";
    }
}
