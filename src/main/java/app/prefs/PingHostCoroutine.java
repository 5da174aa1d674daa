/*
 * Pings a host and yields its round-trip time, rounded to whole milliseconds, as a Double.
 * Otherwise it yields null. It runs the system ping command and reads its merged output line by
 * line. It keeps the smallest time found in per-reply lines, or in the rtt summary if that is
 * smaller. The class follows the SuspendLambda protocol: invoke makes a fresh instance through
 * create and then runs invokeSuspend.
 */
package app.prefs;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PingHostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String host;

    public PingHostCoroutine(String host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PingHostCoroutine(this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PingHostCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Double fastest;
        Object timeToken;
        Double time;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        // A blank host returns null without starting a process.
        if (StringsKt.isBlank(this.host)) {
            return null;
        }
        try {
            // Sends three echo requests, each waiting up to 2 seconds for a reply. Error output is
            // merged into the same stream, so messages such as Unknown are seen by the loop below.
            Process process = new ProcessBuilder(new String[]{"ping", "-c", String.valueOf(3), "-W", "2", this.host}).redirectErrorStream(true).start();
            ArrayList times = new ArrayList();
            fastest = null;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // These are case-sensitive substring checks. The reader is closed and the process
                // destroyed before returning null, so no ping process is left running.
                if (StringsKt.contains(line, "Unreachable", false) || StringsKt.contains(line, "Unknown", false) || StringsKt.contains(line, "100% packet loss", false)) {
                    Log.w("PingChecker", "pingHost: unreachable or 100% loss -> " + line);
                    bufferedReader.close();
                    process.destroy();
                    return null;
                }
                // Example reply line: "64 bytes from host: icmp_seq=1 ttl=57 time=23.4 ms".
                // Splitting on spaces yields the token "time=23.4", which parses to 23.4.
                if (StringsKt.contains(line, "icmp_seq", false)) {
                    Iterator tokens = StringsKt.split(line, new String[]{" "}, false, 0).iterator();
                    while (true) {
                        if (!tokens.hasNext()) {
                            timeToken = null;
                            break;
                        }
                        Object candidate = tokens.next();
                        if (StringsKt.startsWith((String) candidate, "time=", false)) {
                            timeToken = candidate;
                            break;
                        }
                    }
                    String timeText = (String) timeToken;
                    // A reply line with no time= token, or with text that does not parse as a
                    // number, is skipped.
                    if (!(timeText == null || (time = StringsKt.toDoubleOrNull(StringsKt.substringAfter(timeText, "time=", timeText))) == null)) {
                        double doubleValue = time.doubleValue();
                        times.add(new Double(doubleValue));
                        if (fastest == null || doubleValue < fastest.doubleValue()) {
                            fastest = new Double(doubleValue);
                        }
                    }
                }
                // For the summary "rtt min/avg/max/mdev = 20.1/23.4/27.9/3.1 ms", splitting on "/"
                // puts "23.4" at index 4. That is the average, and it replaces the running minimum
                // only if it is smaller.
                if (StringsKt.startsWith(line, "rtt ", false)) {
                    List<String> parts = StringsKt.split(line, new String[]{"/"}, false, 0);
                    if (parts.size() >= 5) {
                        Double rttValue = StringsKt.toDoubleOrNull((String) StringsKt.split(StringsKt.trim((CharSequence) parts.get(4)).toString(), new String[]{" "}, false, 0).get(0));
                        if (rttValue != null && (fastest == null || rttValue.doubleValue() < fastest.doubleValue())) {
                            fastest = rttValue;
                        }
                    }
                }
            }
            bufferedReader.close();
            process.destroy();
            // Null results when no reply line and no summary line yielded a number.
            if (fastest == null) {
                return null;
            }
            // 10 to the power 0 is 1, so this rounds to a whole number. For example, 23.4 becomes
            // 23.0 and 23.5 becomes 24.0.
            double scale = Math.pow(10.0d, (double) 0);
            return new Double(((double) Math.round(fastest.doubleValue() * scale)) / scale);
        } catch (Exception e) {
            Log.w("PingChecker", "pingHost: " + this.host, e);
            return null;
        }
    }
}
