// The start (bash stubs/start.sh [action ...]): runs the app under Robolectric, its host here, from MyApplication and
// the launcher MainActivity with the stand-in servers, the phone and the vending machines, and acts as its user:
// tap:<view id name> (or the text of a view that has no id), type:<view id name>=<text>, scan:<text>, back,
// wait:<seconds>. After each step it prints the texts on screen and writes a PNG of the screen to target/screens/.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.activity.MainActivity;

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
    private ActivityController<MainActivity> main;
    private int step;

    @Test
    public void start() throws Exception {
        File[] screens = new File("target/screens").listFiles();
        for (File screen : screens == null ? new File[0] : screens) {
            screen.delete();
        }
        StandIns.start();
        Phone.ready();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        show("start");
        for (String action : System.getProperty("start.actions", "").split("\n")) {
            if (!action.isEmpty()) {
                String problem = act(action);
                if (problem != null) {
                    System.out.printf("== %d %s: %s; the run stops here%n", step, action, problem);
                    return;
                }
                show(action);
            }
        }
    }

    /** Acts as the user; says what stops the action, or null. */
    private String act(String action) throws Exception {
        String name = action.contains(":") ? action.substring(action.indexOf(':') + 1) : "";
        String shown = action.startsWith("tap:") ? name : action.startsWith("type:") ? name.substring(0, name.indexOf('=')) : null;
        View view = shown == null ? null : view(shown);
        if (shown != null && view == null) {
            return "no view " + shown + " on the top window";
        }
        if (action.startsWith("tap:")) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else if (action.startsWith("type:")) {
            ((TextView) view).setText(name.substring(name.indexOf('=') + 1));
        } else if (action.startsWith("scan:")) {
            if (!Phone.scan(main.get(), name)) {
                return "no scanner is open";
            }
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

    /** The shown view with that id name (or else the text shown) in the top window, which takes the user's touches. */
    private View view(String name) {
        int id = main.get().getResources().getIdentifier(name, "id", main.get().getPackageName());
        List<View> windows = windows();
        for (View view : views(windows.get(windows.size() - 1))) {
            boolean text = id == 0 && view instanceof TextView && ((TextView) view).getText().toString().equals(name);
            if ((text || id != 0 && view.getId() == id) && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** Runs the app (its clock with real time: replies come) until the screen stays so for 1.5 s; prints and draws it. */
    private void show(String action) throws Exception {
        String texts = "";
        for (long still = 0, ms = 0; still < 1500 && ms < 15000; ms += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            String now = texts();
            still = now.equals(texts) ? still + 50 : 0;
            texts = now;
        }
        List<View> windows = windows();
        View root = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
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

    private String screenName() {
        Fragment screen = main.get().getSupportFragmentManager().findFragmentById(R.id.ft_fragment);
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

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(main.get().getWindowManager())).getViews();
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
