/*
 * Calls a Retrofit service backed by a local MockWebServer, with FastJsonConverterFactory as its
 * only converter. It checks that the request body is JSON sent with a UTF-8 content type and that
 * the JSON reply is parsed into Book. Non-ASCII text must survive in both directions.
 */
package com.vallezo.android.sdk.data.v1;

import static org.junit.Assert.assertEquals;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class FastJsonConverterFactoryTest {

    public static class Book {
        public String title;
        public int pages;
    }

    interface Service {
        @POST("books")
        Call<Book> save(@Body Book book);
    }

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void sendsJsonBodyAndParsesJsonResponse() throws Exception {
        // The reply is queued before the server starts, and the server hands out queued responses
        // in order.
        server.enqueue(new MockResponse().setBody("{\"title\":\"Échos\",\"pages\":42}"));
        // Port 0 lets the system choose a free port, and the loopback address keeps the server
        // local.
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        Service service = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(FastJsonConverterFactory.create())
                .build()
                .create(Service.class);
        Book book = new Book();
        book.title = "Über";
        book.pages = 7;

        Book answer = service.save(book).execute().body();

        // Blocks until the server has recorded the request made above.
        RecordedRequest request = server.takeRequest();
        assertEquals("application/json; charset=UTF-8", request.getHeader("Content-Type"));
        // "pages" is written before "title", so keys come out in alphabetical order rather than
        // declaration order.
        assertEquals("{\"pages\":7,\"title\":\"Über\"}", request.getBody().readUtf8());
        assertEquals("Échos", answer.title);
        assertEquals(42, answer.pages);
    }
}
