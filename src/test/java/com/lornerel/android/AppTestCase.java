/*
 * Base for the app's Robolectric tests. It starts an ApiServer around each test and gives
 * subclasses helpers to sign a member in through "mypref", cut and restore the network, start
 * activities, follow the intents they start, drive views and read text. Every asynchronous wait
 * goes through await, which pumps the main looper up to 500 times, 20 ms apart, so a condition not
 * met in about ten seconds fails the test. api and post reach the server directly, outside the
 * app, to read or change its state.
 */
package com.lornerel.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lornerel.stub.ApiServer;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs each test against a freshly seeded stand-in API server on one local port, which the app
 * reads through the "lornerel.domain" property before any of its classes load.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Fixed once per JVM by the static initialiser, so every test's server binds this same port.
     */
    static final int PORT = freePort();
    /**
     * PORT is declared first, so it is already set when this string and the static block below
     * read it.
     */
    static final String DOMAIN = "http://127.0.0.1:" + PORT + "/";

    static {
        System.setProperty("lornerel.domain", DOMAIN);
        // HttpURLConnection then opens a new connection for each request, so no pooled connection
        // outlives a server stopped after a test.
        System.setProperty("http.keepAlive", "false");
    }

    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        // A new server on the same PORT for each test; stopServer must release the port for the
        // next start to bind it.
        server = ApiServer.start(PORT);
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lornerel.android.com.squareup.picasso");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Binding port 0 lets the OS choose a free port; only its number is kept and the socket closes
     * on return.
     */
    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs member 1 in as LoginActivity and the dashboard leave it in "mypref". */
    protected static void signIn() {
        // Member 1 with a balance of 5000.00.
        signIn("1", "9876543210", "asha.verma@example.com", "5000.00");
    }

    /**
     * apply updates the in-memory preferences at once, so an activity started right after reads
     * the values. Passing null for walletAmount removes that key, which lets a test check that a
     * screen writes it back.
     */
    protected static void signIn(String userId, String mobile, String email, String walletAmount) {
        context().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putString("UserId", userId).putString("UserMobile", mobile).putString("EmailAddress", email)
                .putString("MyMobileNo", mobile).putString("WalletAmount", walletAmount).apply();
    }

    /** Takes the device offline; the network it had is handed back for reconnect. */
    protected static NetworkInfo disconnect() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the app sees itself offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        return network;
    }

    /**
     * Takes the NetworkInfo that disconnect returned; passing null keeps the device offline.
     */
    protected static void reconnect(NetworkInfo network) {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        // setup runs create, start, post-create, resume and visible, so the returned activity has
        // already sent its first requests.
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Waits for the app to start an activity, checks which, and creates it from that intent. */
    protected static <T extends Activity> T next(Class<T> expected) {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // peek leaves the intent queued; only the next line takes it off, so each call consumes
        // one started activity.
        await(() -> application.peekNextStartedActivity() != null);
        Intent intent = application.getNextStartedActivity();
        // Compares class names, so an intent to any other activity fails with both names shown.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so its extras reach the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Lets the main looper deliver the stand-in's answers until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        // The condition is checked after each idle, so an answer already queued passes without
        // sleeping; 500 rounds of 20 ms give about ten seconds before the timeout.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    protected static void idle() {
        // Runs every task now due on the main looper, where Volley delivers responses.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void awaitToast(String text) {
        // Only the latest toast counts, so a matching toast already replaced by another will not
        // end the wait.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void awaitText(Activity activity, int id, String text) {
        await(() -> text.equals(text(activity, id)));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The row at the position, once the list in the activity has loaded it. */
    protected static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Polls until the adapter holds position + 1 rows, for example 3 rows for position 2.
        await(() -> list.getAdapter().getItemCount() > position);
        // RecyclerView creates view holders only on layout, so the list gets a fixed 1080 by 4000
        // px frame; a row laid out below that frame still yields no holder and the line after
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String rowText(Activity activity, int listId, int position, int textId) {
        return ((TextView) row(activity, listId, position).findViewById(textId)).getText().toString();
    }

    /** Reads the stand-in's answer to a GET, as the tests' view of its state. */
    protected static JSONObject api(String pathAndQuery) throws Exception {
        // Every server path sits under api/EnyPay/ on the same DOMAIN the app uses.
        HttpURLConnection connection = (HttpURLConnection) new URL(DOMAIN + "api/EnyPay/" + pathAndQuery).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Posts a form to the stand-in, as the app's Volley requests do. */
    protected static JSONObject post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(DOMAIN + "api/EnyPay/" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // With setDoOutput set, HttpURLConnection sends the body as a POST.
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    protected static String balance(String userId) throws Exception {
        // Takes the first entry of Data, so a member with no wallet row throws JSONException.
        return api("GetMemberWalletData?UserId=" + userId).getJSONArray("Data").getJSONObject(0).getString("BalanceAmount");
    }
}
