/*
 * Runs one request and response through a codec and reports I/O failures to the codec's
 * connection. createRequestBody and openResponseBody wrap the codec's sink and source in counting
 * wrappers that point back to this exchange, and readResponseHeaders attaches itself and a
 * callback to the parsed response. An IOException from reading headers or opening the body goes
 * through trackFailure, which marks the exchange and tells the connection, and is then rethrown.
 * finishExchange records an optional error the same way, then returns what the call's
 * exchangeFinished returns. The codec methods cast codec to ExchangeCodec and call to Call, so
 * they need an instance built by the first constructor.
 */
package app.network

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import okio.buffer
import callbacks.ResponseCallback
import java.io.IOException
import java.net.ProtocolException
import okhttp3.Request
import http.Response
import body.ResponseBody
import connections.Call
import connections.CountingSink
import connections.CountingSource
import okhttp3.internal.connection.ExchangeFinder
import connections.RealConnection
import codecs.ExchangeCodec

class Exchange {
    /**
     * Holds a Call or a Context, depending on the constructor. The network methods cast it to
     * Call.
     */
    val call: Any
    val finder: Any?
    val codec: Any?
    var failed = false
    var requestDone = false

    constructor(call: Call, finder: ExchangeFinder, codec: ExchangeCodec?) {
        this.call = call
        this.finder = finder
        this.codec = codec
    }

    /** Second form: the same slots hold a context, an optional name and a callback. */
    constructor(context: Context, name: String?, callback: SupportSQLiteOpenHelper.Callback, requestDone: Boolean, failed: Boolean) {
        this.call = context
        this.finder = name
        this.codec = callback
        this.requestDone = requestDone
        this.failed = failed
    }

    /**
     * A non-null error marks the failure first, so the connection learns of it before the call is
     * told the exchange ended.
     */
    fun finishExchange(success: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            trackFailure(e)
        }
        // exchangeFinished takes requestDone before success, the reverse of this method's own
        // parameters.
        return (call as Call).exchangeFinished(this, requestDone, success, e)
    }

    @Throws(ProtocolException::class)
    fun createRequestBody(request: Request, requestDone: Boolean): CountingSink {
        this.requestDone = requestDone
        // The request must have a body, or the !! throws. The same length goes to the codec's sink
        // and to the CountingSink.
        val contentLength = request.body!!.contentLength()
        return CountingSink(
            this,
            (this.codec as ExchangeCodec).createRequestSink(request, contentLength),
            contentLength
        )
    }

    /**
     * Throws IllegalStateException whenever the codec's connection is not a RealConnection.
     */
    val connection: RealConnection
        get() = (this.codec as ExchangeCodec).connection() as? RealConnection
            ?: throw IllegalStateException("no connection for CONNECT tunnels")

    @Throws(IOException::class)
    fun openResponseBody(response: okhttp3.Response): ResponseBody {
        val codec = this.codec as ExchangeCodec
        try {
            // Null when the response has no Content-Type header.
            val contentType = response.headers.get("Content-Type")
            val contentLength = codec.reportedContentLength(response)
            val source = codec.openResponseSource(response)
            return ResponseBody(
                contentType,
                contentLength,
                (
                    CountingSource(
                        this,
                        source,
                        contentLength
                    )
                ).buffer(),
                1
            )
        } catch (e: IOException) {
            // Marks the connection as failed before rethrowing, so the caller still sees the
            // original exception.
            trackFailure(e)
            throw e
        }
    }

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response? {
        try {
            val response = (this.codec as ExchangeCodec).readResponseHeaders(expectContinue)
            // A null response from the codec is returned as is, with no exchange or callback
            // attached.
            if (response != null) {
                response.exchange = this
                response.callback = ResponseCallback(this, 12)
            }
            return response
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    /**
     * A null error is passed to connectionFailed unchanged.
     */
    fun trackFailure(e: IOException?) {
        this.failed = true
        (this.codec as ExchangeCodec).connection().connectionFailed(this.call as Call, e)
    }
}
