// Stand-in for the OneAPM agent's marker interface for traced classes; the agent's tracing is
// not here, so it declares nothing.
package com.blueware.agent.android.api.v2;

public interface TraceFieldInterface {
}
