package com.quaretec.calc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import app.calc.editor.OflLicense;
import app.calc.document.DarkModeReader;
import app.calc.document.SettingsStore;

import c.b.k.e_2;
import c.b.k.o;

import e.a.a.d_2;
import e.a.a.i_2;
import e.a.a.k.b;

import f.a.c_2;

import g.k.c.f_2;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public final class AboutActivity extends e_2 {
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle icicle) {
        // A null companion throws at once, before any theme or layout is set.
        SettingsStore.Companion companion = SettingsStore.Companion;
        if (companion == null) {
            throw null;
        }
        // The light theme is applied only when dark mode is off, and it must be set before
        // super.onCreate so the views inflate with it.
        boolean isDark = (Boolean) c_2.j(DarkModeReader.INSTANCE).g().f();
        if (!isDark) {
            setTheme(R.style.AppTheme_Light);
        }
        super.onCreate(icicle);
        setContentView(R.layout.activity_about);
        // The version label stays as laid out when the package lookup fails, since info then stays
        // null.
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (info != null) {
            View findViewById = findViewById(R.id.app_version);
            f_2.b(findViewById, "findViewById<TextView>(R.id.app_version)");
            ((TextView) findViewById).setText(getString(R.string.app_name) + " " + info.versionName);
        }
        findViewById(R.id.rate_app).setOnClickListener(new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                  o.O0(AboutActivity.this);
              }
          }
        );
        findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                  try {
                      AboutActivity activity = AboutActivity.this;
                      // Any failure to start the viewer, such as no app handling VIEW, is
                      // swallowed so the tap does nothing.
                      activity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://feedback.userreport.com/YOUR_FEEDBACK_ID")));
                  } catch (Exception e) {
                  }
              }
          }
        );
        findViewById(R.id.licenses).setOnClickListener(new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                  OflLicense license = new OflLicense();
                  // The OFL license is registered under this exact name before the notices are
                  // parsed, so entries naming it can resolve.
                  d_2.a.put("SIL Open Font License, Version 1.1", license);
                  Context context = AboutActivity.this;
                  String string = context.getString(i_2.notices_title);
                  String string2 = context.getString(i_2.notices_close);
                  String string3 = context.getString(i_2.notices_default_style);
                  Integer noticesId = R.raw.licenses;
                  if (noticesId == null) {
                      throw new IllegalStateException("Notices have to be provided, see setNotices");
                  }
                  int rawId = noticesId;
                  b notices;
                  try {
                      Resources resources = context.getResources();
                      // Only a raw resource can be opened as a stream here; any other resource
                      // type is rejected up front.
                      if (!"raw".equals(resources.getResourceTypeName(rawId))) {
                          throw new IllegalStateException("not a raw resource");
                      }
                      InputStream stream = resources.openRawResource(rawId);
                      try {
                          XmlPullParser parser = Xml.newPullParser();
                          // Namespace processing is off, so tags are matched by their plain names.
                          parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                          parser.setInput(stream, null);
                          // The parser is moved to the first start tag before the notices are
                          // read.
                          parser.nextTag();
                          notices = o.u0(parser);
                      } finally {
                          // The stream is closed whether or not parsing succeeds.
                          stream.close();
                      }
                  } catch (Exception ex) {
                      // Any lookup, IO or parse failure is rethrown unchecked, so the licenses tap
                      // crashes rather than showing a partial dialog.
                      throw new IllegalStateException(ex);
                  }
                  String html = ((e.a.a.f_2.a) null).a(context, notices, false, false, string3);
                  e.a.a.f_2 dialog = new e.a.a.f_2(context, html, string, string2, R.style.AppTheme_Light, 0, null);
                  Context dialogContext = dialog.a;
                  // The notices HTML is shown in a WebView built on the dialog's own context.
                  WebView webView = new WebView(dialogContext);
                  webView.getSettings().setSupportMultipleWindows(true);
                  webView.setWebChromeClient(new e.a.a.e_2(dialogContext));
                  webView.loadDataWithBaseURL(null, dialog.c, "text/html", "utf-8", null);
                  c.b.k.d_2.a builder;
                  // A nonzero style wraps the context in that theme; zero uses the dialog context
                  // as is.
                  if (dialog.e_4 != 0) {
                      builder = new c.b.k.d_2.a(new ContextThemeWrapper(dialog.a, dialog.e_4));
                  } else {
                      builder = new c.b.k.d_2.a(dialog.a);
                  }
                  String dialogTitle = dialog.b;
                  AlertController.b params = builder.a;
                  params.f = dialogTitle;
                  // The WebView becomes the dialog's custom view with no spacing override.
                  params.t = webView;
                  params.s = 0;
                  params.u = false;
                  String closeText = dialog.d;
                  DialogInterface.OnClickListener listener = e.a.a.f_2::a;
                  params.i = closeText;
                  params.j = listener;
                  c.b.k.d_2 alertDialog = builder.a();
                  // Dismiss and show callbacks are attached before show so neither event is
                  // missed.
                  alertDialog.setOnDismissListener(dialog::b);
                  alertDialog.setOnShowListener(shown -> dialog.c(alertDialog, shown));
                  alertDialog.show();
              }
          }
        );
    }
}
