// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    /** Whether setCanceled may be used; cancelable events override this. */
    public boolean isCancelable() { return false; }

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Attempted to cancel an uncancelable event " + getClass().getName());
        canceled = cancel;
    }
}
