/*
 * Suspend lambda that starts a log-file writer thread. It gets the app cache directory from the
 * fragment's activity, creates and starts a HandlerThread, attaches a LogFileHandler to that
 * thread's looper and posts one message carrying the directory. The thread and handler are stored
 * in the static fields i and r of c_2, so each run replaces whatever a previous run left there.
 */
package app.home.tasks;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;

import com.example.safevpn.ui.home.fragment.HomeFragment;

import java.io.File;

import de.blinkt.openvpn.core.LogFileHandler;
import de.blinkt.openvpn.core.c_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LogWriterInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public LogWriterInitCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LogWriterInitCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LogWriterInitCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context activity = this.fragment.getActivity();
        Context applicationContext;
        // Stays null when the fragment is detached or has no application context; the message is
        // still sent, with a null directory.
        File file = null;
        if (activity != null && (applicationContext = activity.getApplicationContext()) != null) {
            file = applicationContext.getCacheDir();
        }
        // start the log writer thread and hand it the cache directory
        c_2.i = new HandlerThread("LogFileWriter", 1);
        c_2.i.start();
        // Messages sent to this handler are processed on the writer thread, not on the coroutine's
        // thread.
        c_2.r = new LogFileHandler(c_2.i.getLooper());
        // what is 102 and result is the cache directory; LogFileHandler reads both from the message.
        Message message = c_2.r.obtainMessage(102, file);
        // sendMessage only queues the message; the handler reads it later on the writer thread.
        c_2.r.sendMessage(message);
        return Unit.INSTANCE;
    }
}
