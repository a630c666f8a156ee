/*
 * Builds a new SmartExecutor on each call, with debug logging and first-in-first-run scheduling.
 */
package com.bradatec.pshlaowu.utils.app;

import com.litesuits.go.SchedulePolicy;
import com.litesuits.go.SmartExecutor;

public class ThreadPollUtil {
    public static SmartExecutor CreatTPoll() {
        int CpuSize = AppUtil.getCpuNum();
        // Uses the device CPU count as the core size and 100 as the queue size.
        SmartExecutor TPoll = CreatTPoll(CpuSize, 100);
        return TPoll;
    }

    public static SmartExecutor CreatTPoll(int CoreSize, int QueueSize) {
        SmartExecutor TPoll = null;
        if (TPoll == null) {
            TPoll = new SmartExecutor();
            TPoll.setDebug(true);
            TPoll.setCoreSize(CoreSize);
            TPoll.setQueueSize(QueueSize);
            TPoll.setSchedulePolicy(SchedulePolicy.FirstInFistRun);
        }
        return TPoll;
    }
}
