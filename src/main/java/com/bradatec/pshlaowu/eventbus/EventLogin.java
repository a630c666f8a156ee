/*
 * Event carrying a single login-state flag in a public field.
 */
package com.bradatec.pshlaowu.eventbus;

public class EventLogin {
    public boolean isLogin;

    public EventLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
