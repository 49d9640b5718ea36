/*
 * Checks the data layer against a MockWebServer in three areas: the path and headers each client
 * sends, how RestCallBack turns answers and failures into a code and message, and how
 * SqliteDBHandler keeps rows by numeric table code. Tests that use the server call pointAt, which
 * sets the zenvorix.base_url property. stop puts it back to the port from AppTest after each test.
 */
package com.zenvorix.user.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvorix.user.AppTest;
import com.zenvorix.user.models.coinpackages.Coins;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.models.sqlite.LiveEventPurchase;
import com.zenvorix.user.models.sqlite.Likes;
import com.zenvorix.user.models.sqlite.Purchases;
import com.zenvorix.user.retrofit.ApiClient;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.SqliteDBHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Call;
import retrofit2.Response;

/** The rules of the data layer: where a call goes and with what, how its answer is split, the local store. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest extends AppTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own server, and stop shuts it
     * down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
        // Restores the usual base URL so later tests reach their normal server again.
        System.setProperty("zenvorix.base_url", "http://localhost:" + port + "/");
    }

    private void pointAt(MockWebServer server) {
        // The /api/ prefix is part of the base URL, which is why the asserted paths start with it.
        System.setProperty("zenvorix.base_url", server.url("/api/").toString());
    }

    @Test
    public void callsCarryTheBaseUrlAndHeaders() throws Exception {
        pointAt(server);
        // One queued answer per request. takeRequest hands back the requests in the order they
        // were sent.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        PostApiClient.get().getCoinsXp("tok1", "1.0.1").execute();
        RecordedRequest post = server.takeRequest();
        assertEquals("/api/customers/getcoinsxp?&v=1.0.1", post.getPath());
        assertEquals("tok1", post.getHeader("Authorization"));
        assertEquals("android", post.getHeader("Platform"));
        // The POST client adds ApiKey and ArtistId headers, while the GET client sends no
        // ArtistId.
        assertTrue(post.getHeader("ApiKey") != null && post.getHeader("ArtistId") != null);
        ApiClient.get().getConfig("a1", "android", "1.0.1").execute();
        RecordedRequest get = server.takeRequest();
        assertEquals("/api/customers/artistconfig?&artist_id=a1&platform=android&v=1.0.1", get.getPath());
        assertNull(get.getHeader("ArtistId"));
    }

    /**
     * Enqueues the call and waits until a callback fills out[0] with "ok" or "code message". The
     * one-element array lets the anonymous callback write the result.
     */
    private String[] run(Call<Coins> call) {
        String[] out = new String[1];
        call.enqueue(new RestCallBack<Coins>() {
            @Override
            public void onResponseSuccess(Response<Coins> response) {
                out[0] = "ok";
            }

            @Override
            public void onResponseFailure(int code, String message) {
                out[0] = code + " " + message;
            }
        });
        waitFor(() -> out[0] != null);
        return out;
    }

    @Test
    public void restCallBackSplitsSuccessErrorsAndNoConnection() throws Exception {
        pointAt(server);
        server.enqueue(new MockResponse().setBody("{\"error\":false}"));
        // Failures split four ways. A 422 JSON body gives the text from error_messages, and a
        // non-JSON 500 gives "Server Error". A 200 carrying X-API-ErrorCode headers still counts
        // as a failure, with the code and message taken from those headers.
        server.enqueue(new MockResponse().setResponseCode(422).setBody("{\"error\":true,\"error_messages\":[\"Bad mobile\"]}"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("<html>"));
        server.enqueue(new MockResponse().setBody("{}").addHeader("X-API-ErrorCode", "401").addHeader("X-API-ErrorMessage", "Token expired"));
        assertEquals("ok", run(PostApiClient.get().getCoinsXp("t", "1.0.1"))[0]);
        assertEquals("422 Bad mobile", run(PostApiClient.get().getCoinsXp("t", "1.0.1"))[0]);
        assertEquals("500 Server Error", run(PostApiClient.get().getCoinsXp("t", "1.0.1"))[0]);
        assertEquals("401 Token expired", run(PostApiClient.get().getCoinsXp("t", "1.0.1"))[0]);
        // With the server shut down, the next call cannot connect and is reported as 503 with a
        // fixed message.
        server.shutdown();
        assertEquals("503 Oops! Something went wrong. Please try again", run(PostApiClient.get().getCoinsXp("t", "1.0.1"))[0]);
    }

    @Test
    public void storeWritesReadsAndClearsByTableCode() {
        SqliteDBHandler db = SqliteDBHandler.getInstance();
        // Codes 1, 2, 17 and 18 are the table codes this test uses for Likes, Purchases, bucket
        // items and LiveEventPurchase rows.
        db.insertData(1, new Likes("c1", ""));
        db.insertData(2, new Purchases("c2"));
        db.insertData(18, new LiveEventPurchase("e1"));
        BucketWiseContentObjectData item = new BucketWiseContentObjectData();
        item.set_id("c3");
        item.setBucket_id("b1");
        db.insertData(17, item);
        assertEquals("c1", db.isContentLiked("c1").getId());
        // isContentLiked looks only at liked rows, so c2, stored as a purchase, gives null.
        assertNull(db.isContentLiked("c2"));
        assertEquals("c2", ((Purchases) db.readAllData(2).get(0)).getPurchase_content_ids());
        assertEquals("e1", ((LiveEventPurchase) db.readAllData(18).get(0)).getPurchase_events_ids());
        assertEquals("c3", db.getContentListByBucketId("b1").get(0).get_id());
        // Clearing one table leaves the others alone: after deleting code 2, code 1 still holds
        // its row.
        db.deleteAllData(2);
        assertEquals(0, db.readAllData(2).size());
        assertEquals(1, db.readAllData(1).size());
        // Removing by bucket id empties table 17, which held only the b1 item.
        db.deleteContentListByBucketId("b1");
        assertEquals(0, db.getRowCount(17));
    }
}
