package co.tallato;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric from a plain JVM: runs {@link LaunchApp}. An argument names the
 * activity to open instead of the launcher (e.g. co.tallato.webview.WebViewActivity).
 */
public final class Launcher {

    public static void main(String[] args) {
        if (args.length > 0) {
            // Set before JUnit starts so the property is already in place when LaunchApp runs;
            // with no argument the launcher activity opens.
            System.setProperty("launch.activity", args[0]);
        }
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits 0 only when every test passed, so a calling script can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
