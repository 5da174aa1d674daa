// Stand-in for OkHttp's ExchangeCodec as its Exchange copy calls it (obfuscated names: createRequestSink = createRequestBody, openResponseSource = openResponseBodySource, connection = the codec's connection), only as called by app/network/Exchange.kt; no logic runs here.
package codecs;

import connections.RealConnection;
import http.Response;
import okio.Sink;
import okio.Source;

public interface ExchangeCodec {
    Sink createRequestSink(okhttp3.Request request, long contentLength);

    RealConnection connection();

    long reportedContentLength(okhttp3.Response response);

    Source openResponseSource(okhttp3.Response response);

    Response readResponseHeaders(boolean expectContinue);
}
