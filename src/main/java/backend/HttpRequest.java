package backend;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.net.URL;

/**
 * One CCT upload as SwitchingCallback sends it: the endpoint, the batched log request and the API
 * key, which may be null.
 */
public final class HttpRequest {
    public final URL url;
    public final BatchedLogRequest body;
    public final String apiKey;

    public HttpRequest(URL url, BatchedLogRequest body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
