package com.litesuits.go;

/** Stand-in for LiteGo's SchedulePolicy: the order waiting tasks run in. */
public enum SchedulePolicy {
    FirstInFistRun
}
