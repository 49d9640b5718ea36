/*
 * Drives the help and support screen reached from Settings: filling the form, choosing a subject
 * from its list and submitting. It checks both the screen's response and the ticket the test
 * server recorded. One test follows a general ticket to its closing dialog. The other goes through
 * what blocks sending: a malformed email, a missing transaction id and no network.
 */
package com.zenvorix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivitySetting;
import com.zenvorix.user.activities.HelpSupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/** A help and support ticket, from Settings. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest extends ProfileBase {

    /**
     * Each call logs in a new number, so every ticket comes from a fresh customer.
     */
    static HelpSupportActivity open() throws Exception {
        ActivitySetting settings = SettingsTest.open(login(number()));
        tap(settings.findViewById(R.id.cardview_help_support));
        return follow(settings, HelpSupportActivity.class);
    }

    static void subject(HelpSupportActivity help, int row) {
        // Opens the subject list, then clicks row as both position and id; row 0 is General, and
        // row 1 asks for a transaction id.
        tap(help.findViewById(R.id.tv_subject));
        ((ListView) help.findViewById(R.id.list_subject)).performItemClick(null, row, row);
    }

    @Test
    public void supportTicket() throws Exception {
        HelpSupportActivity help = open();
        // The name field comes prefilled from the logged-in profile.
        assertEquals("Asha", text(root(help), R.id.et_name).trim());
        type(root(help), R.id.et_email, "asha@mail.example");
        subject(help, 0);
        assertEquals("General", text(root(help), R.id.tv_subject));
        type(root(help), R.id.et_description, "My coins did not show up");
        tap(help.findViewById(R.id.tv_submit));
        waitFor(() -> message() != null);
        assertEquals("Thank you for contacting us. We will get back to you soon.", message());
        List<Map<String, String>> tickets = StubServer.tickets();
        // The server keeps tickets in arrival order, so the newest one is last.
        Map<String, String> t = tickets.get(tickets.size() - 1);
        assertEquals("general", t.get("capture_type"));
        assertEquals("Asha", t.get("name"));
        assertEquals("asha@mail.example", t.get("email"));
        assertEquals("My coins did not show up", t.get("description"));
        // A successful send resets the form: the subject goes back to its prompt and the
        // description is emptied.
        assertEquals("Select Subject", text(root(help), R.id.tv_subject));
        assertEquals("", text(root(help), R.id.et_description));
        tap(dialog().findViewById(R.id.btn_done));
        assertTrue(help.isFinishing());
    }

    @Test
    public void ticketRules() throws Exception {
        HelpSupportActivity help = open();
        // The ticket count before this test's attempts; the blocked submits below must leave it
        // unchanged.
        int sent = StubServer.tickets().size();
        type(root(help), R.id.et_email, "asha@mail");
        tap(help.findViewById(R.id.tv_submit));
        assertEquals("Subject description email " + str(R.string.msg_invalid_email), ShadowToast.getTextOfLatestToast());
        type(root(help), R.id.et_email, "asha@mail.example");
        type(root(help), R.id.et_description, "Coins missing");
        subject(help, 1);
        tap(help.findViewById(R.id.tv_submit));
        assertEquals("Transaction Id field is empty", ShadowToast.getTextOfLatestToast());
        type(root(help), R.id.et_txnId, "GPA.1234");
        // With every network disconnected, the app shows its connection toast and sends nothing.
        online(false);
        tap(help.findViewById(R.id.tv_submit));
        assertEquals("Please check your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, StubServer.tickets().size());
        online(true);
        tap(help.findViewById(R.id.tv_submit));
        waitFor(() -> StubServer.tickets().size() > sent);
        // sent is the new ticket's index, because the list held exactly sent entries before it.
        assertEquals("transaction", StubServer.tickets().get(sent).get("capture_type"));
        assertEquals("GPA.1234", StubServer.tickets().get(sent).get("order_id"));
    }
}
