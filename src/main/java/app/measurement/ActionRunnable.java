/*
 * Runs one of several measurement actions on a single event record. The integer action type given
 * at construction selects the action. Each branch first calls ensureInitialized on the holder's
 * context and then hands the event to that context. The branches for types 2 and 3, and the
 * default branch, also run inside a database transaction that starts with resetState. The event
 * and holder are public fields, so the one-argument constructor can be followed by assigning them
 * before run is called.
 */
package app.measurement;

public final class ActionRunnable implements Runnable {
    /**
     * Every branch of run passes this to the context; the one-argument constructor leaves it null
     * until it is assigned.
     */
    public EventRecord event;
    /**
     * Every branch of run dereferences this first, so it must be set before run; the one-argument
     * constructor leaves it null.
     */
    public ContextHolder holder;
    /**
     * Chooses the branch in run: 0 to 5 each have their own case, and any other value, negative
     * ones included, takes the default branch.
     */
    public final int actionType;

    public ActionRunnable(int actionType) {
        this.actionType = actionType;
    }

    public ActionRunnable(ContextHolder contextHolder, EventRecord eventRecord, int actionType) {
        this.actionType = actionType;
        this.event = eventRecord;
        this.holder = contextHolder;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                MeasurementContext measurementContext = this.holder.context;
                measurementContext.ensureInitialized();
                measurementContext.processEvent(this.event);
                break;
            case 1:
                MeasurementContext measurementContext2 = this.holder.context;
                measurementContext2.ensureInitialized();
                measurementContext2.dispatchEvent(this.event);
                break;
            case 2:
                ContextHolder contextHolder = this.holder;
                contextHolder.context.ensureInitialized();
                MeasurementContext measurementContext3 = contextHolder.context;
                // The finally block ends the transaction on every path, but it is marked
                // successful only after recordEvent returns, so an exception ends it without that
                // mark.
                measurementContext3.getDatabase().beginTransaction();
                try {
                    measurementContext3.resetState();
                    EventRecord eventRecord = this.event;
                    // An empty app id fails here before anything is recorded, while the
                    // transaction is already open.
                    Preconditions.Assertions.checkNotEmpty(eventRecord.appId);
                    measurementContext3.recordEvent(eventRecord);
                    measurementContext3.getDatabase().setTransactionSuccessful();
                } finally {
                    measurementContext3.getDatabase().endTransaction();
                }
                break;
            case 3:
                ContextHolder contextHolder2 = this.holder;
                contextHolder2.context.ensureInitialized();
                MeasurementContext measurementContext4 = contextHolder2.context;
                measurementContext4.getDatabase().beginTransaction();
                try {
                    measurementContext4.resetState();
                    EventRecord eventRecord = this.event;
                    Preconditions.Assertions.checkNotNull(eventRecord);
                    String appId = eventRecord.appId;
                    Preconditions.Assertions.checkNotEmpty(appId);
                    // With the purge flag off, nothing is purged and no cleanup runs, yet the
                    // transaction is still marked successful.
                    if (measurementContext4.getConfig().getBoolean(null, Flags.PURGE_ENABLED)) {
                        if (measurementContext4.getConfig().getBoolean(null, Flags.PURGE_BY_AGE)) {
                            measurementContext4.getClock().getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            // If this limit is zero or less, the loop below never calls
                            // purgeEvents.
                            int maxRounds = measurementContext4.getConfig().getInt(null, Flags.MAX_AGE_PURGE_ROUNDS);
                            measurementContext4.getConfig();
                            // This mode purges entries older than the cutoff for all apps. For
                            // example, a current time of 1,000,000 ms with an age of 600,000 ms
                            // gives a cutoff of 400,000.
                            long cutoff = currentTimeMillis - ((Long) Flags.PURGE_AGE_MILLIS.get(null)).longValue();
                            // Purge in rounds until nothing is left or the round limit is reached
                            for (int i = 0; i < maxRounds && measurementContext4.purgeEvents(null, cutoff); i++) {
                            }
                        } else {
                            measurementContext4.getConfig();
                            // This mode passes the event's app id and a cutoff of 0, and the same
                            // round limit rule applies.
                            int maxRounds = ((Integer) Flags.MAX_PURGE_ROUNDS.get(null)).intValue();
                            // Purge this app's entries in rounds until nothing is left or the round limit is reached
                            for (int i = 0; i < maxRounds && measurementContext4.purgeEvents(appId, 0L); i++) {
                            }
                        }
                        // Cleanup can run only when purging is enabled, and it runs once after
                        // whichever purge loop was used.
                        if (measurementContext4.getConfig().getBoolean(null, Flags.CLEANUP_AFTER_PURGE)) {
                            measurementContext4.runCleanup();
                        }
                    }
                    measurementContext4.getDatabase().setTransactionSuccessful();
                } finally {
                    measurementContext4.getDatabase().endTransaction();
                }
                break;
            case 4:
                ContextHolder contextHolder3 = this.holder;
                contextHolder3.context.ensureInitialized();
                contextHolder3.context.queueEvent(this.event);
                break;
            case 5:
                ContextHolder contextHolder4 = this.holder;
                contextHolder4.context.ensureInitialized();
                contextHolder4.context.flushEvent(this.event);
                break;
            // Any action type other than 0 to 5 runs both processEvent and dispatchEvent in one
            // transaction, so a failure in dispatch also leaves the transaction without its
            // success mark.
            default:
                ContextHolder contextHolder5 = this.holder;
                contextHolder5.context.ensureInitialized();
                MeasurementContext measurementContext5 = contextHolder5.context;
                measurementContext5.getDatabase().beginTransaction();
                try {
                    measurementContext5.resetState();
                    EventRecord eventRecord = this.event;
                    Preconditions.Assertions.checkNotEmpty(eventRecord.appId);
                    measurementContext5.processEvent(eventRecord);
                    measurementContext5.dispatchEvent(eventRecord);
                    measurementContext5.getDatabase().setTransactionSuccessful();
                } finally {
                    measurementContext5.getDatabase().endTransaction();
                }
                break;
        }
    }
}
