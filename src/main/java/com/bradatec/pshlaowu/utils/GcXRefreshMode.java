/*
 * Modes telling a listener whether a refresh or load-more fired.
 */
package com.bradatec.pshlaowu.utils;

public enum GcXRefreshMode {
    All,
    TopRefresh,
    BottomLoad,
    None
}
