/*
 * Declares a single no-argument callback announcing a billing status change.
 */
package factory.bluesky.simplerogue;

public interface BillingResultListener {
    void onBillingStatusChange();
}
