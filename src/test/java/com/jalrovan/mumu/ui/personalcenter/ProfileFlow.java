package com.jalrovan.mumu.ui.personalcenter;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalrovan.mumu.stub.Store;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Test support for the profile and certification jobs: what another client of the stand-in (the
 * other user of a job, or a look at the account's state) sends as that account.
 */
public abstract class ProfileFlow extends CenterFlow {

    protected JSONObject post(Store.Account a, String name, JSONObject params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.url() + name).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", "uid=" + a.uid + ";key=" + a.sid);
        try (OutputStream out = c.getOutputStream()) {
            out.write(params.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The visible view under root that shows text (a dialog's views count though its window is not attached). */
    protected static View shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view showing text in a dialog that is up. */
    protected static View inDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? shown(d.getWindow().getDecorView(), text) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the row of a dialog's list that shows text, as the list's item click. */
    protected static void choose(String text) throws Exception {
        View v = inDialog(text);
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Waits up to 10 s for done, running the main looper's tasks, delayed ones too. */
    protected static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the toast the app shows from its own thread. */
    protected static void awaitToast(String text) throws Exception {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
