// Stand-in for okhttp 5's okhttp3.AsyncDns (the build uses okhttp 4.12, which lacks it):
// an asynchronous resolver, and toDns() that turns resolvers into a blocking Dns.
package okhttp3;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public interface AsyncDns {

    void query(String hostname, Callback callback);

    interface Callback {
        void onResponse(String hostname, List<InetAddress> addresses);

        void onFailure(String hostname, IOException e);
    }

    Companion Companion = new Companion();

    final class Companion {
        /** Asks every resolver and waits for all; fails only when no address came back. */
        public Dns toDns(AsyncDns... asyncDns) {
            return hostname -> {
                List<InetAddress> all = new ArrayList<>();
                List<IOException> failures = new ArrayList<>();
                CountDownLatch latch = new CountDownLatch(asyncDns.length);
                for (AsyncDns dns : asyncDns) {
                    dns.query(hostname, new Callback() {
                        @Override
                        public void onResponse(String host, List<InetAddress> addresses) {
                            synchronized (all) { all.addAll(addresses); }
                            latch.countDown();
                        }

                        @Override
                        public void onFailure(String host, IOException e) {
                            synchronized (all) { failures.add(e); }
                            latch.countDown();
                        }
                    });
                }
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new UnknownHostException("Interrupted");
                }
                synchronized (all) {
                    if (all.isEmpty()) {
                        UnknownHostException e = new UnknownHostException(hostname);
                        for (IOException f : failures) e.addSuppressed(f);
                        throw e;
                    }
                    return all;
                }
            };
        }
    }
}
