/*
 * Snapshot of five options read from an OptionsBuilder at construction. Each cast throws
 * ClassCastException if the builder field holds another type, while null values pass through
 * unchanged.
 */
package app.core;

import common.OptionsBuilder;

public final class ResultHolder {
    public final Long timeout;
    public final ResultMode mode;
    public final Boolean useCache;
    public final Boolean useNetwork;
    public final Boolean useDisk;

    public ResultHolder(OptionsBuilder builder) {
        this.timeout = (Long) builder.timeout;
        this.mode = (ResultMode) builder.mode;
        this.useCache = (Boolean) builder.useCache;
        this.useNetwork = (Boolean) builder.useNetwork;
        this.useDisk = (Boolean) builder.useDisk;
    }
}
