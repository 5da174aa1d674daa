// Stand-in for the OpenVPN engine's traffic history (de.blinkt.openvpn.core.TrafficHistory), for
// running under Robolectric without a tunnel. Field names are the ones the app's files use
// (MultiParcelCreator kind 20): three lists of datapoints and the last two datapoints. Nothing here
// is the app's own.
package de.blinkt.openvpn.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;

/**
 * This class is not Parcelable and has no way to add or trim datapoints, unlike ics-openvpn's
 * TrafficHistory.
 */
public class TrafficHistory {
    /** Datapoints per second, per minute and per hour. */
    public LinkedList<TrafficDatapoint> a = new LinkedList<>();
    public LinkedList<TrafficDatapoint> b = new LinkedList<>();
    public LinkedList<TrafficDatapoint> c = new LinkedList<>();
    /** The last datapoint, and the one before it (may be null). */
    public TrafficDatapoint d;
    public TrafficDatapoint e;

    public TrafficHistory() {}

    /** Byte totals at one time. */
    public static class TrafficDatapoint implements Parcelable {
        public final long timestamp;
        public final long in;
        public final long out;

        public TrafficDatapoint(long in, long out, long timestamp) {
            this.in = in;
            this.out = out;
            this.timestamp = timestamp;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(timestamp);
            dest.writeLong(in);
            dest.writeLong(out);
        }

        public static final Creator<TrafficDatapoint> CREATOR = new Creator<TrafficDatapoint>() {
            @Override
            public TrafficDatapoint createFromParcel(Parcel p) {
                long timestamp = p.readLong();
                long in = p.readLong();
                long out = p.readLong();
                return new TrafficDatapoint(in, out, timestamp);
            }

            @Override
            public TrafficDatapoint[] newArray(int size) {
                return new TrafficDatapoint[size];
            }
        };
    }
}
