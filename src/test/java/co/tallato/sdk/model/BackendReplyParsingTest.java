package co.tallato.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import co.tallato.helpers.GsonFactory;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.AppliedFilter;
import co.tallato.sdk.post_body.PostSearch;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Replies of the replacement backend, in the envelope {errors, server_time, data}, read through the
 * app's Gson into the models the store and the SDK clients read.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendReplyParsingTest {

    private final Gson gson = GsonFactory.getGson();
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void productSearchReplyParsesIntoEntityResults() throws Exception {
        PostSearch search = new PostSearch();
        search.setReturn("ENTITY");
        search.setClientId("YOUR_CLIENT_ID");
        search.setAppliedFilters(Collections.singletonList(
                new AppliedFilter("f-zone", "v-zone-b", "Zone B", "category", "zone")));

        Response response = gson.fromJson(post("v3.0/product/search", gson.toJson(search)), Response.class);

        assertTrue(response.getErrors().isEmpty());
        assertNotNull(response.getServerTime());
        List<EntityResult> results = response.getData().getEntityResults();
        assertEquals(2, results.size());
        EntityResult parkAndRide = results.get(1);
        assertEquals("Park and ride, Zone B", parkAndRide.getName());
        assertEquals(900, parkAndRide.getSalePrice());
        assertEquals(1, parkAndRide.getQuantity());
        assertEquals(Arrays.asList("license_plate_number", "spot_number"), parkAndRide.getInputFieldRequired());
        assertEquals("a1b2c3d4-0005-4000-8000-000000000005", parkAndRide.getLegacyProduct().getUuid());
        assertEquals("7d3c1a52-0b7e-4c1a-9a55-2f6e1c0a4b10", parkAndRide.getOrganization().getLegacyUuid());
        assertEquals("#1565C0", parkAndRide.getTheme().getProperties().getBackgroundColor());
        assertEquals("Zone B", parkAndRide.getAppliedFilters("category", true));
        assertEquals("v-zone-b", parkAndRide.getAppliedFilters().get(0).getFilterValue());
    }

    @Test
    public void errorReplyParsesIntoItsErrors() throws Exception {
        Response response = gson.fromJson(
                post("users/login", "{\"email\":\"nobody@transit-adapter.example\",\"password\":\"wrong-pass\"}"),
                Response.class);

        assertEquals(1, response.getErrors().size());
        assertEquals(401, response.getErrors().get(0).getCode());
        assertEquals("The email address or password is incorrect.", response.getErrors().get(0).getMessage());
        assertNotNull(response.getServerTime());
    }

    private String post(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
