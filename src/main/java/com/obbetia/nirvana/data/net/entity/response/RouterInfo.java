/*
 * A String-keyed HashMap of RouterObject entries, where a lookup of an absent key returns null.
 */
package com.obbetia.nirvana.data.net.entity.response;

import java.util.HashMap;

public class RouterInfo extends HashMap<String, RouterObject> {
}
