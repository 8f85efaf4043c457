package mother.ommmn.bdbbbc20001.beecoolmart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the host. Launches MainActivity through the app's own
 * BaikeApplicaiton and manifest, lets the main looper run, prints the texts the main window shows
 * and exits.
 * mvn -q test-compile exec:java -Dexec.mainClass=mother.ommmn.bdbbbc20001.beecoolmart.Start -Dexec.classpathScope=test
 */
public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A phone screen tall enough to show the whole 精选 list. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h1000dp")
    public static class Host {
        @Test
        public void run() {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(activity.getMainLooper()).idle();
            print(activity.getWindow().getDecorView());
            activity.finish();
        }

        private static void print(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
