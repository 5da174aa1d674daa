// Stand-in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback in the form a merged copy implements (obfuscated name), only as implemented by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package profile;

import java.io.Serializable;

public interface ProfileInstallCallback {
    void onResultReceived(int code, Serializable data);

    void onDiagnosticProfileCompressed();
}
