package com.hh.DG11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.DG11.care.Replies;
import com.hh.DG11.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The start command (README): starts the stand-in server, then the launcher activity of the
 * manifest, follows the activities the app starts until MainActivity, prints the texts the screen
 * shows and writes target/screen.png. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Runs once before the test, so replies are available from the first screen on.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    @Test
    public void start() throws Exception {
        // Asks the package manager for launcher activities in this app only. The assertion below
        // requires exactly one, so there is no doubt which screen starts.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, launchers.size());
        launch.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);

        Activity activity = open(launch);
        // Allows at most five hops, for example splash to guide to main. A chain that never
        // reaches MainActivity fails the assertion after the loop.
        for (int step = 0; step < 5 && !(activity instanceof MainActivity); step++) {
            System.out.println("screen: " + activity.getClass().getName());
            Intent next = waitForNextActivity(activity);
            assertNotNull("the app went on from " + activity.getClass().getName(), next);
            activity = open(next);
        }
        System.out.println("screen: " + activity.getClass().getName());
        assertEquals(MainActivity.class, activity.getClass());
        // Gives MainActivity three seconds of looper time so replies and timers can fill the
        // screen before it is read.
        idle(Duration.ofSeconds(3));

        View decor = activity.getWindow().getDecorView();
        Set<String> texts = new LinkedHashSet<>();
        collectTexts(decor, texts);
        System.out.println("texts shown: " + texts);

        // Needs the decor view laid out with nonzero width and height, since createBitmap refuses
        // zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("wrote " + out.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The Intent must name an explicit component, or getComponent returns null and this
        // throws.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app's network replies and timers run until it starts another activity. */
    private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        // 300 rounds of 100 ms looper time give the app up to 30 s of its own clock. The 20 ms
        // real sleep between rounds lets the server threads answer.
        for (int i = 0; i < 300; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return null;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void collectTexts(View view, Set<String> texts) {
        // Returns early for a hidden or fully clipped view, which skips its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped. The LinkedHashSet keeps the order of first sight and drops
        // repeated texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
