/*
 * An IOException with a fixed message that NetInterceptor throws on its own or around another
 * IOException, which the second constructor keeps as the cause.
 */
package org.mj.zippo.exception;

import java.io.IOException;

/**
 * No network: the device has no active connection, or the server could not be reached.
 * An IOException, so okhttp hands it on to Retrofit and RxJava unchanged.
 */
public class NoNetException extends IOException {
    public NoNetException() {
        super("无法连接网络");
    }

    public NoNetException(Throwable cause) {
        super("无法连接网络", cause);
    }
}
