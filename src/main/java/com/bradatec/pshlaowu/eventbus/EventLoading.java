/*
 * Empty event class; its type alone is the whole message.
 */
package com.bradatec.pshlaowu.eventbus;

public class EventLoading {
}
