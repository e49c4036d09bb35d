package com.obbetia.nirvana.data.net;

import java.io.Serializable;

/**
 * A request that needed a login: the page that made it (source), what it was (signature) and its
 * parameters as JSON, handed through the login screen back to the page.
 */
public interface RequestInfo extends Serializable {

    String getSource();

    String getSignature();

    String getParams();
}
