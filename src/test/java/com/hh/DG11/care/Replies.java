package com.hh.DG11.care;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.hh.DG11.R;
import com.hh.DG11.my.login.LoginActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StubServer;

/**
 * Runs the app's own calls against the stand-in server (stubs/server). On a device Retrofit hands
 * each reply to the main thread; on the test JVM it would answer on OkHttp's threads, where the
 * screens cannot show anything, so while the stand-in runs the app's client executes its calls
 * through the main looper (the older generation's loopj client already answers there, but holds each
 * reply's handler weakly, so a collection before the looper ran it lost the reply: the stand-in's
 * client holds them until stopServer), and await idles that looper until the reply has been shown.
 */
public final class Replies {

    private static Dispatcher dispatcher;
    private static Object ownExecutor;
    private static final List<ResponseHandlerInterface> held = new ArrayList<>();
    private static final List<RequestHandle> calls = new ArrayList<>();

    private Replies() {
    }

    /** Starts the stand-in (which sets dg11.server) and has the app's calls answer on the main looper. */
    public static void startServer() {
        StubServer.start();
        try {
            Field retrofit = ApiGenerator.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            // Kept so stopServer can give the dispatcher back its own executor.
            dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(null)).callFactory()).dispatcher();
            Field executor = Dispatcher.class.getDeclaredField("executorService");
            executor.setAccessible(true);
            ownExecutor = executor.get(dispatcher);
            // From here every call OkHttp enqueues runs as a task on the main looper and moves on
            // only when that looper is idled.
            executor.set(dispatcher, new MainLooperExecutor());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        try {
            // The older generation's client (a FakeNetClient test may have put its fake there), holding the handlers
            Field oldClient = Class.forName("com.hh.DG11.utils.net.NetHttpClient").getDeclaredField("client");
            oldClient.setAccessible(true);
            oldClient.set(null, new AsyncHttpClient() {
                @Override
                public RequestHandle post(String url, RequestParams params, ResponseHandlerInterface handler) {
                    // Held until stopServer.
                    held.add(handler);
                    RequestHandle call = super.post(url, params, handler);
                    // Recorded so await also waits for this call to finish.
                    calls.add(call);
                    return call;
                }
            });
        } catch (ClassNotFoundException e) {
            // not in this build of the tests
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void stopServer() {
        StubServer.stop();
        // Clearing releases the held handlers for collection.
        held.clear();
        calls.clear();
        try {
            Field executor = Dispatcher.class.getDeclaredField("executorService");
            executor.setAccessible(true);
            // Needs an earlier startServer; otherwise dispatcher is null and there is nothing to
            // restore.
            executor.set(dispatcher, ownExecutor);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in through the app's login screen as the stand-in's sample user (stubs/server/data/users.json). */
    public static void signIn() {
        signIn("13800000001", "abc123");
    }

    /** Signs in through the app's login screen with this phone and password. */
    public static void signIn(String phone, String password) {
        // The flag is static, so it stays set for later tests in the same JVM.
        LoginActivity.agreenFalg = true;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.log_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.log_pwd)).setText(password);
        login.onClick(login.findViewById(R.id.log_login));
        await(login::isFinishing);
    }

    public static void await(BooleanSupplier done) {
        // A 10 s wall-clock limit for the whole wait.
        long end = System.currentTimeMillis() + 10000;
        // the older generation's calls still on their way answer too, so a late reply cannot undo what is awaited
        while (!done.getAsBoolean() || !calls.stream().allMatch(RequestHandle::isFinished)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply from the stand-in server in 10 s");
            }
            // Runs queued calls and the replies posted back to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives the loopj client's worker threads time to post their replies.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the fulfilled condition queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final class MainLooperExecutor extends AbstractExecutorService {
        @Override
        public void execute(Runnable command) {
            // Posts rather than runs, so each call waits for the next idle and then runs on the
            // main thread.
            new Handler(Looper.getMainLooper()).post(command);
        }

        /**
         * Shutdown requests change nothing, and isShutdown stays false, so the dispatcher keeps
         * enqueueing.
         */
        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    }
}
