/*
 * IOException whose type makes both observers notify the security config; fixed message.
 */
package com.obbetia.nirvana.data.net.error;

import java.io.IOException;

/**
 * Token 失效异常
 */
public class TokenInvalidException extends IOException {
    @Override
    public String getMessage() {
        return "token has invalid";
    }
}
