package com.obbetia.nirvana.data.net.error;

import java.io.IOException;

/**
 * 无网络异常
 */
public class NoNetworkException extends IOException {
}
