package com.fenbetia.sellerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbetia.sellerapp.Home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Runs the app as a user does, under Robolectric: starts its launcher, follows the screens it
 * opens, taps and types by what the screen shows, and reads the screen back as text.
 */
public class App {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<String> toasts = new ArrayList<>();
    private int seenToasts;
    private int shots;

    /** Starts the launcher activity against the stand-in. */
    public static App start() {
        StandIn.ensure();
        App app = new App();
        app.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        return app;
    }

    /** Starts the app and signs in the stand-in's sample seller through City_List and Login. */
    public static App signedIn() {
        return start().tap("Bengaluru").type("Email", "demo@seller.test").type("Password", "demo1234").tap("Log in");
    }

    public static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    public Activity activity() {
        return stack.peek().get();
    }

    /** Opens an activity as the app would with this intent, then lets it load. */
    public App launch(Intent intent) {
        open(intent);
        return settle();
    }

    private void open(Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(classOf(intent), intent).setup());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the screen stops changing: replies, started and finished screens. */
    public App settle() {
        long end = System.currentTimeMillis() + 15_000, quietSince = System.currentTimeMillis();
        String last = null;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            collectToasts();
            boolean moved = follow();
            String now = moved ? null : text();
            if (moved || !now.equals(last)) {
                last = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                break;
            }
        }
        return this;
    }

    private boolean follow() {
        boolean moved = false;
        Intent next;
        while ((next = shadowOf(context()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                external.add(next);
                continue;
            }
            open(next);
            moved = true;
        }
        while (!stack.isEmpty() && (activity().isFinishing() || activity().isDestroyed())) {
            ActivityController<? extends Activity> done = stack.pop();
            if (!done.get().isDestroyed()) done.pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().resume();
            moved = true;
        }
        return moved;
    }

    /** Intents the app handed to other apps (a browser, a PDF viewer). */
    public final List<Intent> external = new ArrayList<>();

    private void collectToasts() {
        if (ShadowToast.shownToastCount() > seenToasts) {
            seenToasts = ShadowToast.shownToastCount();
            toasts.add(ShadowToast.getTextOfLatestToast());
        }
    }

    /** Every toast shown so far, oldest first. */
    public List<String> toasts() {
        return toasts;
    }

    /** The toast shown last. */
    public String lastToast() {
        return toasts.get(toasts.size() - 1);
    }

    /** Whether this drawable is the one this resource gives. */
    public static boolean sameImage(int res, Drawable shown) {
        return shown != null && shown.getConstantState() == context().getDrawable(res).getConstantState();
    }

    // ---- what the screen shows ----

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = dialog();
        if (d != null) roots.add(d.getWindow().getDecorView());
        if (!stack.isEmpty()) roots.add(activity().getWindow().getDecorView());
        return roots;
    }

    /** The texts the screen shows, one line each: the open dialog first, then the activity. */
    public String text() {
        StringBuilder out = new StringBuilder();
        if (stack.isEmpty()) return "(app closed)";
        out.append("[").append(activity().getClass().getSimpleName()).append("]\n");
        for (View root : roots()) dump(root, out);
        return out.toString();
    }

    private void dump(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().toString().trim();
            if (v instanceof EditText) {
                out.append("[").append(s.isEmpty() ? "hint: " + t.getHint() : s).append("]\n");
            } else if (!s.isEmpty()) {
                if (v instanceof CompoundButton)
                    out.append(((CompoundButton) v).isChecked() ? "(x) " : "( ) ");
                out.append(s.replace('\n', ' ')).append("\n");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), out);
        }
    }

    /** Prints the screen and any new toasts, and saves a picture of it under target/screens/. */
    public App show() {
        System.out.println("----------------------------------------");
        System.out.print(text());
        for (String t : toasts.subList(Math.max(0, toasts.size() - newToasts), toasts.size()))
            System.out.println("<toast> " + t);
        newToasts = 0;
        System.out.println("(picture: " + save() + ")");
        return this;
    }

    private int newToasts;

    /** Draws the screen (and an open dialog over it) into a PNG; its path. */
    public String save() {
        try {
            View root = activity().getWindow().getDecorView();
            if (root.getWidth() == 0) return "(not laid out)";
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            Dialog d = dialog();
            if (d != null) {
                View dv = d.getWindow().getDecorView();
                canvas.drawColor(Color.argb(120, 0, 0, 0));
                canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
                dv.draw(canvas);
            }
            File out = new File("target/screens/" + String.format("%02d", ++shots) + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            return out.getPath();
        } catch (Exception e) {
            return "(no picture: " + e + ")";
        }
    }

    // ---- what a user does ----

    /** Finds the shown view whose text (or EditText hint, or id name) is this, or contains it. */
    public View find(String what) {
        View v = null;
        for (View root : roots()) {
            if ((v = search(root, what, true)) != null) return v;
        }
        for (View root : roots()) {
            if ((v = search(root, what, false)) != null) return v;
        }
        throw new AssertionError("no \"" + what + "\" on the screen:\n" + text());
    }

    private View search(View v, String what, boolean exact) {
        if (!v.isShown()) return null;
        String label = null;
        if (v instanceof EditText && ((EditText) v).getHint() != null) label = ((EditText) v).getHint().toString();
        else if (v instanceof TextView) label = ((TextView) v).getText().toString();
        String id = v.getId() > 0 && v.getResources() != null ? idName(v) : null;
        if (label != null && (exact ? label.trim().equals(what) : label.contains(what))) return v;
        if (exact && what.equals(id)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = search(g.getChildAt(i), what, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** Taps what shows this text: a button, a list or grid item, a card. */
    public App tap(String what) {
        View v = find(what);
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable() || p instanceof CompoundButton) {
                p.performClick();
                return settle();
            }
            if (p.getParent() instanceof RecyclerView) {
                touch((RecyclerView) p.getParent(), p);
                return settle();
            }
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int pos = list.getPositionForView(p);
                list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                return settle();
            }
        }
        throw new AssertionError("\"" + what + "\" can't be tapped:\n" + text());
    }

    private void touch(RecyclerView list, View item) {
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
    }

    /** Taps the item at this position of the list or grid with this id name (for grids of logos only). */
    public App pick(String list, int position) {
        AdapterView<?> v = (AdapterView<?>) find(list);
        v.performItemClick(v.getChildAt(position - v.getFirstVisiblePosition()), position, v.getItemIdAtPosition(position));
        return settle();
    }

    /** Types into the field with this hint or id name, replacing what it held. */
    public App type(String field, String text) {
        ((EditText) find(field)).setText(text);
        return settle();
    }

    /** Picks the item with this text in the spinner with this id name. */
    public App select(String spinner, String item) {
        Spinner s = (Spinner) find(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (String.valueOf(s.getItemAtPosition(i)).equals(item)) {
                s.setSelection(i);
                return settle();
            }
        }
        List<String> items = new ArrayList<>();
        for (int i = 0; i < s.getCount(); i++) items.add(String.valueOf(s.getItemAtPosition(i)));
        throw new AssertionError("no " + item + " in " + spinner + ": " + items);
    }

    /** Picks the action bar or options menu item with this title (or "up" for the up button). */
    public App menu(String title) {
        if (title.equals("up")) {
            shadowOf(activity()).clickMenuItem(android.R.id.home);
            return settle();
        }
        android.view.Menu menu = shadowOf(activity()).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.equals(String.valueOf(item.getTitle()))) {
                shadowOf(activity()).clickMenuItem(item.getItemId());
                return settle();
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Types into the action bar's search box. */
    public App search(String query) {
        SearchView searchView = null;
        for (View root : roots()) if ((searchView = searchIn(root)) != null) break;
        if (searchView == null) throw new AssertionError("no search box:\n" + text());
        searchView.setIconified(false);
        searchView.setQuery(query, false);
        return settle();
    }

    private SearchView searchIn(View v) {
        if (v instanceof SearchView) return (SearchView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SearchView s = searchIn(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        return null;
    }

    public App back() {
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else activity().onBackPressed();
        return settle();
    }

    /** Reports the network down or back up, as the system does. */
    public App network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Delivered as Android does: a receiver an activity registered gets that activity as its
        // context; Robolectric's own delivery hands it the ContextImpl (one shared by all activities,
        // so the receiver goes to the shown activity, the only one registered while started).
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        for (ShadowApplication.Wrapper w : shadowOf(context()).getRegisteredReceivers()) {
            if (!w.intentFilter.hasAction(change.getAction())) continue;
            boolean fromActivity = !stack.isEmpty() && activity().getBaseContext() == w.context;
            w.broadcastReceiver.onReceive(fromActivity ? activity() : w.context, change);
        }
        return settle();
    }

    /** Pulls the screen's pull-to-refresh list down with a finger and lets go. */
    public App pull() {
        SwipeRefreshLayout list = null;
        for (View root : roots()) if ((list = pullable(root)) != null) break;
        if (list == null) throw new AssertionError("nothing to pull:\n" + text());
        float x = list.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 400; y += 40) list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 450, MotionEvent.ACTION_UP, x, 400, 0));
        // The refresh starts when the spinner's settling animation ends, which a view learns only
        // from drawing it; Robolectric runs view animations without that, so draw its frames here.
        try {
            java.lang.reflect.Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
            drawChild.setAccessible(true);
            Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
            for (int i = 0; i < list.getChildCount(); i++) {
                View spinner = list.getChildAt(i);
                if (spinner.getAnimation() == null) continue;
                for (int frame = 0; frame < 3; frame++) drawChild.invoke(list, canvas, spinner, t + 500 + 1000 * frame);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return settle();
    }

    private SwipeRefreshLayout pullable(View v) {
        if (!v.isShown()) return null;
        if (v instanceof SwipeRefreshLayout) return (SwipeRefreshLayout) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SwipeRefreshLayout s = pullable(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        return null;
    }

    /** Does one line a user types in the start session; false when it isn't understood. */
    public boolean perform(String line) {
        String[] w = line.trim().split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "tap": tap(arg); break;
            case "type": {
                String[] f = arg.split("=", 2);
                type(f[0].trim(), f.length > 1 ? f[1] : "");
                break;
            }
            case "select": {
                String[] f = arg.split("=", 2);
                select(f[0].trim(), f[1]);
                break;
            }
            case "pick": {
                String[] f = arg.split("\\s+");
                pick(f[0], Integer.parseInt(f[1]));
                break;
            }
            case "menu": menu(arg); break;
            case "search": search(arg); break;
            case "back": back(); break;
            case "pull": pull(); break;
            case "wait": settle(); break;
            case "offline": network(false); break;
            case "online": network(true); break;
            default: return false;
        }
        newToasts = toasts.size() - seenShown;
        seenShown = toasts.size();
        return true;
    }

    private int seenShown;
}
