// The start (bash stubs/start.sh [action ...]): runs the app under Robolectric, its host here, from MyApplication and
// the launcher MainActivity with the stand-in servers, the phone (with the payment apps) and the vending machines, and
// acts as its user: tap:<view id name> (or the text of a view that has no id), type:<view id name>=<text>,
// drag:<view id name> (a finger drags its content up), scan:<text>, back, wait:<seconds>. An activity of the app that
// the app starts opens over it as on a phone; another app it opens is printed, and back there returns to the app
// (from WeChat and Rakuten Pay with their answer for a payment left unpaid). After each step it prints the texts on
// screen and writes a PNG of the screen to target/screens/. The app's System.exit ends the run.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.activity.CaptureActivity;
import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.manager.PaymentMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** The app's activities, as its task on a phone holds them: the shown one last. */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** What the app opened in another app, while the user is there; else null. */
    private Intent away;
    private int step;

    @Test
    public void start() throws Exception {
        File[] screens = new File("target/screens").listFiles();
        for (File screen : screens == null ? new File[0] : screens) {
            screen.delete();
        }
        StandIns.start();
        Phone.ready();
        for (String app : PaymentMethodManager.PAY_APP_PACKAGE.values()) {
            // "apple" and "stripe_apple" name no app
            if (app.contains(".")) {
                PackageInfo installed = new PackageInfo();
                installed.packageName = app;
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
            }
        }
        Exit.stopped(() -> {
            activities.add(Robolectric.buildActivity(MainActivity.class).setup());
            show("start");
            for (String action : System.getProperty("start.actions", "").split("\n")) {
                if (!action.isEmpty()) {
                    String problem;
                    try {
                        problem = act(action);
                        if (problem == null) {
                            show(action);
                            problem = activities.isEmpty() ? "no screen of the app is left" : null;
                        }
                    } catch (Exit exit) {
                        problem = "the app closed itself (System.exit(" + exit.status + "))";
                    }
                    if (problem != null) {
                        System.out.printf("== %d %s: %s; the run stops here%n", step, action, problem);
                        return null;
                    }
                }
            }
            return null;
        });
    }

    /** Acts as the user; says what stops the action, or null. */
    private String act(String action) throws Exception {
        String name = action.contains(":") ? action.substring(action.indexOf(':') + 1) : "";
        String shown = action.startsWith("tap:") || action.startsWith("drag:") ? name
                : action.startsWith("type:") ? name.substring(0, name.indexOf('=')) : null;
        if (shown != null && away != null) {
            return "the user is in another app (back returns to the app)";
        }
        View view = shown == null ? null : view(shown);
        Rect at = new Rect();
        if (shown != null && (view == null || !view.getGlobalVisibleRect(at))) {
            return "no view " + shown + " on the top window";
        }
        if (action.startsWith("tap:")) {
            finger(view.getRootView(), at.centerX(), at.centerY(), at.centerY());
        } else if (action.startsWith("drag:")) {
            finger(view.getRootView(), at.centerX(), at.bottom - at.height() / 10, at.top + at.height() / 10);
        } else if (action.startsWith("type:")) {
            ((TextView) view).setText(name.substring(name.indexOf('=') + 1));
        } else if (action.startsWith("scan:")) {
            if (!Phone.scan(top().get(), name)) {
                return "no scanner is open";
            }
        } else if (action.equals("back") && away != null) {
            comeBack();
        } else if (action.equals("back")) {
            View top = windows().get(windows().size() - 1);
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (action.startsWith("wait:")) {
            for (long ms = 0; ms < Double.parseDouble(name) * 1000; ms += 100) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } else {
            return "unknown action";
        }
        return null;
    }

    /** A finger on the window: down at (x, from), moved to (x, to), up there; a tap where from is to. */
    private static void finger(View window, float x, float from, float to) {
        long down = SystemClock.uptimeMillis();
        int moves = from == to ? 0 : 10;
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= moves; i++) {
            float y = from + (to - from) * i / moves;
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * (moves + 1), MotionEvent.ACTION_UP, x, to, 0));
    }

    /**
     * Follows what the app started: an activity of its own opens over it, another app takes the user there (the
     * scanner opens on scan:, the phone has granted every permission); an activity that finished goes and the one
     * below comes back.
     */
    private void follow() throws Exception {
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        for (Intent intent : started) {
            String app = RuntimeEnvironment.getApplication().getPackageName();
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) || intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(CaptureActivity.class.getName())) {
                continue;
            } else if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app)) {
                open(intent);
            } else {
                System.out.printf("  opened in another app: %s %s%n", intent.getAction(),
                        intent.getData() != null ? intent.getData() : "package " + intent.getPackage());
                if (away == null) {
                    top().pause().stop();
                }
                away = intent;
            }
        }
        if (!activities.isEmpty() && top().get().isFinishing()) {
            ActivityController<? extends Activity> finished = activities.remove(activities.size() - 1);
            finished.pause();
            if (!activities.isEmpty()) {
                top().restart().resume();
            }
            finished.stop().destroy();
        }
    }

    /** Opens an activity of the app over the shown one, as the system does for the intent the app started. */
    private void open(Intent intent) throws Exception {
        ActivityController<? extends Activity> below = top();
        // opened from another app (a payment app's answer): the app's activities are stopped already
        boolean stopped = away != null;
        away = null;
        if (!stopped) {
            below.pause();
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // the crash handler's restart: the old task goes with the process it killed
            if (!stopped) {
                below.stop();
            }
            for (ActivityController<? extends Activity> old : activities) {
                old.destroy();
            }
            activities.clear();
        }
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
        if (opened.get().isFinishing()) {
            // it finished in onCreate (a payment's answer): the one below comes back
            opened.destroy();
            if (!activities.isEmpty()) {
                if (stopped) {
                    below.restart();
                }
                below.resume();
            }
            return;
        }
        opened.start().postCreate(null).resume().visible();
        if (!activities.isEmpty() && !stopped) {
            below.stop();
        }
        activities.add(opened);
    }

    /**
     * Back in another app returns to the app; WeChat and Rakuten Pay instead answer as they do when the user leaves
     * them without paying, by opening the app's answering activity over the stopped app, which comes back when that
     * activity finishes.
     */
    private void comeBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if ("com.tencent.mm".equals(away.getPackage())) {
            app.startActivity(new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("errCode", -2));
        } else if ("jp.co.rakuten.pay".equals(away.getPackage())) {
            ((PendingIntent) away.getParcelableExtra("result_intent")).send();
        } else {
            away = null;
            top().restart().resume();
        }
    }

    private ActivityController<? extends Activity> top() {
        return activities.get(activities.size() - 1);
    }

    /** The shown view with that id name (or else the text shown) in the top window, which takes the user's touches. */
    private View view(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> windows = windows();
        for (View view : views(windows.get(windows.size() - 1))) {
            boolean text = id == 0 && view instanceof TextView && ((TextView) view).getText().toString().equals(name);
            if ((text || id != 0 && view.getId() == id) && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /**
     * Runs the app (its clock with real time: replies come) until the screen stays so for 1.5 s without the app's
     * wait veil (15 s at most); prints and draws it.
     */
    private void show(String action) throws Exception {
        String texts = "";
        for (long still = 0, ms = 0; still < 1500 && ms < 15000; ms += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            if (activities.isEmpty()) {
                return;
            }
            String now = texts();
            still = now.equals(texts) && !waiting() ? still + 50 : 0;
            texts = now;
        }
        View root = top().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Rect at = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, at);
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        new File("target/screens").mkdirs();
        String file = String.format("target/screens/%02d-%s.png", step, action.replaceAll("(?U)\\W+", "_"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        System.out.printf("== %d %s [%s] %s%n%s%s%n", step++, action, screenName(), file, texts,
                toast == null ? "" : "  toast: " + toast + "\n");
    }

    /** The app's own veil that asks the user to wait (MainActivity's rlt_bg_gif) is up. */
    private boolean waiting() {
        View veil = away == null ? top().get().findViewById(R.id.rlt_bg_gif) : null;
        return veil != null && veil.isShown();
    }

    private String screenName() {
        if (away != null) {
            return "in another app";
        } else if (!(top().get() instanceof MainActivity)) {
            return top().get().getClass().getSimpleName();
        }
        Fragment screen = ((MainActivity) top().get()).getSupportFragmentManager().findFragmentById(R.id.ft_fragment);
        return screen == null ? "" : screen.getClass().getSimpleName();
    }

    private String texts() {
        StringBuilder texts = new StringBuilder();
        for (View window : windows()) {
            for (View view : views(window)) {
                if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                    texts.append("  ").append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
                }
            }
        }
        return texts.toString();
    }

    /** The windows of the shown activity (its own and its dialogs and popups), the top one last; none while away. */
    private List<View> windows() {
        if (away != null) {
            return List.of();
        }
        List<View> all = ((ShadowWindowManagerImpl) Shadow.extract(top().get().getWindowManager())).getViews();
        return all.subList(all.indexOf(top().get().getWindow().getDecorView()), all.size());
    }

    private static List<View> views(View view) {
        List<View> views = new ArrayList<>(List.of(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }
}
