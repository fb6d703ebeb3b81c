// Stand-in for the loader thread of Google Play services' dynamite module loader (package-private in
// play-services-basement): it only stays alive so that its context class loader can be shared.
package dynamite;

public final class LoaderThread extends Thread {
    public LoaderThread(ThreadGroup group, String name) {
        super(group, name);
    }

    @Override
    public void run() {
        synchronized (this) {
            while (true) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
