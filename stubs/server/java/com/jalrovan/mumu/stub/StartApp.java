// The start host: Robolectric starts the app as its launcher does, with the stand-in servers up, lets it settle and saves a picture of the screen.
package com.jalrovan.mumu.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.jalrovan.mumu.module.service.CoreService;
import com.jalrovan.mumu.ui.main.LaunchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dmumu.login=true]
 * [-Dmumu.png=path]. The activities and services the app starts are brought up in turn, as the
 * system would: a started activity on top of the stack, CLEAR_TOP onto an activity already in it; a
 * finished one hands its result to the activity that started it for one, and the one beneath resumes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostApp.class, qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

    /** The activities alive, bottom to top. */
    public static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The activity that started each one alive for a result. */
    private static final Map<Activity, Activity> callers = new HashMap<>();
    /** The intents started for a result and not yet opened. */
    private static final Set<Intent> forResult = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The services running, one of each. */
    private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private static Application boundFor;

    @Test
    public void start() throws Exception {
        launch();
        File png = new File(System.getProperty("mumu.png", "target/start.png")).getAbsoluteFile();
        snapshot(png);
        System.out.println("mumu started: " + top().getClass().getSimpleName() + ", screen saved to " + png);
    }

    /**
     * An account made on the stand-in, its session stored as a login leaves it and restored as a
     * new process does.
     */
    public static Store.Account logIn() {
        HostApp app = (HostApp) RuntimeEnvironment.getApplication();
        Store.Account account = HostApp.api.store.addAccount("mumu" + System.nanoTime() % 100000, "123456");
        app.storeSession(account);
        app.restoreSession();
        return account;
    }

    /** Starts the app from its launcher icon and lets it settle. */
    public static Activity launch() throws InterruptedException {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class));
    }

    /** Opens the intent's activity (a notification's, say) and lets the app settle. */
    public static Activity launch(Intent intent) throws InterruptedException {
        // What a test left open closes, as when the process ends.
        for (ActivityController<? extends Activity> c : stack) c.pause().stop().destroy();
        stack.clear();
        callers.clear();
        services.clear();
        open(intent);
        settle(2000);
        return top();
    }

    /**
     * Runs the main looper, with the clock, for the given time while the servers' replies come
     * back, bringing up every activity and service the app starts meanwhile.
     */
    public static void settle(long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ShadowActivity.IntentForResult asked;
            while ((asked = shadowOf(app).getNextStartedActivityForResult()) != null) {
                if (asked.requestCode >= 0) forResult.add(asked.intent);
            }
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) open(next);
            while ((next = shadowOf(app).getNextStartedService()) != null) startService(next);
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) close(c);
            }
            Thread.sleep(50);
        }
    }

    /** Settles until done holds, for at most 30 seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); settle(100)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not settled within 30 s");
        }
    }

    /** The activity on top of the stack. */
    public static Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Draws the top activity's window into a PNG. */
    public static void snapshot(File png) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void open(Intent intent) {
        Class<? extends Activity> cls = classOf(intent, Activity.class);
        if (cls == null) return;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == cls) {
                    while (stack.size() > i + 1) stack.remove(stack.size() - 1).pause().stop().destroy();
                    stack.get(i).newIntent(intent).resume();
                    return;
                }
            }
        }
        Activity caller = stack.isEmpty() ? null : top();
        if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (forResult.remove(intent)) callers.put(top(), caller);
    }

    /**
     * Takes a finished activity off the stack as the system does: its result goes to the activity
     * that started it for one, and the activity it uncovers resumes.
     */
    private static void close(ActivityController<? extends Activity> c) {
        boolean wasTop = c.get() == top();
        stack.remove(c.pause());
        Activity caller = callers.remove(c.get());
        if (caller != null && !caller.isDestroyed()) {
            shadowOf(caller).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(),
                    shadowOf(c.get()).getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
        c.stop().destroy();
    }

    private static void startService(Intent intent) {
        Class<? extends Service> cls = classOf(intent, Service.class);
        if (cls == null) return;
        Application app = RuntimeEnvironment.getApplication();
        if (services.isEmpty() || boundFor != app) {
            // The core service, which the system brings up in its own process when ChatService
            // binds it.
            Intent core = new Intent(app, CoreService.class);
            shadowOf(app).setComponentNameAndServiceForBindService(core.getComponent(),
                    Robolectric.buildService(CoreService.class, core).create().get().onBind(core));
            services.clear();
            boundFor = app;
        }
        if (!services.containsKey(cls)) services.put(cls, Robolectric.buildService(cls, intent).create());
        services.get(cls).withIntent(intent).startCommand(0, 1);
    }

    /** The app's own class an explicit intent names, or null for another app's screen. */
    private static <T> Class<? extends T> classOf(Intent intent, Class<T> type) {
        try {
            if (intent.getComponent() == null) return null;
            return Class.forName(intent.getComponent().getClassName()).asSubclass(type);
        } catch (ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }
}
