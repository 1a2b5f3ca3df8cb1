// Stand-in for the app's servers (the host setting of the backend stand-in): an OkHttp interceptor
// that sends every request for the app's hosts to the stand-in's base URL, keeping path and query.
// The base URL comes from the caller (a test: the URL that BackendServer.start returns) or from the
// system property backend.url (a run).
package server;

import java.io.IOException;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HostRedirect implements Interceptor {
    /** The hosts that the app's code names. */
    public static final Set<String> HOSTS = Set.of("api.tracking.example", "api-tracking.delivery.example",
            "api-tracking.example", "cdn.acme.example");
    private final HttpUrl base;

    public HostRedirect() { this(System.getProperty("backend.url", "http://localhost:8080")); }

    public HostRedirect(String baseUrl) { base = HttpUrl.get(baseUrl); }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!HOSTS.contains(request.url().host())) return chain.proceed(request);
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
