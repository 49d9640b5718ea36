package com.zenvorix.user.activities;

/** Sets the change flag of the given ledger screen back to true. */
public class LedgerChangeFlagRunnable implements Runnable {
    /**
     * Must be set before run is called, because setChangeFlag dereferences it.
     */
    public ActivityLedger ledger;

    @Override
    public void run() {
        ActivityLedger.setChangeFlag(ledger, Boolean.TRUE);
    }
}
