/*
 * Builds the About screen. It picks the theme from the stored dark-mode setting, shows the app
 * name and version, and wires three buttons. The buttons open the store page, open a feedback web
 * page, and show a dialog of bundled open-source licenses parsed from a raw XML resource. All work
 * happens in onCreate. The click handlers run later on the UI thread.
 */
package com.quaretec.calc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.calc.editor.OflLicense;
import app.calc.document.DarkModeReader;
import app.calc.document.SettingsStore;
import app.calc.ui.UiHelpers;

import de.psdev.licensesdialog.LicenseResolver;
import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.NoticesXmlParser;
import de.psdev.licensesdialog.model.Notices;

import io.reactivex.Observable;

import g.k.c.f_2;

import java.io.InputStream;

public final class AboutActivity extends AppCompatActivity {
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle icicle) {
        // The settings companion must exist before the dark-mode flag can be read. A missing
        // companion aborts creation with a NullPointerException.
        SettingsStore.SettingsStoreCompanion companion = SettingsStore.companion;
        if (companion == null) {
            throw null;
        }
        // blockingFirst waits on the calling thread for the first value that DarkModeReader
        // yields. The screen stays dark unless that value is false.
        boolean isDark = (Boolean) Observable.fromCallable(DarkModeReader.INSTANCE).distinctUntilChanged().blockingFirst();
        if (!isDark) {
            // setTheme has to run before super.onCreate and setContentView, or the light theme
            // would not apply to the inflated views.
            setTheme(R.style.AppTheme_Light);
        }
        super.onCreate(icicle);
        setContentView(R.layout.activity_about);
        // If the package lookup fails, info stays null and the version label keeps whatever text
        // the layout gives it.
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
                  UiHelpers.openStorePage(AboutActivity.this);
              }
          }
        );
        findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                  try {
                      AboutActivity activity = AboutActivity.this;
                      // Any failure to start the VIEW intent, such as having no browser to handle
                      // it, is swallowed, so the tap does nothing.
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
                  // The OFL license is registered with the resolver on every tap, before the
                  // notices file is parsed.
                  LicenseResolver.registerLicense(license);
                  Context context = AboutActivity.this;
                  String title = context.getString(de.psdev.licensesdialog.R.string.notices_title);
                  String closeText = context.getString(de.psdev.licensesdialog.R.string.notices_close);
                  String style = context.getString(de.psdev.licensesdialog.R.string.notices_default_style);
                  Integer noticesId = R.raw.licenses;
                  if (noticesId == null) {
                      throw new IllegalStateException("Notices have to be provided, see setNotices");
                  }
                  int rawId = noticesId;
                  Notices notices;
                  try {
                      Resources resources = context.getResources();
                      // Only an id whose resource type is "raw" is accepted. Any other type fails
                      // here instead of being opened as a stream.
                      if (!"raw".equals(resources.getResourceTypeName(rawId))) {
                          throw new IllegalStateException("not a raw resource");
                      }
                      InputStream stream = resources.openRawResource(rawId);
                      try {
                          notices = NoticesXmlParser.parse(stream);
                      } finally {
                          stream.close();
                      }
                  } catch (Exception ex) {
                      // Any lookup, type or parse failure is rethrown unchecked, so it escapes the
                      // click handler.
                      throw new IllegalStateException(ex);
                  }
                  // The notices are shown in the library's own dialog, in the light theme.
                  new LicensesDialog.Builder(context).setNotices(notices).setTitle(title).setCloseText(closeText)
                          .setNoticesCssStyle(style).setThemeResourceId(R.style.AppTheme_Light)
                          .setShowFullLicenseText(false).setIncludeOwnLicense(false).build().show();
              }
          }
        );
    }
}
