package y4;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.tasks.BackgroundTask;

import com.google.android.gms.internal.play_billing.K0_2;

/**
 * The connection to the Play Store billing service. When the service connects, the job that probes
 * the supported billing API levels (BackgroundTask kind 5) runs on a background thread and reports
 * the setup result through {@link #a}.
 */
public final class r_2 implements ServiceConnection {
    /** Guards {@link #r} and the setup listener. */
    public final Object g = new Object();
    /** Set once the client disconnected; the probe then ends without a result. */
    public boolean r;
    public final Client B;
    public SetupListener setupListener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public r_2(Client client, SetupListener setupListener) {
        this.B = client;
        this.setupListener = setupListener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        B.g = new K0_2(service);
        executor.submit(new BackgroundTask(this, 5));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        B.g = null;
        B.a = 0;
        synchronized (g) {
            if (setupListener != null) {
                setupListener.onDisconnected();
            }
        }
    }

    /** Reports the setup result to the listener unless the client disconnected meanwhile. */
    public void a(s_2.Result result) {
        synchronized (g) {
            if (!r && setupListener != null) {
                setupListener.onSetupFinished(result);
            }
        }
    }

    /** Receives the outcome of the billing setup. */
    public interface SetupListener {
        void onSetupFinished(s_2.Result result);

        void onDisconnected();
    }

    /** Told when the billing service is connected and ready. */
    public interface ReadyListener {
        void v();
    }

    /** Records of billing API calls. */
    public interface CallLogger {
        void z(Object success);

        void y(Object failure);
    }

    /** Writes the records of billing API calls to logcat. */
    public static final class LogcatLogger implements CallLogger {
        @Override
        public void z(Object success) {
            Log.v("BillingClient", "API call succeeded: " + success);
        }

        @Override
        public void y(Object failure) {
            Log.v("BillingClient", "API call failed: " + failure);
        }
    }

    /** The billing client state that the connection probe reads and sets. */
    public static final class Client {
        /** 0 disconnected, 1 connecting, 2 connected. */
        public int a;
        public ReadyListener d;
        public final Context e;
        public CallLogger f = new LogcatLogger();
        /** The service proxy ({@link K0_2}) while connected. */
        public Object g;
        /** Subscriptions supported. */
        public boolean i;
        /** Highest billing API level supported for in-app products. */
        public int j;
        public boolean k;
        public boolean l;
        public boolean m;
        public boolean n;
        public boolean o;
        public boolean p;
        public boolean q;

        public Client(Context context) {
            this.e = context;
        }
    }
}
