/*
 * Robolectric tests that drive MainActivity's support screens against the local HTTP backend and
 * check both what the screens show and what the backend stored. Each test clicks through the UI
 * and then waits, through waitFor, for a condition on the views, because the backend's answers
 * arrive only after the click returns. tickets() reads the backend's admin/state and keeps this
 * device's tickets, and row() finds a visible list row by its message text. The first two tests
 * share the backend's ticket store, and the third binds SupportRequestAdapter directly, with no
 * network.
 */
package com.teldetro.coloringbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.teldetro.coloringbook.model.SupportDetail;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.adapter.SupportRequestAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.teldetro.coloringbook.OthersScreen.call;
import static com.teldetro.coloringbook.OthersScreen.shown;
import static com.teldetro.coloringbook.OthersScreen.snackbar;
import static com.teldetro.coloringbook.OthersScreen.text;
import static com.teldetro.coloringbook.OthersScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The support requests list, the new-request form and a request's thread, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts the shared backend once for the sandbox and sets the coloringbook.backend
        // property to its URL, before any test opens an activity.
        TestApp.backend();
    }

    /** This device's tickets as the stand-in stores them. */
    private static List<JsonObject> tickets() throws Exception {
        // The backend stores each ticket's "device" as the api_token of the device that posted it,
        // so this token selects this app's tickets.
        String token = ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getApi_token();
        List<JsonObject> mine = new ArrayList<>();
        // admin/state lists every ticket in the order it was posted, so the last element of the
        // returned list is the newest ticket; the tests at 110 and 127 rely on this.
        for (JsonElement t : new JsonParser().parse(call("GET", "admin/state", null)).getAsJsonObject().getAsJsonArray("supports")) {
            // The backend is shared by every test in the sandbox, so "supports" may also hold
            // tickets of other devices.
            if (t.getAsJsonObject().get("device").getAsString().equals(token)) {
                mine.add(t.getAsJsonObject());
            }
        }
        return mine;
    }

    /** The row of a shown list whose message text is the given one, or null. */
    private static View row(MainActivity a, int list, String message) {
        RecyclerView r = a.findViewById(list);
        // Only attached children are searched, and a list that is hidden gives null. A row that is
        // off screen, or that belongs to a list that was left, therefore counts as absent.
        for (int i = 0; r != null && r.isShown() && i < r.getChildCount(); i++) {
            if (message.equals(text(r.getChildAt(i), R.id.message))) {
                return r.getChildAt(i);
            }
        }
        return null;
    }

    private static ActivityController<MainActivity> openSupportList() throws Exception {
        final ActivityController<MainActivity> c = OthersScreen.open();
        c.get().findViewById(R.id.contactUs).performClick();
        // The support screen shows either the list or the empty-state layout, depending on whether
        // this device already has tickets.
        waitFor(() -> shown(c.get(), R.id.requestsRecyclerView) || shown(c.get(), R.id.noRequestLayout));
        return c;
    }

    private static void type(MainActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void formRefusesBadInputInOrderThenStoresRequestShownInList() throws Exception {
        ActivityController<MainActivity> c = openSupportList();
        final MainActivity a = c.get();
        try {
            // The toolbar and the add button sit in the list's parent, so lookups are scoped to
            // that screen.
            View list = (View) a.findViewById(R.id.requestsRecyclerView).getParent();
            assertEquals("Contact us", text(list, R.id.toolbarTitle));
            list.findViewById(R.id.addSupport).performClick();
            waitFor(() -> shown(a, R.id.sendReqButton));
            int before = tickets().size();
            // Each row holds name, email, message and the expected snackbar. The rows are ordered
            // so that each one fixes the field the previous row failed on, which checks that the
            // name is checked first, then the email, then the message.
            String[][] refused = {
                    {"", "", "", "Please enter your name."},
                    {"Al", "al@example", "", "Please enter a valid e-mail address."},
                    {"Al", "al@example.com", "H", "Your message is too short."}};
            // The fields keep their text between iterations, so after the last row only the
            // message still needs a valid value.
            for (final String[] form : refused) {
                type(a, R.id.nameEditText, form[0]);
                type(a, R.id.emailEditText, form[1]);
                type(a, R.id.messageEditText, form[2]);
                a.findViewById(R.id.sendReqButton).performClick();
                waitFor(() -> form[3].equals(snackbar(a)));
            }
            // nanoTime makes the text unique, so row() cannot match a ticket left by an earlier
            // test.
            final String message = "Colours fade " + System.nanoTime();
            type(a, R.id.messageEditText, message);
            a.findViewById(R.id.sendReqButton).performClick();
            // Success means the form has closed and the list shows a row with the new message.
            waitFor(() -> !shown(a, R.id.sendReqButton) && row(a, R.id.requestsRecyclerView, message) != null);
            List<JsonObject> stored = tickets();
            assertEquals(before + 1, stored.size());
            JsonObject ticket = stored.get(stored.size() - 1);
            assertEquals("Al", ticket.get("name").getAsString());
            assertEquals("al@example.com", ticket.get("email").getAsString());
            // The first entry in the ticket's message thread is the text that was typed.
            assertEquals(message, ticket.getAsJsonArray("messages").get(0).getAsJsonObject().get("message").getAsString());
        } finally {
            c.destroy();
        }
    }

    @Test
    public void threadShowsRepliesTakesOneAndWhenExpiredOffersNewRequest() throws Exception {
        // The Others screen is opened without the list, so that the ticket and its reply exist
        // before the list first loads.
        final ActivityController<MainActivity> c = OthersScreen.open();
        final MainActivity a = c.get();
        try {
            final String question = "Where is my picture " + System.nanoTime();
            call("POST", "api/supports", "{\"name\":\"Al\",\"email\":\"al@example.com\",\"message\":\"" + question + "\"}");
            List<JsonObject> stored = tickets();
            final String id = stored.get(stored.size() - 1).get("id").getAsString();
            // The admin reply appends a message marked as not from the user and sets
            // is_client_read to 0. The list row is then looked up by the reply text, because the
            // row shows the ticket's latest message.
            call("POST", "admin/supports/reply", "{\"support_id\":" + id + ",\"message\":\"Answer " + id + "\"}");

            a.findViewById(R.id.contactUs).performClick();
            waitFor(() -> row(a, R.id.requestsRecyclerView, "Answer " + id) != null);
            row(a, R.id.requestsRecyclerView, "Answer " + id).performClick();
            waitFor(() -> row(a, R.id.messagesRecyclerView, question) != null && row(a, R.id.messagesRecyclerView, "Answer " + id) != null);
            View mine = row(a, R.id.messagesRecyclerView, question).findViewById(R.id.message);
            View reply = row(a, R.id.messagesRecyclerView, "Answer " + id).findViewById(R.id.message);
            // The user's own message is laid out to the right of the reply: both its left and
            // right edges are further right.
            assertTrue(mine.getLeft() > reply.getLeft() && mine.getRight() > reply.getRight());
            assertTrue(shown(a, R.id.messageEditText));
            assertFalse(shown(a, R.id.newSupportCreate));
            // The send button is taken by position, as the second child of the message field's
            // parent.
            View send = ((ViewGroup) a.findViewById(R.id.messageEditText).getParent()).getChildAt(1);
            // A one-letter message is refused with the same snackbar text as the new-request form.
            type(a, R.id.messageEditText, "k");
            send.performClick();
            waitFor(() -> "Your message is too short.".equals(snackbar(a)));
            type(a, R.id.messageEditText, "Thank you " + id);
            send.performClick();
            waitFor(() -> row(a, R.id.messagesRecyclerView, "Thank you " + id) != null);
            // After a successful send, the input field is empty again.
            assertEquals("", text(a.getWindow().getDecorView(), R.id.messageEditText));
            // stored.size() - 1 still indexes this ticket because no ticket was posted since. Its
            // messages are question (0), answer (1) and thanks (2).
            JsonArray messages = tickets().get(stored.size() - 1).getAsJsonArray("messages");
            assertEquals("Thank you " + id, messages.get(2).getAsJsonObject().get("message").getAsString());

            // close:true sets is_open to 0, which the backend reports to the app as is_expired
            // true.
            call("POST", "admin/supports/reply", "{\"support_id\":" + id + ",\"close\":true}");
            ((View) a.findViewById(R.id.messagesRecyclerView).getParent()).findViewById(R.id.backButton).performClick();
            // Back on the list, the row now shows the latest message, "Thank you".
            waitFor(() -> !shown(a, R.id.messagesRecyclerView) && row(a, R.id.requestsRecyclerView, "Thank you " + id) != null);
            row(a, R.id.requestsRecyclerView, "Thank you " + id).performClick();
            waitFor(() -> row(a, R.id.messagesRecyclerView, "Thank you " + id) != null);
            // For an expired thread, the input field is hidden and a "New request" button is shown
            // in its place.
            assertFalse(shown(a, R.id.messageEditText));
            assertTrue(shown(a, R.id.newSupportCreate));
            assertEquals("New request", text(a.getWindow().getDecorView(), R.id.newSupportCreate));
            a.findViewById(R.id.newSupportCreate).performClick();
            waitFor(() -> shown(a, R.id.sendReqButton));
            // The button leads to the new-request form, which has the name field.
            assertNotNull(a.findViewById(R.id.nameEditText));
        } finally {
            c.destroy();
        }
    }

    @Test
    public void rowOfAnExpiredRequestReboundToAnOpenOneShowsItsIcon() {
        // The first detail is expired and the second open; each has one user message.
        List<SupportDetail> details = new Gson().fromJson("[{\"is_expired\":true,\"messages\":[{\"message\":\"Old\",\"is_user_message\":1}]},"
                + "{\"is_expired\":false,\"messages\":[{\"message\":\"New\",\"is_user_message\":1}]}]", new TypeToken<List<SupportDetail>>() {}.getType());
        RecyclerView.Adapter adapter = new SupportRequestAdapter(details, null);
        // One holder is bound to position 0 and then rebound to position 1, as a RecyclerView
        // reuses holders. The icon must be made visible again after the expired row set it to
        // INVISIBLE.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.messageIcon).getVisibility());
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.messageIcon).getVisibility());
    }
}
