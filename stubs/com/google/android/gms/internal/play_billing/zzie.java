// Stand-in for Play Billing 7's internal failure-reason enum (com.google.android.gms.internal.play_billing.zzie,
// not served here): the reason BillingDispatcher logs when a purchase query could not be scheduled.
package com.google.android.gms.internal.play_billing;

public enum zzie {
    MISSING_RESULT_FROM_EXECUTE_ASYNC
}
