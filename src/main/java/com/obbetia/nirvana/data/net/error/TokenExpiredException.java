/*
 * IOException with the fixed message token has expired.
 */
package com.obbetia.nirvana.data.net.error;

import java.io.IOException;

/**
 * Token 过期异常
 */
public class TokenExpiredException extends IOException {
    @Override
    public String getMessage() {
        return "token has expired";
    }
}
