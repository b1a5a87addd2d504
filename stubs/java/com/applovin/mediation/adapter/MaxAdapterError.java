// Stand-in for AppLovin MAX: an error from a mediation adapter; NO_FILL is what every load reports.
package com.applovin.mediation.adapter;

import com.applovin.mediation.MaxError;

public class MaxAdapterError implements MaxError {
    public static final MaxAdapterError NO_FILL = new MaxAdapterError("No Fill");

    private final String message;

    private MaxAdapterError(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxAdapterError: " + message;
    }
}
